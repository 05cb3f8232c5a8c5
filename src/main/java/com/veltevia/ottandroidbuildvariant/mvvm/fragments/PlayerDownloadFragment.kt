/*
 * Adds offline downloading to a player screen: it decides whether and how to download the shown
 * title or a chosen episode, follows progress, and shows the state in the details binding and the
 * local content table. A tap reaches onEpisodeChanged, which runs the subscription, wifi-only and
 * mobile-data checks before startDownload. DRM downloads go through videoDetailsViewModel and
 * return through the observer set in onViewCreated to startPlayerDownload. The player's download
 * callbacks and a local progress broadcast, both hooked up in onStart, feed updateDownloadState
 * and onDownloadProgress, which write rows and percentages through dbController and redraw the
 * progress views. The fields downloadState, selectedItem and currentUrl are shared by these paths:
 * selectedItem switches between episode and whole-title behavior, and currentUrl is the fallback
 * key for finding a stored row.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.DownloadOption
import com.veltevia.mirevio.view.model.EpisodicItem
import com.veltevia.mirevio.view.model.Vod
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.DrmContentData
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel
import com.veltevia.ottandroidbuildvariant.offline.my_download.DownloadState
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadActivity
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadUtils
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.offline.view.BDialogSwitch
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.veltevia.ottandroidbuildvariant.utils.show
import com.mirevio.bongoplayerlib.BplayerEventListener.OfflineDownloadListener
import com.mirevio.bongoplayerlib.drm.model.DrmData
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineBroadcastReceiver
import com.google.android.exoplayer2.offline.Download

/**
 * Base for player screens that can download. Subclasses supply the binding inflater and
 * getPlaybackUrl, and they receive the popup menu clicks, because this fragment is the listener
 * given to showDownloadMenu.
 */
