/*
 * Shows the user's favorite content as a paged list and lets them open, share or unfavorite an
 * item. onViewCreated creates the presenter and then the list. The first page is requested from
 * offset 0, and later pages are requested by the scroll listener at the adapter's current item
 * count. The presenter replies through showFavorites, onGetFavoritesFailure and onFavoriteRemoved.
 * These clear isLoading, add or remove rows, and choose between marking the last page and showing
 * the empty-state title; the scroll listener reads isLoading and isLastPage to hold off further
 * requests.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentFavoriteBinding
import com.veltevia.ottandroidbuildvariant.ui.PaginationListener
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryContract
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import com.veltevia.ottandroidbuildvariant.utils.ShareUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment(), MyLibraryContract.FavoriteView,
    FavoriteAdapter2.OnItemClickListener {

    /**
     * Set in onAttach only when the attached context implements MyLibraryContract.View, and taken
     * from activity; it stays null otherwise.
     */
    private var view: MyLibraryContract.View? = null
    private lateinit var binding: FragmentFavoriteBinding
    private var adapter: FavoriteAdapter2? = null

    /**
     * Never changed here, so the first page always starts at 0; later pages use the adapter's item
     * count instead.
     */
    private var offset: Int = 0
    /**
     * Sent as the limit of every request; after one full page of 10 rows, the next request asks
     * for offset 10.
     */
    private val pageSize: Int = 10

    @Inject
    lateinit var userRepo: UserRepo

    private lateinit var presenter: MyLibraryContract.FavoritePresenter

    /**
     * Once true, the scroll listener stops asking for pages; nothing here sets it back to false.
     */
    private var isLastPage: Boolean = false
    private var isLoading: Boolean = false

    private fun initPresenter() {
        presenter = FavoritePresenter(this, userRepo, this@FavoriteFragment.preferences)
    }

    private fun setupRecyclerView() {
        // Without a network, the adapter is never created and no scroll listener is added. As a
        // result, hasItems stays false and no further page is requested.
        if (!isNetworkAvailable()) {
            showNetworkError()
            return
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FavoriteFragment.context)
            itemAnimator = DefaultItemAnimator()
            adapter = FavoriteAdapter2().also {
                this@FavoriteFragment.adapter = it
                it.setOnItemClickListener(this@FavoriteFragment)
            }
        }

        // Requested only after the adapter is attached, so the reply has a list to add rows to.
        loadData(offset)

        binding.recyclerView.addOnScrollListener(object : PaginationListener() {
            override fun isLastPage(): Boolean = isLastPage
            override fun isLoading(): Boolean = isLoading

            override fun loadMoreItems() {
                // The next offset is the number of rows already shown, for example 20 after two
                // full pages.
                loadData(adapter!!.itemCount)
            }
        })
    }

    fun hasItems(): Boolean {
        // A null adapter gives false through the elvis return.
        return adapter?.itemCount?.let { it > 0 } ?: return false
    }

    fun loadData(offset: Int) {
        isLoading = true
        presenter.getFavorites(offset, pageSize)
    }

    fun navigateToContentDetails(content: ContentItem) {
        val contentItem = ContentMapper.toContentItemData(content)
        RMemory.setSelectedContent(contentItem)
        EventsTracker.trackContentView(contentItem)
        navigateToContent(content, null)
    }

    override fun showEmptyState() {
        binding.tvTitle.show()
        binding.tvTitle.text = getString(R.string.you_have_no_favourite_videos)
    }

    fun showNetworkError() {
        showMessage(getString(R.string.network_error_msg))
    }

    fun markLastPage() {
        isLastPage = true
    }

    fun checkEmptyState() {
        // show empty layout
        if (adapter == null || adapter!!.itemCount < 1) {
            showEmptyState()
        }
    }

    /* FavoriteView impl */

    override fun showError(msg: String?) {
    }

    override fun onGetFavoritesFailure(msg: String?) {
        isLoading = false
        // A failure after rows exist is treated as the end of the list, so scrolling asks for no
        // more; with no rows, the empty title is shown instead.
        if (hasItems()) {
            markLastPage()
        } else {
            showEmptyState()
        }
    }

    override fun showFavorites(items: List<ContentItem>?) {
        // The title is hidden first, so only the empty branch below shows it again.
        binding.tvTitle.hide()
        isLoading = false

        // An empty reply after rows exist marks the last page, a non-empty reply is appended, and
        // an empty or null reply with no rows shows the empty title.
        if (hasItems() && items.isNullOrEmpty()) {
            markLastPage()
        } else if (!items.isNullOrEmpty()) {
            adapter?.addItems(items)
        } else {
            showEmptyState()
        }
    }

    override fun onFavoriteRemoved(contentId: String) {
        adapter?.removeItem(contentId)
        // Removing the final row brings back the empty title.
        checkEmptyState()
    }

    /* OnItemClickListener impl */

    override fun onShareIconClick(item: ContentItem, position: Int) {
        ShareUtils.shareContent(requireContext(), item.bongoId, ContentType.CONTENT)
    }

    override fun onFavoriteIconClick(item: ContentItem, position: Int) {
        // The presenter sends no request when the id is null.
        presenter.removeFromFavorite(item.id, position)
    }

    override fun onItemClick(item: ContentItem) {
        RMemory.setSelectedTitle(null)
        navigateToContentDetails(item)
    }

    /* Lifecycle impl */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MyLibraryContract.View) {
            this.view = activity as MyLibraryContract.View
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Guarded because the presenter is only created in onViewCreated, which may not have run.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logPage("page_favorite", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupRecyclerView, whose loadData call uses the presenter.
        initPresenter()
        setupRecyclerView()
    }

    companion object {
        fun newInstance(): FavoriteFragment {
            val fragment = FavoriteFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
