/*
 * Shows one category page as a vertical list of widgets. The presenter loads the page, and
 * onPageLoaded fills the PageAdapter and asks the presenter for each widget whose source apiType
 * is PARTIAL; onWidgetLoaded later fills or drops that widget, finding its id by API url. The
 * presenter and adapter must be set through setPresenter and setAdapter before onCreateView,
 * because the list is only wired up when an adapter exists. Scrolling decides which promo holder
 * gets the activity's video player, and a swipe refresh reloads both the page and the activity's
 * menu.
 */
package com.veltevia.ottandroidbuildvariant.home.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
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
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment
import com.veltevia.ottandroidbuildvariant.home.HomeContract
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.CategoryHolder
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.PromoViewHolderVod
import com.veltevia.ottandroidbuildvariant.utils.OnlyVerticalSwipeRefreshLayout
import com.mirevio.bongoplayerlib.BongoPlayerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

import kotlin.jvm.JvmField

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeContract.CategoryFragmentListener, SwipeRefreshLayout.OnRefreshListener {
    private var unbinder: Unbinder? = null
    private var presenter: HomeContract.Presenter? = null
    private var adapter: PageAdapter? = null
    /**
     * Read from the "cat_id" argument in onCreateView, then passed to the presenter on reload and
     * to page analytics on every resume.
     */
    private var categoryId: String? = null

    @BindView(R.id.rvHome)
    @JvmField
    var rvHome: RecyclerView? = null

    @BindView(R.id.activity_main_swipe_refresh_layout)
    @JvmField
    var swipeRefreshLayout: OnlyVerticalSwipeRefreshLayout? = null
    

    // Partial widget API url -> id of the widget waiting for its contents
    private val apiToWidgetId: MutableMap<String?, String?> = HashMap()
    
    private var handler: Handler? = Handler()
    /**
     * Adapter position of the item that was first fully visible when scrolling last stopped; a
     * change in it releases the player before a new promo starts.
     */
    private var firstVisiblePosition: Int = RecyclerView.NO_POSITION

    override fun setPresenter(presenter: HomeContract.Presenter) {
        this.presenter = presenter
    }

    fun isHomeCategory(categoryId: String?): Boolean {
        // Case-insensitive match against "home"; a null id gives false, so it is logged as an
        // ordinary category.
        return categoryId?.equals("home", ignoreCase = true)?:false
    }

    override fun onCategoryTitle(slug: String) {
        presenter?.loadCategoryPage(slug, this)
    }

    override fun onPageLoaded(pageDetails: PageRsp) {
        if (adapter != null) {
            // clearItems sends no notification; the notifyDataSetChanged in addWidgets covers both
            // steps, so a reload replaces the old widgets instead of appending to them.
            adapter!!.clearItems()
            adapter!!.addWidgets(pageDetails.widgets)
            for (child: Widget in pageDetails.widgets.orEmpty()) {
                if ((child.source != null)) {
                    if (child.source?.apiType != null && child.source?.apiType.equals("PARTIAL", ignoreCase = true)) {
                        // Keyed by API url, so two PARTIAL widgets sharing one url keep only the
                        // later id, and both responses update that one widget.
                        apiToWidgetId[child.source!!.api] = child.id
                        if (presenter != null) {
                            presenter!!.loadCategory(child.source!!.api, this)
                        }
                    }
                }
            }
        }
    }

    override fun onWidgetLoaded(apiUrl: String, widgetData: PartialWidgetRes?) {
        if (adapter != null) {
            val wId: String? = apiToWidgetId[apiUrl]
            // Null or empty content removes the placeholder widget so no empty row is left;
            // otherwise the contents and an optional name suffix are written into it.
            if ((widgetData?.contentItems != null) && (widgetData.contentItems!!.isNotEmpty())) {
                adapter!!.updateWidgetContents(wId, widgetData.contentItems!!, widgetData.metadata?.widget?.suffixName)
            } else {
                adapter!!.removeItem(wId)
            }
        }
    }

    override fun setAdapter(adapter: PageAdapter) {
        this.adapter = adapter
    }

    override fun onCategoryError(message: String) {
        // The toast is skipped when the fragment is not attached, since requireContext would throw
        // then.
        if (context != null) {
            Toast.makeText(requireContext(), "$message Swipe bottom to refresh again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView: View = inflater.inflate(R.layout.fragment_home, container, false)
        // Binds the @BindView fields to this view; the returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, fragmentView)
        if (arguments != null) {
            categoryId = requireArguments().getString("cat_id")
            val categoryTitle: String? = requireArguments().getString("cat_title")
            parent = categoryTitle
        }
        swipeRefreshLayout?.setOnRefreshListener(this)
        if (adapter != null) {
            rvHome?.layoutManager = LinearLayoutManager(context)
            // Attaches the fragment-level adapter, so widgets already held by it show again
            // without a new request from this method.
            rvHome?.swapAdapter(adapter, false)

            // Any full data-set change, such as addWidgets after a refresh, stops the refresh
            // spinner; item insert and remove notifications do not reach onChanged.
            adapter!!.registerAdapterDataObserver(object :
                    RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        swipeRefreshLayout?.setRefreshing(false)
                    }
                })
            rvHome?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 0 and 2 are RecyclerView's idle and settling states, so this runs when a
                    // scroll stops or a fling settles, not while dragging.
                    if ((((newState == 0) || (newState == 2)))) {
                        if (activity != null && activity is LandingActivity) {
                            val lm: RecyclerView.LayoutManager? = rvHome?.layoutManager
                            val firstCompletelyVisibleItemPosition: Int =
                                (lm as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                            // Releases the player whenever the top fully visible item changes or
                            // none is fully visible; e.g. moving from position 1 to 2 releases it,
                            // while settling again on 1 keeps it playing.
                            if (firstCompletelyVisibleItemPosition < 0 || firstCompletelyVisibleItemPosition != firstVisiblePosition) {
                                (requireActivity() as LandingActivity).releasePlayer()
                            }
                            firstVisiblePosition = firstCompletelyVisibleItemPosition
                            val _adapter: PageAdapter? = adapter
                            // Only a promo VOD holder at that position starts playback; getHolder
                            // gives null for a position the adapter has not recorded.
                            if (firstCompletelyVisibleItemPosition >= 0 && _adapter != null) {
                                val viewHolder: CategoryHolder? =
                                    _adapter.getHolder(firstCompletelyVisibleItemPosition)
                                if (viewHolder is PromoViewHolderVod) {
                                    val videoUrl: String? =
                                        (viewHolder as PromoViewHolderVod?)!!.videoUrl
                                    val playerView: BongoPlayerView? = viewHolder!!.playerView
                                    val videoThumbLayout: RelativeLayout? = viewHolder!!.videoThumbLayout
                                    val volButton: ImageButton? = viewHolder!!.volumeButton
                                    val playerControlId: String? = viewHolder!!.widgetName
                                    val widgetTitle: String? = viewHolder!!.title
                                    val analyticsTitle: String? = viewHolder!!.analyticsTitle
                                    (requireActivity() as LandingActivity).playVideo(
                                        videoUrl, playerView, videoThumbLayout,
                                        volButton, playerControlId, widgetTitle,
                                        analyticsTitle, viewHolder!!.widget
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }


        // Check player paused status
        if (BaseSingleton.playerPaused) {
            // When the shared player-paused flag is set, every row is rebound through
            // notifyDataSetChanged.
            refreshAdapter()
        }
        return fragmentView
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }


    override fun onRefresh() {
        // Stops the spinner after 2000 ms even if no page arrives; on success the adapter observer
        // may stop it sooner.
        handler?.postDelayed({ swipeRefreshLayout?.setRefreshing(false) }, 2000)
        reloadCategory()
    }

    override fun onResume() {
        super.onResume()
        trackAnalytics(categoryId)
    }


    fun reloadCategory() {
        presenter?.loadCategoryPage(categoryId, this)
        // Casts without a check, so this requires the fragment to be attached to a
        // LandingActivity.
        val landingActivity: LandingActivity = activity as LandingActivity
        landingActivity.fetchMenuData(true)
    }

    fun trackAnalytics(categoryId: String?) {
        // Home logs as "page_home" with no id; any other category logs as "category" with its id.
        if (isHomeCategory(categoryId)) {
            logPage("page_home", null)
        } else {
            logPage("category", categoryId)
        }
    }

    fun refreshAdapter() {
        if (adapter != null)
            adapter!!.notifyDataSetChanged()
    }

    companion object {
    }
}