abstract class PlayerDownloadFragment<VB : ViewBinding>(
    inflate: (
        LayoutInflater, ViewGroup?,
        Boolean
    ) -> VB
) : PlayerFragment<VB>(inflate), PopupMenu.OnMenuItemClickListener {

    private val logTag = "PlayerDownloadFragment"

    /**
     * Fetches DRM data for downloads; its myListStatusLive results are consumed in onViewCreated.
     */
    val videoDetailsViewModel by viewModels<VideoDetailsViewModel>()
    /**
     * Last URL seen from a progress event or from communicationViewModel.messageText;
     * getOfflineContent uses it to find the stored row when no system id is known.
     */
    private var currentUrl: String? = null
    /**
     * Last state set by updateDownloadState or onEpisodeChanged; it decides pause or resume in
     * showDownloadMenu and the result of isDownloadInProgress.
     */
    private var downloadState: DownloadState = DownloadState.NONE
    /**
     * Episode chosen for download. Null means the whole title on screen, which changes how
     * buildContentDetailsResponse, startDownload and updateDownloadState behave.
     */
    var selectedItem: EpisodicItem? = null

    /**
     * Page info for analytics, named from the content's analytics title under the "content" page
     * type; both tracking methods share it.
     */
    private fun buildPageInfo(): PageInfo {
        val contentDetailsResponse = getContentDetails()
        val title = contentDetailsResponse?.analytics?.title
        val pageName = AnalyticsUtils.buildPageTitle("content", title)
        return PageInfo(pageName, "content")
    }

    /**
     * Takes progress broadcasts from the player library and forwards percent and URL. It is
     * registered in onStart and unregistered in onStop, so progress only reaches the screen while
     * it is started.
     */
    private val offlineReceiver = object : BplayerOfflineBroadcastReceiver() {
        override fun downloadProgress(id: Int, url: String, percent: Float, downloaded: Long) {
            super.downloadProgress(id, url, percent, downloaded)
            onDownloadProgress(percent, url)
        }
    }

    private fun initOfflineProgressReceiver() {
        val filter = IntentFilter()
        // Only this action is filtered, so no other broadcast reaches the receiver.
        filter.addAction("bplayer_offline_download_progress")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(offlineReceiver, filter)
    }

    fun registerDownloadListener() {
        // The connection type is read once, when the listener is registered, so the event tracked
        // later reports the network at that moment, not when the download starts.
        val connectionType = NetworkUtils.getConnectionType(requireContext()).name
        getPlayer().setOfflineDownloadListener(object : OfflineDownloadListener {
            override fun onDownloadQueued(url: String) {
                // The row is written before the state update, so later progress events can find it
                // by URL and store percentages.
                insertOfflineContent(url)
                updateDownloadState(
                    DownloadState.QUEUED,
                    MainApplication.getInstance().playerHelper.getDownloaded(url)
                )
            }

            override fun onStartDownloading(url: String) {
                // Tracked for every URL, before the on-screen filter below.
                trackDownloadEvent(connectionType)
                // Start, removal, stop and completion are filtered to the URL on screen. Queued
                // events update the state for any URL.
                if (matchesCurrentContent(url)) {
                    updateDownloadState(
                        DownloadState.DOWNLOADING,
                        MainApplication.getInstance().playerHelper.getDownloaded(url)
                    )
                }
            }

            override fun onDownloadRemoved(url: String) {
                if (matchesCurrentContent(url)) {
                    updateDownloadState(
                        DownloadState.NONE,
                        MainApplication.getInstance().playerHelper.getDownloaded(url)
                    )
                }
            }

            override fun onDownloadStopped(url: String) {
                if (matchesCurrentContent(url)) {
                    updateDownloadState(
                        DownloadState.PAUSED,
                        MainApplication.getInstance().playerHelper.getDownloaded(url)
                    )
                }
            }

            override fun onDownloadComplete(url: String) {
                if (matchesCurrentContent(url)) {
                    // Forcing 100 first writes the full percentage to the stored row and switches
                    // to the completed icon before the state sets the label.
                    onDownloadProgress(100f, url)
                    updateDownloadState(
                        DownloadState.COMPLETED,
                        MainApplication.getInstance().playerHelper.getDownloaded(url)
                    )
                }
            }

            override fun onDownloadFailed(url: String) {
            }
        })
    }

    fun promptMobileDataDownload() {
        // Without a connection nothing happens: no dialog and no download.
        if (!NetworkUtils.isNetworkConnected(requireContext())) return

        // Mobile data asks for confirmation first; any other connection starts at once.
        if (NetworkUtils.isMobileNetwork(requireContext())) {
            val bDialog = BDialog.Builder(childFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_pl_nr)
                .setTitleText(getString(R.string.download_using_mobile_data))
                .setMessageText(getString(R.string.download_using_mobile_data_msg))
                .setPositiveText(getString(R.string.download_now))
                .setNegativeText(getString(R.string.cancel_2))
                .setListener(object : BDialog.DialogListener {

                    override fun onPositive() {
                        startDownload()
                    }

                    override fun onNegative() {
                    }
                }).build()
            bDialog.showDialog()
        } else startDownload()
    }

    /**
     * Used when wifi-only is on and the device is on mobile data. The positive button opens
     * settings and does not start a download.
     */
    fun showWifiOnlyDialog() {
        val bDialog = BDialog.Builder(childFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pt_nb)
            .setTitleText(getString(R.string.wifi_only_downloads))
            .setMessageText(getString(R.string.you_have_turned_on_wifi_only_))
            .setPositiveText(getString(R.string.go_to_app_settings))
            .setNegativeText(getString(R.string.cancel_2))
            .setListener(object : BDialog.DialogListener {

                override fun onPositive() {
                    openSettings()
                }

                override fun onNegative() {
                }
            }).build()

        bDialog.showDialog()
    }

    fun showDownloadMenu(view: View) {
        // On the Saas build the menu is centered on the anchor with its own style; other builds
        // use the default placement.
        val popup: PopupMenu = if (BuildUtils.isBioscopeSaas()) {
            PopupMenu(
                requireContext(),
                view,
                Gravity.CENTER,
                0,
                R.style.PopupMenu
            )
        } else {
            PopupMenu(requireContext(), view)
        }

        popup.setOnMenuItemClickListener(this)

        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.popup_menu_downloading, popup.menu)

        // Downloading or queued offers pause, paused offers resume; other states keep the items as
        // the inflated menu defines them.
        when (downloadState) {
            DownloadState.DOWNLOADING, DownloadState.QUEUED -> {
                popup.menu.findItem(R.id.mPause).isVisible = true
                popup.menu.findItem(R.id.mResume).isVisible = false
            }

            DownloadState.PAUSED -> {
                popup.menu.findItem(R.id.mPause).isVisible = false
                popup.menu.findItem(R.id.mResume).isVisible = true
            }

            else -> {
            }
        }

        popup.show()
    }

    /**
     * Shown on download attempts until confirmed once; the switch starts at the stored wifi-only
     * value.
     */
    fun showWifiOnlySwitchDialog() {
        val bDialog = BDialogSwitch.Builder(childFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pr_nl_sw)
            .setTitleText(getString(R.string.downloads))
            .setMessageText(getString(R.string.please_turned_on_wifi_only_if_you_))
            .setPositiveText(getString(R.string.save_and_continue))
            .setNegativeText(getString(R.string.cancel_2))
            .setShowSwitch(true)
            .setSwitchChecked(preferencesHelper.isWifiOnly())
            .setSwitchText(getString(R.string.wifi_only))
            .setListener(object : BDialogSwitch.DialogListener {

                override fun onPositive(isSwitchChecked: Boolean) {
                    // Marking the dialog as seen makes onEpisodeChanged skip it from then on;
                    // cancelling leaves it unmarked, so it appears again next time.
                    preferencesHelper.setWifiOnlyDialog(true)
                    preferencesHelper.setWifiOnly(isSwitchChecked)

                    // Mirrors the switch into the download utilities in addition to the stored
                    // preference (setDownloadOverMobileData takes the wifi-only flag).
                    MyDownloadUtils.setDownloadOverMobileData(isSwitchChecked)

                    // Goes straight to the network check and does not read the wifi-only value
                    // just saved, so on mobile data the confirmation dialog follows.
                    promptMobileDataDownload()
                }

                override fun onNegative() {
                }
            }).build()

        bDialog.showDialog()
    }

    /**
     * Sends the content event when a download starts. The id comes from
     * buildContentDetailsResponse, which is the episode's when one is selected, and the titles
     * come from the page's analytics.
     */
    fun trackDownloadEvent(connectionType: String?) {
        val info = ExtraInfo()
        info.isPaid = CommonUtilsOld.isSubscriptionActive()

        val contentData = ContentData()
        contentData.id = buildContentDetailsResponse()?.systemId
        contentData.title = getContentDetails()?.analytics?.title
        contentData.programTitle = getContentDetails()?.analytics?.title

        info.contentData = contentData

        // Multipart vod content is reported with the medium "program_widget"; other content leaves
        // medium unset.
        if (CommonUtils.isVodMultipart(getContentDetails())) info.medium = "program_widget"

        // The same connection type fills both connection arguments.
        EventsTracker.trackContentEvent(
            buildPageInfo(),
            CommonUtilsOld.getUserInfo(requireContext()),
            contentData,
            null,
            connectionType,
            connectionType,
            info
        )
    }

    /**
     * Builds the same payload as trackDownloadEvent but sends it to Firebase as the
     * download-select event. onEpisodeChanged calls it before the network checks.
     */
    fun sendFirebaseDownloadEvent() {
        val info = ExtraInfo()
        info.isPaid = CommonUtilsOld.isSubscriptionActive()

        val contentData = ContentData()
        contentData.id = buildContentDetailsResponse()?.systemId
        contentData.title = getContentDetails()?.analytics?.title
        contentData.programTitle = getContentDetails()?.analytics?.title

        info.contentData = contentData

        if (CommonUtils.isVodMultipart(getContentDetails())) info.medium = "program_widget"

        FirebaseAnalyticsHelper.trackEventDownloadSelect(
            buildPageInfo(),
            CommonUtilsOld.getUserInfo(requireContext()),
            contentData,
            info
        )
    }

    /**
     * The state is always stored. The label and progress views are redrawn only when no episode is
     * selected; with an episode chosen, only downloadState changes.
     */
    fun updateDownloadState(state: DownloadState, download: Download?) {
        downloadState = state

        val item = selectedItem
        if (item != null) return

        when (state) {
            // Cancel resets the progress views but keeps the current label text.
            DownloadState.CANCEL -> {
                updateProgressUi(0)
            }

            DownloadState.NONE -> {
                videoDetailsBinding?.tvDownload?.text = getString(R.string.download)
                updateProgressUi(0)
            }

            DownloadState.DOWNLOADING -> {
                videoDetailsBinding?.tvDownload?.text = getString(R.string.downloading)
                // Progress comes from the player's record; without one the views reset as for 0.
                updateProgressUi(download?.percentDownloaded?.toInt() ?: 0)
            }

            DownloadState.COMPLETED -> {
                videoDetailsBinding?.tvDownload?.text = getString(R.string.downloaded)
                updateProgressUi(100)
            }

            // Queued and paused leave the views as they were.
            DownloadState.QUEUED -> {
            }

            else -> {}
        }
    }

    /**
     * Example: 100 hides the bar and shows the completed icon, 42 shows the bar with the
     * in-progress icon, and 0 or any value outside 1..100 hides the bar and shows the new-download
     * icon. The bar's value is set in every case.
     */
    fun updateProgressUi(progress: Int) {
        if (progress == 100) {

            videoDetailsBinding?.progressBarDownload?.hide()

            videoDetailsBinding?.tvDownload?.let { CommonUtils.setDrawableTop(it, R.drawable.ic_download_complete) }
        } else if (progress in 1..99) {
            videoDetailsBinding?.progressBarDownload?.show()

            videoDetailsBinding?.tvDownload?.let { CommonUtils.setDrawableTop(it, R.drawable.ic_download_progress) }
        } else {

            videoDetailsBinding?.progressBarDownload?.hide()

            videoDetailsBinding?.tvDownload?.let { CommonUtils.setDrawableTop(it, R.drawable.ic_download_new) }
        }

        videoDetailsBinding?.progressBarDownload?.progress = progress
    }

    /**
     * Accepts percentages from 0 to 100. The URL is remembered before the range checks, so an
     * out-of-range event still updates currentUrl.
     */
    fun onDownloadProgress(percent: Float, url: String?) {
        if (url == null) return

        currentUrl = url

        if (percent < 0) return

        if (percent > 100f) return

        // Truncates, so 42.9 becomes 42; anything under 1 becomes 0 and is not written to the
        // stored row.
        val percentCompleted = percent.toInt()

        if (percentCompleted > 0) dbController.getAppDb().contentDao()?.findByKey(url)?.apply {
            setDownloadedPercentage(percentCompleted)
            dbController.getAppDb().contentDao()?.update(this)
        }

        // Multipart content never redraws the single-title progress views, and neither does a URL
        // other than the stream on screen.
        if (!CommonUtils.isVodMultipart(getContentDetails()) && matchesCurrentContent(url)) {
            updateProgressUi(percentCompleted)
        }

        // With an episode selected, the URL, the raw percent and the episode's system id go to
        // communicationViewModel for the episode list.
        if (selectedItem != null) communicationViewModel.setStatusTriple(Triple(url, percent, selectedItem?.systemId!!))
    }

    /**
     * A null URL does nothing; otherwise the state is derived from the player's record for that
     * URL.
     */
    fun restoreDownloadState(url: String?) {
        url?.let {
            val download = MainApplication.getInstance().playerHelper.getDownloaded(url)
            // A title without a download shows none, whatever the title shown before on this screen left.
            updateDownloadState(MyDownloadUtils.getDownloadState(download), download)
        }
    }

    /**
     * Wraps the URL and the selected episode's title in a PlayListItem and hands it to the player.
     * The player's queued callback then stores the row.
     */
    fun startPlayerDownload(url: String?, drmData: DrmData?) {
        val playListItem = PlayListItem()
        playListItem.streamUrl = url
        playListItem.title = selectedItem?.title

        if (drmData != null && url != null) if (playListItem.streamUrl.startsWith(url)) playListItem.drmData = drmData

        getPlayer().onStartDownloadAction(playListItem, activity as AppCompatActivity, null)
    }

    /**
     * Looks up by the system id from buildContentDetailsResponse when there is one, otherwise by
     * currentUrl. Returns null when neither is known or no row matches.
     */
    fun getOfflineContent(): OContent? {
        val systemId = buildContentDetailsResponse()?.systemId
        var oldContent: OContent? = null
        if (systemId != null) {
            oldContent = dbController.getAppDb().contentDao()?.findById(buildContentDetailsResponse()?.systemId)
        } else if (currentUrl != null) {
            oldContent = dbController.getAppDb().contentDao()?.findByKey(currentUrl!!)
        }

        return oldContent
    }

    /**
     * Null when no row is stored; otherwise the player's record for that row's URL, which may
     * itself be null.
     */
    fun getActiveDownload(): Download? {
        val content = getOfflineContent()
        return if (content == null) null else MainApplication.getInstance().playerHelper.getDownloaded(content.url)
    }

    /**
     * With an episode selected, builds a response from the episode's id, title, duration, download
     * option, flags, analytics and type, and takes cast, genre and the other vod fields from the
     * page's details. Null premium and tvod flags become false.
     */
    fun buildContentDetailsResponse(): ContentDetailsResponse? {
        if (selectedItem != null) {
            val response = ContentDetailsResponse(
                systemId = selectedItem?.systemId,
                title = selectedItem?.title,
                castAndCrew = getContentDetails()?.castAndCrew,
                genre = getContentDetails()?.genre,
                vod = Vod(
                    owner = getContentDetails()?.vod?.owner,
                    episodeNo = getContentDetails()?.vod?.episodeNo,
                    episodeName = getContentDetails()?.vod?.episodeName,
                    activeEncode = getContentDetails()?.vod?.activeEncode,
                    language = getContentDetails()?.vod?.language,
                    videoDuration = selectedItem?.duration,
                    season = getContentDetails()?.vod?.season,
                    category = getContentDetails()?.vod?.category,
                    programId = getContentDetails()?.vod?.programId,
                    downloadOption = DownloadOption(
                        urls = selectedItem?.downloadOption?.urls,
                        protectionScheme = selectedItem?.downloadOption?.protectionScheme,
                        fileExtension = selectedItem?.downloadOption?.fileExtension,
                        fileQuality = selectedItem?.downloadOption?.fileQuality,
                        expiryDays = selectedItem?.downloadOption?.expiryDays,
                        expiryTimestamp = selectedItem?.downloadOption?.expiryTimestamp
                    )
                ),
                isPremium = selectedItem?.isPremium.orFalse(),
                isTvod = selectedItem?.isTvod.orFalse(),
                analytics = selectedItem?.analytics,
                contentType = selectedItem?.contentType
            )

            return response
        }

        // Without an episode, the page's details are used only for non-multipart content.
        // Multipart content with no episode gives null, so getOfflineContent falls back to
        // currentUrl and analytics carry no id.
        return if (selectedItem == null && !CommonUtils.isVodMultipart(getContentDetails())) getContentDetails() else null
    }

    /**
     * URL the subclass plays. startDownload needs it to be non-null for an episode download, and
     * onEpisodeChanged compares it with the stream on screen.
     */
    abstract fun getPlaybackUrl(): String?

    fun observeEpisodeUrl() {
        // URLs posted by other parts of the screen replace currentUrl; null posts are ignored, so
        // the last known URL stays.
        communicationViewModel.messageText.observe(viewLifecycleOwner) {
            if (it != null) currentUrl = it
        }
    }

    override fun onStart() {
        super.onStart()
        initOfflineProgressReceiver()
        // The player library holds one download listener: the screen in front takes it back from any screen opened
        // after it, so that a download started here is stored under this screen's title.
        registerDownloadListener()
    }

    override fun onStop() {
        // Unregistered before super.onStop, which pairs the registration in onStart.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(offlineReceiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Completes the DRM path of startDownload: when the view model delivers DrmContentData,
        // its URL and DRM data go to the player. Other status values are ignored here.
        videoDetailsViewModel.myListStatusLive.observe(viewLifecycleOwner) { myListStatus ->
            if (myListStatus !is DrmContentData) {
                return@observe
            }

            startPlayerDownload(myListStatus.url, myListStatus.drmData)
        }
        observeEpisodeUrl()
    }

    /**
     * Called from the queued callback with the URL being queued. The metadata comes from
     * buildContentDetailsResponse, so it describes the selected episode when there is one.
     */
    fun insertOfflineContent(url: String?) {
        val alreadyDownloaded = MainApplication.getInstance().playerHelper.getDownloaded(url)
        // An existing download for this URL keeps its stored row, so metadata is only written the
        // first time a URL is queued. The tracker already holds the download being queued, so its
        // row tells whether it is new.
        if (alreadyDownloaded != null && dbController.getAppDb().contentDao()?.findByKey(url!!) != null) return

        // The row keeps the mapped content as JSON, along with its id, title and URL, so offline
        // screens can rebuild the details from it.
        val content = ContentMapper.toOldContent(buildContentDetailsResponse())

        content.let {
            val oContent = OContent()
            oContent.id = content.bongoId
            oContent.title = content.title
            oContent.url = url
            oContent.contentModel = CommonUtilsOld.toJson(content)

            dbController.getAppDb().contentDao()?.insert(oContent)
        }
    }

    /**
     * Compares with the stream URL on screen, ignoring case; a null URL never matches.
     */
    fun matchesCurrentContent(url: String?): Boolean = url?.equals(streamUrl, true) ?: false

    /**
     * Paused counts as in progress, so a paused download opens the menu instead of starting again.
     */
    fun isDownloadInProgress(): Boolean {
        return downloadState == DownloadState.DOWNLOADING ||
                downloadState == DownloadState.QUEUED ||
                downloadState == DownloadState.PAUSED
    }

    /**
     * Allowed when the player has no record for the URL, or when the record's state number equals
     * the ordinal of DownloadState.NONE.
     */
    fun isDownloadAllowed(url: String?): Boolean {
        val download = MainApplication.getInstance().playerHelper.getDownloaded(url)
        return download == null || download.state == DownloadState.NONE.ordinal
    }

    fun openMyDownloads() {
        MyDownloadActivity.start(requireContext(), null)
    }

    /**
     * Reads the player's record before removing it, so progress tracking and the final state
     * update still receive it; then the stored row is deleted. Nothing happens when no row is
     * stored.
     */
    fun cancelDownload() {
        val content = getOfflineContent()
        if (content != null) {
            val download = MainApplication.getInstance().playerHelper.getDownloaded(content.url)
            MyDownloadUtils.trackDownloadProgress(download)
            MainApplication.getInstance().playerHelper.removeDownload(content.url)

            dbController.getAppDb().contentDao()?.delete(content)

            updateDownloadState(DownloadState.CANCEL, download)
        }
    }

    /**
     * Episode path: it needs a playback URL and a protection scheme, and otherwise returns without
     * starting anything.
     */
    fun startDownload() {
        if (getPlaybackUrl() != null && selectedItem != null) {
            val protectionScheme = selectedItem?.downloadOption?.protectionScheme ?: return
            // DRM prefers the mpd URL over hls when both exist. The download itself starts later,
            // from the observer in onViewCreated.
            if (protectionScheme == "DRM") {
                var drmUrl = selectedItem?.downloadOption?.urls?.hls
                if (selectedItem?.downloadOption?.urls?.mpd != null) drmUrl = selectedItem?.downloadOption?.urls?.mpd

                // default expiry time, 4 hours from now in seconds
                var expiryTime = (System.currentTimeMillis() / 1000) + 14400

                // Expiry days above 0 replace the default with a timestamp that many days ahead; 0
                // or less keeps the default.
                if (selectedItem?.downloadOption != null && selectedItem?.downloadOption?.expiryDays != null) {
                    val dayCount = selectedItem?.downloadOption?.expiryDays!!.toInt()

                    if (dayCount > 0) {
                        val expiryTimestamp = CommonUtilsOld.getTimestampAfterDays(dayCount)
                        expiryTime = expiryTimestamp.toLong()
                    }
                }

                // An existing download for the DRM URL blocks a new DRM request.
                if (isDownloadAllowed(drmUrl) && drmUrl != null) {
                    videoDetailsViewModel.drmDataForDownload(selectedItem?.systemId, drmUrl, expiryTime)
                }

                return
            }
            // Non-DRM episodes download the playback URL directly, with no DRM data.
            if (isDownloadAllowed(getPlaybackUrl())) startPlayerDownload(getPlaybackUrl(), null)
            return
        }

        // Without a selected episode, the item loaded in the player is downloaded, if it has a
        // stream URL and no existing download.
        if (currentItem != null && currentItem?.streamUrl != null && isDownloadAllowed(currentItem!!.streamUrl)) getPlayer().onStartDownloadAction(currentItem, activity as AppCompatActivity, null)
    }

    /**
     * The checks run in this order: subscription, then an ongoing download opens the menu, then
     * the wifi-only prompt on first use, then the wifi-only and mobile-data checks, and finally
     * startDownload.
     */
    fun onEpisodeChanged(isReady: Boolean, item: EpisodicItem?) {
        // Clears any content chosen earlier before anything else.
        RMemory.setSelectedContent(null)
        if (isReady.not()) {
            // When not ready, the user is sent to subscription and the download-select event is
            // still recorded.
            openSubscription("others")
            sendFirebaseDownloadEvent()
            return
        }

        selectedItem = item

        if (item != null) {
            // Reset for the new episode. Because of this, the in-progress branch below is only
            // reached when item is null.
            downloadState = DownloadState.NONE
        }

        if (isDownloadInProgress()) {
            // The menu appears only when the playing URL is the stream on screen; otherwise the
            // tap does nothing.
            if (matchesCurrentContent(getPlaybackUrl())) videoDetailsBinding?.tvDownload?.let { showDownloadMenu(it) }
            return
        }

        sendFirebaseDownloadEvent()

        if (!preferencesHelper.isWifiOnlyDialog()) {
            showWifiOnlySwitchDialog()
            return
        }

        if (preferencesHelper.isWifiOnly() && NetworkUtils.isMobileNetwork(requireContext())) {
            showWifiOnlyDialog()
            return
        }

        // Mobile data with wifi-only off asks for confirmation; wifi and other networks fall
        // through to startDownload.
        if (!preferencesHelper.isWifiOnly() && NetworkUtils.isMobileNetwork(requireContext())) {
            promptMobileDataDownload()
            return
        }

        startDownload()

    }

    /**
     * The state changes before the player is asked to pause; with no stored row, only the state
     * changes.
     */
    fun pauseDownload() {
        updateDownloadState(DownloadState.PAUSED, getActiveDownload())
        getOfflineContent()?.let {
            MainApplication.getInstance().playerHelper.pauseDownload(it.url)
        }
    }

    /**
     * Resumes the stored row's URL; with no stored row, all of the player's downloads are resumed.
     */
    fun resumeDownload() {
        updateDownloadState(DownloadState.DOWNLOADING, getActiveDownload())
        getOfflineContent()?.let {
            MainApplication.getInstance().playerHelper.resumeDownload(it.url)
        } ?: MainApplication.getInstance().playerHelper.resumeDownloads()
    }
}
