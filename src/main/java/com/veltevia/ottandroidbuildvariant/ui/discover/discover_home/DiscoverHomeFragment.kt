/*
 * Shows a discover screen with a horizontal row of content sources, a row of category chips and a
 * two-column grid of content items that loads more pages as the user scrolls. Chip clicks, source
 * clicks and scrolling all reset or advance a page offset and ask the presenter for data. The
 * presenter answers through onGetSources and onGetContents, which fill the two adapters. Paging
 * state (offset and the loading flag) lives in the companion object, so every instance of this
 * fragment shares it. The presenter must be created in onViewCreated before initView wires
 * listeners, and onResume then forces an initial "all" load.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.mirevio.view.model2.ContentsItem
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.databinding.FragmentDiscoverHomeBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.DiscoverHomeFragmentNoBindingThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverContract
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DiscoverHomeFragment : Hilt_DiscoverHomeFragment(),
    DiscoverContract.DiscoverHomeView,
    SourceListAdapter.OnItemClickListener, ContentListAdapter.OnItemClickListener {

    @Inject
    lateinit var repo: DiscoverRepo
    lateinit var binding: FragmentDiscoverHomeBinding
    lateinit var presenter: DiscoverContract.DiscoverHomePresenter
    /**
     * Set in onAttach only when the host implements the discover view contract, and stays null
     * otherwise, so navigation and title calls are skipped.
     */
    private var contractView: DiscoverContract.View? = null
    private var sourceAdapter: SourceListAdapter? = null
    private var contentAdapter: ContentListAdapter? = null


    /**
     * An empty sourceBongoId means no source is selected, which makes paging load category data
     * instead of source data.
     */
    private var sourceType = ""
    private var sourceBongoId = ""
    /**
     * Category sent to the presenter and analytics; it falls back to "all" whenever a chip is
     * unchecked.
     */
    private var selectedType = "all"

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): DiscoverHomeFragment {
            val fragment = DiscoverHomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Span sizes for the two-column grid: 2 fills a whole row and 1 fills half.
         */
        private val defaultSpan = 1
        private val featureSpan = 2
        private val featureInterval = 11

        /**
         * Offset grows by pageSize per page, for example 0, then 20, then 40.
         */
        private var pageSize = 20
        private var pageOffset = 0

        /**
         * True from the moment a request is sent until onGetContents gets a non-empty list, so an
         * empty result leaves it true and no further page is requested by scrolling.
         */
        private var loading = false

        fun getFeatureInterval(): Int {
            return featureInterval
        }

        fun getDefaultSpan(): Int {
            return defaultSpan
        }

        fun getFeatureSpan(): Int {
            return featureSpan
        }

        fun getPageSize(): Int {
            return pageSize
        }

        fun getPageOffset(): Int {
            return pageOffset
        }

        fun setPageOffset(offset: Int) {
            pageOffset = offset
        }
    }
    private fun setupScrollListener() {
        binding.rvContents.addOnScrollListener( object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger the next page.
                if (dy > 0) {
                    //check for scroll down
                    val visibleItemCount = contentAdapter?.itemCount!!
                    val totalItemCount = contentAdapter?.itemCount!!
                    val layoutManager = binding.rvContents.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // Fires when the last item is visible and no request is pending.
                        // GridLayoutManager extends LinearLayoutManager, so with the grid set in
                        // initView this branch runs first and sets loading, which makes the grid
                        // branch's own check false on the same event.
                        if ((layoutManager.findLastVisibleItemPosition()) >= totalItemCount - 1 && !loading) {
                            // Advances by a full page, for example from offset 20 to 40.
                            setPageOffset(Companion.getPageOffset() + Companion.getPageSize())
                            val sourceId = sourceBongoId
                            // A selected source takes priority over the category when fetching the
                            // next page.
                            if (sourceId.isNotEmpty()) {
                                presenter.loadSourceData(
                                        sourceType,
                                        Companion.getPageSize(),
                                        Companion.getPageOffset(),
                                        sourceBongoId,
                                        false
                                )
                            } else {
                                presenter.loadCategoryData(
                                    selectedType, Companion.getPageSize(),
                                    Companion.getPageOffset(),
                                    false,
                                    false
                                )
                            }
                            // Set right after sending the request so further scroll events do not
                            // request the same page again.
                            loading = true
                        }
                    }
                    if (layoutManager is GridLayoutManager) {
                        if ((layoutManager.findLastVisibleItemPosition()) >= totalItemCount - 1 && !loading) {
                            setPageOffset(Companion.getPageOffset() + visibleItemCount)
                            val sourceId = sourceBongoId
                            if (sourceId.isNotEmpty()) {
                                presenter.loadSourceData(
                                        sourceType,
                                        getPageSize(),
                                        getPageOffset(),
                                        sourceBongoId,
                                        true
                                )
                            } else {
                                presenter.loadCategoryData(
                                        selectedType,
                                        getPageSize(),
                                        getPageOffset(),
                                        false,
                                        false
                                )
                            }
                            loading = true
                        }
                    }
                }
            }
        }
        )
    }

    private fun initPresenter() {
        // Must run before initView and onResume, because the chip, source and scroll listeners all
        // call presenter.
        presenter = DiscoverHomePresenter(
            this,
            repo, preferences
        )
    }

    private fun initView() {
        binding.apply {
            rvSource.setHasFixedSize(true)
            rvSource.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvSource.itemAnimator = DefaultItemAnimator()
            sourceAdapter = SourceListAdapter(requireActivity())
            sourceAdapter!!.setOnItemClickListener(this@DiscoverHomeFragment)
            rvSource.adapter = sourceAdapter

            rvContents.setHasFixedSize(true)
            rvContents.itemAnimator = DefaultItemAnimator()
            contentAdapter = ContentListAdapter(requireActivity())
            contentAdapter!!.setItemClickListener(this@DiscoverHomeFragment)
            rvContents.adapter = contentAdapter
            // every featureInterval-th item spans the full row
            rvContents.layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position % getFeatureInterval() == 0) getFeatureSpan() else getDefaultSpan()
                    }
                }
            }


            // Each chip passes its own category key and its checked state after the click, then
            // restyles itself to match that state.
            viewDiscoverChip.chipAll.setOnClickListener {
                onCategorySelected(
                    "all",
                    binding.viewDiscoverChip.chipAll.isChecked
                )
                DiscoverHomeFragmentNoBindingThemeGenerator.applyChipTheme(
                    binding.viewDiscoverChip.chipAll, binding.viewDiscoverChip.chipAll.isChecked
                )
            }
            viewDiscoverChip.chipArtist.setOnClickListener {
                onCategorySelected(
                    "artist",
                    binding.viewDiscoverChip.chipArtist.isChecked
                )
                DiscoverHomeFragmentNoBindingThemeGenerator.applyChipTheme(
                    binding.viewDiscoverChip.chipArtist, binding.viewDiscoverChip.chipArtist.isChecked
                )
            }
            viewDiscoverChip.chipTVChannel.setOnClickListener {
                onCategorySelected(
                    "channel",
                    binding.viewDiscoverChip.chipTVChannel.isChecked
                )
                DiscoverHomeFragmentNoBindingThemeGenerator.applyChipTheme(
                    binding.viewDiscoverChip.chipTVChannel, binding.viewDiscoverChip.chipTVChannel.isChecked
                )
            }
            viewDiscoverChip.chipLabel.setOnClickListener {
                onCategorySelected(
                    "label",
                    binding.viewDiscoverChip.chipLabel.isChecked
                )
                DiscoverHomeFragmentNoBindingThemeGenerator.applyChipTheme(
                    binding.viewDiscoverChip.chipLabel, binding.viewDiscoverChip.chipLabel.isChecked
                )
            }

            // Added after the grid layout manager is set, since the listener reads
            // rvContents.layoutManager on each scroll.
            setupScrollListener()
        }
    }

    /**
     * Content Source list item click, the item could be any of following item:
     * Artist list item;
     * Label list item;
     * TV Channel list item.
     * */
    override fun onItemClick(item: ContentSrc, position: Int) {
        // A checked source filters by its own type; unchecking it keeps the current category, and
        // onSourceSelected then reloads category data.
        val sourceType = if (item.isChecked) item.type!! else selectedType

        onSourceSelected(sourceType, item.bongoId!!, item.isChecked)
    }

    override fun onGetSources(items: List<ContentSrc>) {
        // The cast requires the presenter to pass an ArrayList, which is modified in place.
        val sources = items as ArrayList<ContentSrc>
        // An empty result clears the source row and stops there.
        if (sources.isEmpty()) {
            sourceAdapter?.setItems(mutableListOf())
            return
        }

        sources.add(items[items.size - 1])
        sourceAdapter?.setItems(sources)
    }

    private fun onCategorySelected(type: String, isChecked: Boolean) {
        val loadTypeFromRemote = true
        val loadSourceFromRemote = true
        // Any category change restarts paging from the first page.
        pageOffset = 0
        if (isChecked)  {
            selectedType = type
            FirebaseAnalyticsHelper.trackEventDiscoverType(
                    CommonUtilsOld.getUserInfo(requireContext()),
                    selectedType
            )
        }
        else {
            // Unchecking a chip does not leave the screen without a filter: it returns to "all"
            // and checks the "all" chip.
            selectedType = "all"
            binding.viewDiscoverChip.chipAll.isChecked = true
        }

        // Both flags are true here, so type data and source data are both requested from remote.
        presenter.loadCategoryData(
                selectedType,
                pageSize,
                pageOffset,
                loadTypeFromRemote,
                loadSourceFromRemote
        )
        loading = true
    }

    private fun onSourceSelected(
        type: String,
        sourceBongoId: String,
        isChecked: Boolean,
    ) {
        // Selecting or clearing a source also restarts paging at offset 0.
        pageOffset = 0
        sourceType = type
        val loadFromRemote = true
        if (isChecked) {
            this.sourceBongoId = sourceBongoId
            presenter.loadSourceData(type, pageSize, pageOffset, sourceBongoId, loadFromRemote)
        } else {
            this.sourceBongoId = ""
            // Clearing a source reloads category data with the type flag false and the source flag
            // true.
            presenter.loadCategoryData(type, pageSize, pageOffset, !loadFromRemote, loadFromRemote)
        }

    }

    override fun onGetContents(items: List<ContentsItem>, isClearDataset: Boolean) {
        // isClearDataset decides whether the grid is replaced, as on a new filter, or extended, as
        // on a new page.
        contentAdapter?.replaceItems(items, isClearDataset)
        if (items.isNotEmpty()) loading = false
    }

    override fun onItemClick(item: ContentsItem, position: Int) {
        contractView?.navigateToContentDetails(item)
    }

    override fun onSeeAllClick() {
        FirebaseAnalyticsHelper.trackEventDiscoverShowAll(
                CommonUtilsOld.getUserInfo(requireContext()),
                selectedType
        )
        // Opens the full source list for whatever category is selected.
        contractView?.navigateToContentSource(selectedType)
    }

    /**
     * life cycle
     * */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check is made on the context but the cast is on activity, so a host that does not
        // implement the contract is ignored rather than crashing.
        if (context is DiscoverContract.View) {
            contractView = activity as DiscoverContract.View
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiscoverHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logPage("discover_home", null)
        contractView?.setToolbarTitle(getString(R.string.discover))
        // Whether the click leaves the "all" chip checked or unchecked, onCategorySelected ends
        // with selectedType "all" and reloads from offset 0, so each resume restarts the list.
        binding.viewDiscoverChip.chipAll.performClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initView so the listeners it sets up have a presenter to call.
        initPresenter()
        initView()

    }

    override fun onDestroy() {
        // Detaches the view so that late presenter callbacks do not reach this fragment.
        presenter.detachView()
        super.onDestroy()
    }
}
