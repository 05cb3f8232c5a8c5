/*
 * Pages the user's watch history into WatchHistoryAdapter. loadHistory asks userRepo for PAGE_SIZE
 * items, starting at the number of rows already shown. The result goes to showHistory or
 * showHistoryError, which clear isLoading and may set isLastPage. PaginationListener reads those
 * two flags, so a new page is requested only when none is in flight and the end has not been
 * reached. The adapter belongs to the fragment rather than to its view, so rows survive a
 * recreated view, and callbacks that return after the view is destroyed only reset isLoading.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.WatchHistoryRsp
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentWatchHistoryBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.WatchHistoryFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.PaginationListener
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Profile tab listing what the user watched, newest first as the server sends it, one page at a
 * time while the list is scrolled.
 */
@AndroidEntryPoint
class WatchHistoryFragment : Hilt_WatchHistoryFragment(), ProfileContract.WatchHistoryView,
    WatchHistoryAdapter.OnItemClickListener {

    companion object {
        /**
         * Also the end marker: a page shorter than this is taken as the last one.
         */
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun newInstance(): WatchHistoryFragment = WatchHistoryFragment()
    }

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Null between onDestroyView and the next onCreateView; the callbacks test it to tell whether
     * the view still exists.
     */
    private var binding: FragmentWatchHistoryBinding? = null
    private val adapter = WatchHistoryAdapter()
    private var isLoading = false
    private var isLastPage = false

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWatchHistoryBinding.inflate(inflater, parent, false)
        this.binding = binding
        WatchHistoryFragmentThemeGenerator(binding).applyTheme()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        binding.recyclerView.addOnScrollListener(object : PaginationListener() {
            override fun isLastPage(): Boolean = isLastPage

            override fun isLoading(): Boolean = isLoading

            override fun loadMoreItems() {
                // The offset is the number of rows shown: after 20 rows the next call asks from
                // offset 20.
                loadHistory(adapter.itemCount)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an empty list starts from offset 0; a view recreated over existing rows keeps them
        // and does not reload.
        if (adapter.itemCount == 0) loadHistory(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadHistory(offset: Int) {
        // Set before the request so scrolling cannot start a second one; every callback path
        // clears it again.
        isLoading = true
        userRepo.getPagedWatchList(offset, PAGE_SIZE, object : NRCallback<WatchHistoryRsp> {
            override fun onSuccess(data: WatchHistoryRsp?, callInfo: CallInfo?) {
                // The page is dropped when the view is gone; the row count is unchanged, so a
                // later request asks for the same offset again.
                if (binding == null) {
                    isLoading = false
                    return
                }
                showHistory(data?.items)
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                if (binding == null) {
                    isLoading = false
                    return
                }
                showHistoryError(th.message)
            }
        })
    }

    override fun showHistory(list: List<ContentItem>?) {
        isLoading = false
        // An empty or missing page means the end has been reached.
        if (list.isNullOrEmpty()) {
            isLastPage = true
            return
        }
        // With PAGE_SIZE 10, a page of 7 ends paging; a full page of 10 allows one more request,
        // which may come back empty and end paging then.
        if (list.size < PAGE_SIZE) isLastPage = true
        adapter.addItems(list)
    }

    override fun showHistoryError(msg: String?) {
        isLoading = false
        // A failure after rows are shown stops paging; a failed first page can be retried by a
        // new visit.
        if (adapter.itemCount > 0) isLastPage = true
        msg?.let { showMessage(it) }
    }

    override fun onItemClick(item: ContentItem) {
        // The row source is recorded before navigating to the content.
        RMemory.setSelectedTitle("watch-history")
        navigateToContent(item, "page_profile")
    }
}
