/*
 * Shows one season's episodes of a program in a paged list, with a season picker and per-episode
 * download actions. onViewCreated applies the theme, sets up the list and its observers, then
 * requests the first page. Each programGroupItemLive result either replaces the list (first page
 * or season switch) or appends to it (scroll paging), and the first results also build the season
 * spinner. A download tap checks the stored content record: a download in progress opens a
 * pause/resume menu whose clicks go to the listener passed to newInstance, while an episode with
 * no download requests its content details, which become an EpisodicItem passed on through the
 * shared communication view model. Progress updates from that view model reach their rows through
 * hlsUrlToPosition, which links a download url to the row that started it.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.DetailWidgetItem
import com.veltevia.mirevio.view.model.EpisodicItem
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import com.veltevia.mirevio.view.utils.CallInfo
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentEpisodeListBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.EpisodeListAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.SpinnerArrayAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.EpisodeListFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel
import com.veltevia.ottandroidbuildvariant.offline.my_download.DownloadState
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadUtils
import com.veltevia.ottandroidbuildvariant.ui.PaginationListener
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EpisodeListFragment : Hilt_EpisodeListFragment<FragmentEpisodeListBinding>(FragmentEpisodeListBinding::inflate) {

    /**
     * Scoped to this fragment; its three LiveData streams (episode pages, content details,
     * failures) are observed with the view lifecycle owner, so they stop delivering once the view
     * is destroyed.
     */
    private val videoDetailsViewModel: VideoDetailsViewModel by viewModels()

    private val pageSize = 10 // Number of episodes to load per page
    private var pageOffset = 0 // Current offset
    private var totalCount = 0 // Total number of episodes
    private var isLastPage = false // Indicates if the last page has been reached
    private var isLoadingMore = false // Indicates if more episodes are being loaded

    /**
     * The episode whose download was last requested with no existing download; the 403 failure
     * observer reads it, so it is set before callContentDetailsApiForDownload runs.
     */
    private var selectedItem: DetailWidgetItem? = null
    /**
     * Row of that same episode, stored into hlsUrlToPosition when its content details arrive.
     */
    private var selectedPosition: Int = 0

    private var seasonNumber: Int? = null
    private var maxSeason: Int? = null
    private var adapter: EpisodeListAdapter? = null
    /**
     * Created in onCreate and passed to the adapter in initUI; after that it is only cleared or
     * appended to, never reassigned, and each change is followed by an adapter notification.
     */
    private lateinit var selectedSeasonsEpisodeList: MutableList<DetailWidgetItem?>
    private var programId: String? = null
    /**
     * Stays true until the spinner delivers its first selection callback; while true, each page
     * result rebuilds the spinner, and that first callback is swallowed instead of refetching.
     */
    private var skipSpinnerEvent = true
    /**
     * Keyed by a download's HLS url (a null key is allowed) and valued by the list row that
     * requested it; filled by the content details observer and cleared on each season switch
     * because the rows are replaced.
     */
    private val hlsUrlToPosition = hashMapOf<String?, Int>()

    // The download menu's listener: the details screen that made this list.
    private var menuItemClickListener: PopupMenu.OnMenuItemClickListener? = null

    companion object {
        /**
         * The arguments Bundle carries only the keys whose values are non-null.
         */
        fun newInstance(
            seasonNumber: Int?,
            programId: String?,
            menuItemClickListener: PopupMenu.OnMenuItemClickListener
        ): EpisodeListFragment {
            // The listener is held by the instance rather than in the arguments Bundle, because a
            // listener object cannot be put in a Bundle.
            val fragment = EpisodeListFragment()
            fragment.menuItemClickListener = menuItemClickListener
            val args = Bundle()
            seasonNumber?.let { args.putInt("ARG_SEASON_NUMBER", seasonNumber) }
            programId?.let { args.putString("ARG_PROGRAM_ID", programId) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            seasonNumber = it.getInt("ARG_SEASON_NUMBER")
            programId = it.getString("ARG_PROGRAM_ID")
        }
        // Must exist before onViewCreated, since initUI hands this list to the adapter.
        selectedSeasonsEpisodeList = mutableListOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initUI creates the adapter before any observer can deliver a page that
        // notifies it, and the first fetch comes last.
        createThemeGenerator().applyTheme()
        initUI()
        observeViewModel()
        fetchEpisodes() // Initial API call to fetch episodes
    }

    private fun observeViewModel() {
        videoDetailsViewModel.programGroupItemLive.observe(viewLifecycleOwner) {
            if (it !is MoreLikeListResponse) {
                // A failed next page is asked for again on the next scroll; a failed first page (a
                // season switch) leaves no other season's episodes listed.
                if (isLoadingMore) {
                    isLoadingMore = false
                    // Example: a failed request at offset 20 sets the offset back to 10, so the
                    // next scroll asks for offset 20 again.
                    pageOffset -= pageSize
                } else {
                    selectedSeasonsEpisodeList.clear()
                    adapter?.notifyDataSetChanged()
                }
                return@observe
            }
            // A missing pagination block gives 0, and then loadNextPage makes no request because
            // the list size is never below 0.
            totalCount = it.metadata?.pagination?.totalCount ?: 0
            maxSeason = it.metadata?.episodicProgram?.maxSeason

            // isLoadingMore tells the two cases apart: false means a first page (start or season
            // switch), true means a following page.
            if (!isLoadingMore) {
                selectedSeasonsEpisodeList.clear()
                it.items?.let {
                    // Every item is kept; items already stored locally get their downloadProgress
                    // filled in first.
                    val filterDownloadedItems = filterDownloadedItems(it)
                    selectedSeasonsEpisodeList.addAll(filterDownloadedItems)
                    adapter?.notifyDataSetChanged()
                }
            } else {
                isLoadingMore = false
                it.items?.let {
                    val filterDownloadedItems = filterDownloadedItems(it)
                    val insertStart = selectedSeasonsEpisodeList.size
                    selectedSeasonsEpisodeList.addAll(filterDownloadedItems) // Append new episodes
                    // The appended page begins at the previous list size, e.g. with 10 items shown
                    // the page begins at 10. Every row of the page is reported inserted.
                    adapter?.notifyItemRangeInserted(insertStart, filterDownloadedItems.size)
                }
            }
            if (skipSpinnerEvent) setupSeasonSpinner()
        }

        videoDetailsViewModel.contentDetailsLive.observe(viewLifecycleOwner) {
            if (it !is ContentDetailsResponse) return@observe
            // The expiry timestamp is counted from when the details arrive, with missing
            // expiryDays treated as 0 days.
            it?.vod?.downloadOption?.let { option ->
                option.expiryTimestamp = CommonUtilsOld.getTimestampAfterDays(option.expiryDays ?: 0)
            }
            val detailWidgetItem = EpisodicItem(
                it?.id,
                it?.systemId,
                it?.title,
                it?.analytics?.title,
                synopsis = it?.vod?.synopsis,
                episodeNo = it?.vod?.episodeNo,
                season = it?.vod?.season,
                assets = it?.images?.filterNotNull(),
                duration = it?.vod?.videoDuration,
                downloadOption = it?.vod?.downloadOption,
                contentType = it?.contentType,
                analytics = it?.analytics
            )

            val hlsUrl = it?.vod?.downloadOption?.urls?.hls

            // Uses the row saved when the download was tapped, so later progress for this url
            // finds its row.
            hlsUrlToPosition[hlsUrl] = selectedPosition

            // Passes the built item on through the shared communication view model.
            communicationViewModel.setEpisodicItem(detailWidgetItem)
        }

        videoDetailsViewModel.failureInfoLive.observe(viewLifecycleOwner) { res ->
            if ((res as? CallInfo)?.code == 403) {
                RMemory.selectedTitle = "episode-selector"
                RMemory.selectedContent = ContentMapper.toWidgetData(selectedItem)
                communicationViewModel.setContentInfoPair(Pair(selectedItem?.systemId ?: "", false))
            }
        }
    }

    private fun setupSeasonSpinner() {
        val list = mutableListOf<String>()

        // One label per season from 1 to maxSeason; a null or zero maxSeason leaves the spinner
        // empty.
        maxSeason?.let {
            for (i in 1..it) {
                list.add(getString(R.string.str_season) + "  " + i)
            }
        }

        val dataAdapter = SpinnerArrayAdapter(
            requireContext(),
            R.layout.spinner_prompt_header,
            list,
        )
        binding.seasonsSpinner.adapter = dataAdapter
        binding.seasonsSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (skipSpinnerEvent) {
                        skipSpinnerEvent = false
                        return
                    }
                    // Resetting the paging state makes the next result a first page that replaces
                    // the list; e.g. picking position 2 requests season 3 from offset 0.
                    isLoadingMore = false
                    totalCount = 0
                    pageOffset = 0
                    hlsUrlToPosition.clear()
                    this@EpisodeListFragment.seasonNumber = position + 1
                    fetchEpisodes()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                }
            }

        // Handle initial spinner selection if seasonNumber is provided
        seasonNumber?.let { season ->
            try {
                // Season numbers are 1-based and spinner positions 0-based: season 2 selects
                // position 1.
                binding?.seasonsSpinner?.setSelection(season - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initUI() {
        adapter = EpisodeListAdapter(selectedSeasonsEpisodeList,
            { item ->
                RMemory.selectedTitle = "episode-selector"
                RMemory.selectedContent = ContentMapper.toWidgetData(item)
                communicationViewModel.setContentInfoPair(Pair(item?.systemId ?: "", false))

            },
            { item, position, anchor ->
                val detailWidgetItem = item
                // Download tap: a stored content record means a download already exists, and its
                // state picks the action.
                val oContent = dbController.getAppDb().contentDao()?.findById(detailWidgetItem?.systemId)
                val state = getDownloadState(oContent)
                // Downloading, queued or paused items get the pause/resume menu; the record's url
                // is handed to the shared view model before the menu opens.
                if (state == DownloadState.DOWNLOADING || state == DownloadState.QUEUED || state == DownloadState.PAUSED) {
                    communicationViewModel.setMessageText(oContent?.url)
                    showDownloadPopupMenu(anchor, menuItemClickListener, state)
                } else if (state == DownloadState.NONE) {
                    selectedItem = detailWidgetItem
                    selectedPosition = position
                    callContentDetailsApiForDownload(detailWidgetItem?.systemId)
                }
            })
        binding.rvEpisodeList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEpisodeList.adapter = adapter

        // Disable default change animation
        val simpleItemAnimator = binding.rvEpisodeList.itemAnimator as SimpleItemAnimator
        // Progress updates call notifyItemChanged often; with change animations off, the row is
        // rebound in place without a cross-fade each time.
        simpleItemAnimator.supportsChangeAnimations = false

        binding.rvEpisodeList.addOnScrollListener(object : PaginationListener() {
            // Reporting isLoadingMore as loading keeps the listener from asking for another page
            // while one is in flight.
            override fun isLastPage(): Boolean = isLastPage
            override fun isLoading(): Boolean = isLoadingMore
            override fun loadMoreItems() {
                loadNextPage()
            }

        })


        // The triple carries a download url, a progress value and a system id; a progress value
        // that is not a Float sets the row's progress to null.
        val data = communicationViewModel.statusTriple
        data.observe(viewLifecycleOwner) {
            // Fall back to a lookup by system id when the download url has no known position
            val position = hlsUrlToPosition[it.first] ?: run {
                selectedSeasonsEpisodeList.firstOrNull { ff -> ff?.systemId == it.third }?.downloadProgress = it.second as? Float
                adapter?.notifyDataSetChanged()
                return@observe
            }
            // The url is known, so only that row is updated and notified.
            val item = selectedSeasonsEpisodeList[position]
            item?.downloadProgress = it.second as? Float
            adapter?.notifyItemChanged(position)
        }

    }

    /**
     * Returns the same list it receives. For each item that has a stored content record, it sets
     * downloadProgress to the player helper's percentDownloaded for that record's url, so stored
     * episodes show their progress.
     */
    private fun filterDownloadedItems(list: List<DetailWidgetItem?>): List<DetailWidgetItem?> {
        val itemsToRemove = mutableListOf<DetailWidgetItem?>()
        list.forEach { item ->

            val find = dbController.getAppDb().contentDao()?.findById(item?.systemId)
            // Collects the items that have a stored record; null items are skipped in the loop
            // below.
            find?.let { itemsToRemove.add(item) }
        }
        itemsToRemove.forEach {
            if (it == null) return@forEach
            it.downloadProgress = MainApplication.getInstance().playerHelper.getDownloaded(dbController.getAppDb().contentDao()?.findById(it.systemId)?.url).percentDownloaded
        }
        return list
    }

    private fun fetchEpisodes() {
        // Nothing is requested unless both season and program id are set; pageOffset chooses the
        // page of pageSize items.
        seasonNumber?.let { season ->
            programId?.let { programId ->
                videoDetailsViewModel.callEpisodicContents(season, programId, pageSize, pageOffset)
            }
        }
    }

    private fun loadNextPage() {
        // Example: with totalCount 25, list sizes 10 and 20 request offsets 10 and 20; at size 25
        // nothing is requested.
        isLoadingMore = true
        if (selectedSeasonsEpisodeList.size < totalCount) {
            pageOffset += pageSize
            fetchEpisodes()
        }
    }

    private fun getDownloadState(content: OContent?): DownloadState {
        // No stored record means NONE; otherwise the state comes from the player helper's download
        // entry for the record's url.
        val state: DownloadState = if (content != null) {
            val download = MainApplication.getInstance().playerHelper.getDownloaded(content.url)
            MyDownloadUtils.getDownloadState(download)
        } else {
            DownloadState.NONE
        }
        return state
    }

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return EpisodeListFragmentThemeGenerator(binding)
    }

    private fun showDownloadPopupMenu(
        anchor: View,
        menuItemClickListener: PopupMenu.OnMenuItemClickListener?,
        state: DownloadState
    ) {
        // When no listener is set, no menu is shown.
        if (menuItemClickListener != null) {
            val popupMenu = if (BuildUtils.isBioscopeSaas()) {
                PopupMenu(anchor.context, anchor, Gravity.CENTER, 0, R.style.PopupMenu)
            } else {
                PopupMenu(anchor.context, anchor)
            }
            popupMenu.setOnMenuItemClickListener(menuItemClickListener)
            val menuInflater = popupMenu.menuInflater
            menuInflater.inflate(R.menu.popup_menu_downloading, popupMenu.menu)

            // Downloading or queued shows Pause and hides Resume, paused does the reverse; any
            // other state keeps the visibility from the menu resource.
            if (state == DownloadState.DOWNLOADING || state == DownloadState.QUEUED) {
                popupMenu.menu.findItem(R.id.mPause).isVisible = true
                popupMenu.menu.findItem(R.id.mResume).isVisible = false
            } else if (state == DownloadState.PAUSED) {
                popupMenu.menu.findItem(R.id.mPause).isVisible = false
                popupMenu.menu.findItem(R.id.mResume).isVisible = true
            }
            popupMenu.show()
        }
    }

    private fun callContentDetailsApiForDownload(systemId: String?) {
        // A null system id makes no request.
        systemId?.let {
            videoDetailsViewModel.callContentDetailsApi(it)
        }
    }
}
