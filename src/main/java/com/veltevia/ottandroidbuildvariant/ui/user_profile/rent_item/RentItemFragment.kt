/*
 * Shows the user's rented items in a two-column grid that requests more pages as the user scrolls.
 * The fragment asks its presenter for a page by offset and page size, and the presenter answers
 * through showRentItems or showError. Those callbacks then append to the adapter, mark the end of
 * the list or show the empty message. isLoading is raised in loadData and lowered in both
 * callbacks, and together with endReached it is handed to the scroll listener. The presenter must
 * exist before setupRecyclerView runs, because the first load happens inside it.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentRentItemBinding
import com.veltevia.ottandroidbuildvariant.ui.PaginationListener
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryContract
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Serves both as the presenter's view and as the adapter's click listener.
 */
@AndroidEntryPoint
class RentItemFragment : Hilt_RentItemFragment(), MyLibraryContract.RentItemView, RentItemAdapter.OnItemClickListener {

    @Inject
    lateinit var userRepo: UserRepo
    private lateinit var binding: FragmentRentItemBinding
    private lateinit var presenter: MyLibraryContract.RentItemPresenter

    private var contractView: MyLibraryContract.View? = null
    private var adapter: RentItemAdapter? = null
    /**
     * Offset of the last page requested: 0 first, then one page size further for each next page.
     */
    private var currentOffset = 0
    /**
     * Sent as the limit of each request and added to currentOffset for each further page, so
     * requests go out at offsets 0, 40, 80 and so on.
     */
    private val pageSize = 40
    /**
     * Set only by markEndReached. Nothing here resets it, so once set, the scroll listener is
     * always told this is the last page.
     */
    private var endReached = false
    private var isLoading = false

    override fun onResume() {
        super.onResume()

        logPage("page_favorite", null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is MyLibraryContract.View) return
        contractView = activity as MyLibraryContract.View
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRentItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Presenter is created in onViewCreated; reaching onDestroy without a view leaves the
        // lateinit unset, with nothing to detach.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupRecyclerView calls loadData, which uses presenter.
        initPresenter()
        setupRecyclerView()
    }

    private fun initPresenter() {
        presenter = RentItemPresenter(this, userRepo, preferences)
    }

    private fun setupRecyclerView() {
        // Without a network, no adapter or presenter request is set up, so hasItems stays false.
        if (!isNetworkAvailable()) {
            showNetworkError()
            return
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = RentItemAdapter()
        adapter!!.setOnItemClickListener(this)

        binding.recyclerView.adapter = adapter
        // The first page is requested with currentOffset still 0, before the scroll listener is
        // attached.
        loadData(currentOffset)

        binding.recyclerView.addOnScrollListener(object : PaginationListener() {
            override fun isLastPage(): Boolean = endReached

            override fun isLoading(): Boolean = isLoading
            override fun loadMoreItems() {
                // The offset advances before the request goes out, so a page that fails is not
                // asked for again. showError then ends paging when items are already shown.
                currentOffset += pageSize
                loadData(currentOffset)
            }
        })
    }

    /**
     * Tells the callbacks whether a reply is the first page or a later one.
     */
    private fun hasItems(): Boolean {
        if (adapter == null) return false
        return adapter!!.itemCount > 0
    }

    override fun onItemClick(item: ContentItem) {
        Log.d(TAG, "onClickRentItemItem() called with: item = $item")
        RMemory.setSelectedTitle(null)
        navigateToContentDetails(item)
    }


    /**
     * With items already shown, an empty page means there are no further pages. With none shown,
     * an empty first page shows the empty message. A short but non-empty page does not set
     * endReached; only a later empty page does.
     */
    override fun showRentItems(items: List<ContentItem>?) {
        Log.d(TAG, "onGetRentItems() called with: items = $items")
        // tvTitle doubles as the empty-state message, so any reply hides it first.
        binding.tvTitle.hide()
        isLoading = false
        if (hasItems()) {
            if (items.isNullOrEmpty()) {
                markEndReached()
            } else {
                adapter?.addItems(items)
            }
        } else if (items.isNullOrEmpty()) {
            showEmptyState()
        } else {
            adapter?.addItems(items)
        }
    }

    /**
     * A failure after the first page stops paging instead of retrying. A failure on the first page
     * shows the same message as an empty list.
     */
    override fun showError(msg: String?) {
        Log.d(TAG, "onGetRentItemsFailure() called with: msg = $msg")
        isLoading = false
        if (hasItems()) {
            markEndReached()
        } else {
            showEmptyState()
        }
    }

    private fun loadData(offset: Int) {
        Log.d(TAG, "loadData() called with: offset = $offset")
        // Cleared again only when showRentItems or showError runs.
        isLoading = true
        presenter.getRentItems(offset, pageSize)
    }

    private fun navigateToContentDetails(content: ContentItem) {
        Log.d(TAG, "navigateToContentDetails() called with: content = $content")
        // The mapped data is stored in RMemory and tracked before navigating with the original
        // item.
        val rContent = ContentMapper.toContentItemData(content)

        RMemory.setSelectedContent(rContent)
        EventsTracker.trackContentView(rContent)
        navigateToContent(content, null)
    }

    override fun showEmptyState() {
        binding.tvTitle.show()
        binding.tvTitle.text = getString(R.string.you_have_no_rented_videos)
    }

    private fun showNetworkError() {
        showMessage(getString(R.string.network_error_msg))
    }

    private fun markEndReached() {
        endReached = true
    }

    companion object {
        private const val TAG = "RentItemFragment"

        /**
         * The argument bundle is empty; nothing here reads arguments back.
         */
        fun newInstance(): RentItemFragment {
            val args = Bundle()
            val fragment = RentItemFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
