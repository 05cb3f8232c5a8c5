/*
 * Shows one category page as a vertical list of widget rows, with pull-to-refresh, promo video
 * autoplay and a page-view log on each resume. The presenter and the PageAdapter arrive through
 * setPresenter and setAdapter, and the adapter must be set before onCreateView for the list to be
 * wired. A page load goes through the presenter and comes back in onPageLoaded, which replaces the
 * rows and starts a separate load for each partial widget. Each partial result returns in
 * onWidgetLoaded, and widgetIdsByApi maps its api url back to the row it fills or removes. When
 * scrolling stops, the fragment asks LandingActivity to release or play video for the first fully
 * visible row.
 */
package com.veltevia.ottandroidbuildvariant.home.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.PageRsp
import com.veltevia.mirevio.view.model.pages.PartialWidgetRes
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.home.HomeContract
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.PromoViewHolderVod
import com.veltevia.ottandroidbuildvariant.utils.OnlyVerticalSwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import org.jetbrains.annotations.Nullable

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment(), HomeContract.CategoryFragmentListener,
    SwipeRefreshLayout.OnRefreshListener {

    var pageAdapter: PageAdapter? = null
    @BindView(R.id.rvHome)
    @JvmField
    @Nullable
    var rvHome: RecyclerView? = null
    var unbinder: Unbinder? = null
    private var presenter: HomeContract.Presenter? = null
    /**
     * Read from the "cat_id" argument in onCreateView, and stays null without arguments.
     * reloadCategory and trackCategoryView use it as it is.
     */
    var categoryId: String? = null

    @BindView(R.id.activity_main_swipe_refresh_layout)
    @JvmField
    @Nullable
    var swipeRefreshLayout: OnlyVerticalSwipeRefreshLayout? = null

    /**
     * Maps a partial widget's api url to its widget id. onPageLoaded writes it and onWidgetLoaded
     * reads it; the shown code only adds or overwrites entries.
     */
    private val widgetIdsByApi=HashMap<String?,String?>()
    /**
     * Created with the looper of the thread that builds the fragment, so the delayed spinner stop
     * in onRefresh runs on that thread.
     */
    private var handler: Handler? = Handler()
    /**
     * The first completely visible position recorded when scrolling last stopped, with -1 before
     * any scroll. The scroll listener compares against it to decide whether to release the player.
     */
    var visiblePosition = -1

    /**
     * Loads the given id without storing it in categoryId, so a later pull-to-refresh reloads the
     * id from the arguments instead.
     */
    override fun onCategoryTitle(categoryId: String) {
        presenter?.loadCategoryPage(categoryId,this)
    }

    override fun setPresenter(presenter: HomeContract.Presenter) {
        this.presenter=presenter
    }

    override fun setAdapter(homeAdapter: PageAdapter) {
        pageAdapter = homeAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_home, container, false)
        // Fills rvHome and swipeRefreshLayout, which stay null if the layout lacks those ids.
        // Every later use goes through ?.
        unbinder = ButterKnife.bind(this, view)
        if (arguments!= null) {
            categoryId = arguments?.getString("cat_id")
            parent = arguments?.getString("cat_title")
        }
        swipeRefreshLayout?.setOnRefreshListener(this)
        // Without an adapter from setAdapter, the list gets no layout manager, observer or
        // scroll listener for this view.
        if (pageAdapter != null) {
            rvHome?.layoutManager = LinearLayoutManager(context)
            rvHome?.swapAdapter(pageAdapter, true)
            // Only a full data-set change calls onChanged (for example refreshAdapter's
            // notifyDataSetChanged); item-range notifications do not stop the spinner.
            pageAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    swipeRefreshLayout?.isRefreshing = false
                }
            })
            // Once scrolling stops or settles, play the promo video of the first fully visible widget
            rvHome?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if ((newState == RecyclerView.SCROLL_STATE_IDLE ||
                                newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                        if (activity != null) {
                            if (activity is LandingActivity) {
                                val firstComplete =
                                    (rvHome?.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                                // Example: the last stop was at 2 and this one is at 3, so the
                                // player is released and then played for row 3 if it is a promo. A
                                // stop at 2 again skips the release.
                                if (firstComplete < 0 || firstComplete != visiblePosition) {
                                    (activity as LandingActivity).releasePlayer()
                                }
                                visiblePosition = firstComplete
                                // Stopping at the same position still calls playVideo again for
                                // that holder.
                                if (firstComplete >= 0) {
                                    if (pageAdapter != null) {
                                        val widgetHolder =
                                            pageAdapter!!.getHolder(firstComplete)
                                        // Other row types start nothing, so after a release no
                                        // video plays.
                                        if (widgetHolder is PromoViewHolderVod) {
                                            val url: String? = widgetHolder.videoUrl
                                            var playerView =
                                                widgetHolder.playerView
                                            var videoThumbLayout =
                                                widgetHolder.videoThumbLayout
                                            var volume = widgetHolder.volumeButton
                                            var widgetName = widgetHolder.widgetName
                                            var title = widgetHolder.title
                                            var analyticsTitle = widgetHolder.analyticsTitle
                                            var widget = widgetHolder.widget
                                            (activity as LandingActivity).playVideo(
                                                url,
                                                playerView,
                                                videoThumbLayout,
                                                volume,
                                                widgetName,
                                                title,
                                                analyticsTitle,
                                                widget
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
        // While the shared playerPaused flag is set, every row is rebound through refreshAdapter
        // on each new view.
        if (BaseSingleton.playerPaused) {
            refreshAdapter()
        }
        return view
    }

    /**
     * Case-insensitive match against "downloads". A null id gives false.
     */
    fun isDownloadsId(downloadsCategoryId: String?): Boolean {
        return downloadsCategoryId?.equals("downloads",true)?:false
    }

    /**
     * The spinner stops after 2000 ms even if no data-set change arrives; a full change can stop
     * it sooner through the observer.
     */
    override fun onRefresh() {
        handler?.postDelayed({
            swipeRefreshLayout?.isRefreshing = false
        }, 2000)
        reloadCategory()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    override fun onResume() {
        super.onResume()
        trackCategoryView(categoryId)
    }

    /**
     * Does nothing while no adapter has been set.
     */
    override fun onPageLoaded(pageDetails: PageRsp) {
        pageAdapter?.let {
            // Clearing first makes a refresh replace the rows instead of appending a second copy.
            it.clearItems()
            it.addWidgets(pageDetails.widgets)
            // Partial widgets load their contents separately, keyed by their api url
            pageDetails.widgets?.forEach {
                // The apiType match ignores case, so "partial" also counts as a partial widget.
                if(it.source!=null && it.source?.apiType!=null && it.source?.apiType.equals("PARTIAL",true)) {
                    // Widgets sharing one api url keep only the last id, so only that widget gets
                    // the result. The url is recorded before the load starts.
                    widgetIdsByApi[it.source?.api]=it.id
                    presenter?.loadCategory(it.source?.api,this)
                }
            }
        }
    }

    /**
     * If the url was never recorded, widgetId is null and is passed on as null.
     */
    override fun onWidgetLoaded(serviceApiUrl: String, res: PartialWidgetRes?) {
        if (pageAdapter != null) {
            val widgetId =widgetIdsByApi[serviceApiUrl]
            // A result with items fills the widget; an empty list or a failed load (null res)
            // removes the widget row.
            if ((res?.contentItems?.size ?: 0) > 0) {
                pageAdapter?.updateWidgetContents(
                    widgetId, res?.contentItems,res?.metadata?.widget?.suffixName
                )
            }else{
                pageAdapter?.removeItem(widgetId)
            }
        }
    }

    override fun onCategoryError(message: String) {
        // The toast shows only while the fragment is attached; when detached, the message is
        // dropped.
        if (context != null) {
            Toast.makeText(
                requireContext(), message + " Swipe bottom to refresh again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun refreshAdapter() {
        pageAdapter?.notifyDataSetChanged()
    }

    fun reloadCategory() {
        presenter?.loadCategoryPage(categoryId,this)
    }

    /**
     * Example: "Downloads" logs nothing, "HOME" logs page_home with no id, "movies" logs category
     * with "movies", and null logs category with null.
     */
    fun trackCategoryView(categoryId: String?) {
        if (isDownloadsCategory(categoryId)) return
        if (isDownloadsId(categoryId)) return
        if (isHomeCategory(categoryId)) {
            logPage("page_home", null)
        } else {
            logPage("category", categoryId)
        }
    }

    fun isHomeCategory(categoryId: String?): Boolean {
       return categoryId?.equals("home",true)?:false
    }

    fun isDownloadsCategory(categoryId: String?): Boolean {
        return categoryId?.equals("downloads",true)?:false
    }

    companion object
}
