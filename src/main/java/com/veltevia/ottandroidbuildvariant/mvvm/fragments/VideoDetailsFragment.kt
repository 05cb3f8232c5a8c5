/*
 * Shows one title at a time: loadContent requests its details, the accessible TVOD ids and the tab
 * contents, and the observers registered in initObserver react to each answer. Details go to
 * showContentDetails, which fills the text and action buttons and calls startPlayback.
 * startPlayback either asks for a DRM token, whose answer comes back through clientInfoLive to
 * playDrmContent, or builds a PlayListItem directly, and both paths end in playItem. playItem
 * starts the player and media session, sends play analytics and then asks for the saved watch
 * time, whose answer seeks the player. Watch time goes back to the server from the progress
 * listener and from onPause.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import com.veltevia.mirevio.view.model.VodDetailsOtherTabResponse
import com.veltevia.mirevio.view.model.DetailsTabItems
import com.veltevia.mirevio.view.model.RemindMeRequestData
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraMapper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraUtils
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonViewModel
import com.veltevia.ottandroidbuildvariant.databinding.FragmentVideoDetailsBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.AllWidgetAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.VideoDetailsFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.CommentsBottomSheet
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.DescriptionBottomSheet
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets.DownloadBottomSheet
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.DownloadQualityAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.dialogfragments.UserVoteDialogFragment
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.DrmProtectedContent
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.submitUserVote
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.veltevia.ottandroidbuildvariant.utils.ShareUtils
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.BplayerEventListener.BplayerStateListener
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener
import com.mirevio.bongoplayerlib.drm.model.AxinomDrm
import com.mirevio.bongoplayerlib.helper.PlayerHelper
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Start destination of app_navigation: the VOD player with the title's details, its tabs
 * (episodes, more like this, related widgets) and the action row (vote, my list, share, download,
 * comments, remind me). Playback waits for the content details; premium titles play only for
 * subscribers or buyers, and DRM titles only once their licence token has come.
 */
@AndroidEntryPoint
class VideoDetailsFragment :
    Hilt_VideoDetailsFragment<FragmentVideoDetailsBinding>(VideoDetailsFragmentClosure) {

    private val logTag = "VideoDetailsFragment"

    /**
     * viewModels scopes the reminder model to this fragment, while activityViewModels shares the
     * vote model with the activity and its other fragments.
     */
    private val comingSoonViewModel by viewModels<ComingSoonViewModel>()
    private val userVoteViewModel by activityViewModels<UserVoteViewModel>()

    /**
     * Set in initPlayer during onViewCreated; using it earlier throws, which is why onPause checks
     * isInitialized.
     */
    lateinit var bongoPlayer: BongoPlayer
    /**
     * Replaced on each details answer; the getters below derive the title, stream and DRM scheme
     * from it and return null until the first answer arrives.
     */
    internal var contentDetails: ContentDetailsResponse? = null
    private var playListItem: PlayListItem? = null
    /**
     * Set only by playDrmContent; any payload other than AxinomDrm leaves it null, and the token
     * and licence url are then null too.
     */
    private var drmData: AxinomDrm? = null
    /**
     * Starts from the arguments and is overwritten by every loadContent call with a non-empty id.
     */
    private var bongoId: String? = null
    /**
     * The last saved position in seconds; 0 means no seek.
     */
    private var resumePosition: Long = 0L
    private var isInMyList = false
    /**
     * Counts progress callbacks during playback and is never reset, so the count runs on across
     * titles.
     */
    private var progressTicks = 0L

    override fun getPlayer(): BongoPlayer = bongoPlayer
    /**
     * Null once the view binding is gone.
     */
    override val playerView: BongoPlayerView? get() = videoDetailsBinding?.playerView
    override val contentTitle: String? get() = contentDetails?.title
    override val thumbnailUrl: String?
        get() = ImageUtils.getThumbnailUrl(contentDetails?.images?.filterNotNull(), false)
    /**
     * Null when the active encode has no HLS url; both startPlayback and the coming-soon check
     * depend on that.
     */
    override val streamUrl: String? get() = contentDetails?.vod?.activeEncode?.urls?.hls?.url
    override val currentItem: PlayListItem? get() = playListItem

    override fun getContentDetails(): ContentDetailsResponse? = contentDetails

    /**
     * Only the exact type string "DRM" switches to the token-based path.
     */
    override fun isDrmEnabled(): Boolean =
        contentDetails?.vod?.activeEncode?.protectionScheme?.type == "DRM"

    override fun getDrmToken(): String? = drmData?.drmToken

    override fun getLicenseUrl(): String? = drmData?.licenseUrl

    /**
     * selectedItem's download-option HLS url wins, and the title's own stream is the fallback.
     */
    override fun getPlaybackUrl(): String? = selectedItem?.downloadOption?.urls?.hls ?: streamUrl

    override fun createThemeGenerator(): AbstractThemeGenerator =
        VideoDetailsFragmentThemeGenerator(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first title comes from the arguments; later ones arrive through loadContent.
        bongoId = arguments?.getString("bongo_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createThemeGenerator().applyTheme()
        // The order matters: the player exists before any observer can start playback, and the
        // observers are registered before loadContent asks for data.
        initPlayer()
        setupButtonListeners()
        initObserver()
        loadContent(bongoId)
    }

    private fun initPlayer() {
        // A fresh player is built for each created view, with analytics, the user id and autoplay.
        bongoPlayer = BongoPlayerBuilder(binding.playerView)
            .setUserId(preferencesHelper.getUserId())
            .setYouboraPlugin(YouboraHelper.getPlugin())
            .setBPlayerMediaAnalyticsConfig(YouboraUtils.getBplayerAnalyticsConfig(false))
            .setUserAgent("B Player")
            .setAutoPlay(true)
            .build()

        bongoPlayer.setStateListener(object : BplayerStateListener() {
            override fun onProgress(currentPosition: Long) {
                // The position goes to the server once a minute of playing ticks, as on live TV.
                if (bongoPlayer.isPlaying) {
                    // The save runs before the increment, so the first callback during playback
                    // reports at once, and then the 60th, the 120th and so on.
                    if (progressTicks % 60L == 0L) saveWatchTime()
                    progressTicks++
                }
            }
        })

        // The player's option buttons, as on live TV: a premium-only setting or PiP opens the
        // subscription offer instead; the PiP button puts this screen into picture-in-picture.
        bongoPlayer.setPipFeatureEnable(DynamicConfigUtils.pipEnabled)
        bongoPlayer.setPreviewThumFeatureEnable(DynamicConfigUtils.playerPrevThumbEnabled)
        bongoPlayer.setOptionsListener(object : OptionsListener {
            override fun onClickSettingsOption(): Boolean {
                if (!DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.PLAYER_SETTING)) return true
                openSubscription("others")
                return false
            }

            override fun onClickExpandOption(isFullScreenEnable: Boolean) {}

            // An episode goes on to the next one (the server's autoplay suggestion), opened as a picked episode is.
            override fun onClickPlayNext() {
                // Only an episode (episodeNo set) that has a systemId asks for a suggestion; other
                // titles ignore the button.
                val id = contentDetails?.takeIf { it.vod?.episodeNo != null }?.systemId ?: return
                // Launched in the view lifecycle scope, so the request is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Takes the body of the first emission; a thrown error, a null body or a
                    // missing systemId all end without loading anything.
                    val next = runCatching { videoDetailsViewModel.videoDetailsRepository.callAutoplaySuggestion(id).first().body() }
                    next.getOrNull()?.systemId?.let { loadContent(it) }
                }
            }

            override fun onClickPip() {
                if (DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.PIP)) openSubscription("others") else enterPip()
            }
        })

        bongoPlayer.setErrorListener(object : ErrorListener {
            override fun onBplayerError(error: String) {
                // A DRM title that cannot get its licence ends on the DRM message.
                if (isDrmEnabled()) showDrmError()
            }

            // Ad errors are ignored.
            override fun onBplayerAdsError(errorInfo: String, userId: String, analyticsType: String) {
            }
        })
    }

    fun loadContent(id: String?) {
        // Null or empty ids are ignored, and the current title stays as it is.
        if (id.isNullOrEmpty()) return
        bongoId = id
        // Hidden again by showContentDetails or by a grace-period answer.
        binding.progressBar.show()
        // Three requests go out together, and each answer returns through its observer in
        // initObserver.
        videoDetailsViewModel.callContentDetailsApi(id)
        videoDetailsViewModel.getAccessibleTvodIds()
        videoDetailsViewModel.callVideoDetailsTabContents()
    }

    private fun initObserver() {
        // Shared by the episodic and more-like-this observers, each of which is given both
        // references.
        val moreLikeRef = AtomicReference<MoreLikeListResponse?>()
        val tabItemsRef = AtomicReference<List<DetailsTabItems>?>()

        // Observing with viewLifecycleOwner removes these observers along with the view, so a
        // recreated view does not stack duplicates.
        videoDetailsViewModel.contentDetailsLive.observe(viewLifecycleOwner) {
            // Values of any other type are ignored.
            if (it is ContentDetailsResponse) showContentDetails(it)
        }
        videoDetailsViewModel.gracePeriodLive.observe(viewLifecycleOwner) {
            binding.progressBar.hide()
            // Only a BaseErrorRes goes on to handleApiError; any other value just hides the
            // spinner.
            if (it is BaseErrorRes) handleApiError(it, VideoDetailsFragmentInitObserverClosure3x1(this))
        }
        videoDetailsViewModel.accessibleTvodLive.observe(viewLifecycleOwner) {
            // A value that is not a list is treated as an empty list.
            @Suppress("UNCHECKED_CAST")
            VideoDetailsFragmentInitObserverClosure1x2(this).invoke((it as? List<String?>) ?: emptyList())
        }
        videoDetailsViewModel.failureInfoLive.observe(viewLifecycleOwner) {
            // A null failure becomes an empty string.
            VideoDetailsFragmentInitObserverClosure1x3(this).invoke(it?.toString() ?: "")
        }
        videoDetailsViewModel.episodicContentsLive.observe(viewLifecycleOwner) {
            if (it is MoreLikeListResponse) VideoDetailsFragmentInitObserverClosure1x4(moreLikeRef, this, tabItemsRef).invoke(it)
        }
        videoDetailsViewModel.moreLikeThisLive.observe(viewLifecycleOwner) {
            if (it is VodDetailsOtherTabResponse) VideoDetailsFragmentInitObserverClosure1x5(tabItemsRef, this, moreLikeRef).invoke(it)
        }
        videoDetailsViewModel.clientInfoLive.observe(viewLifecycleOwner) {
            // The DRM token request answers with the protected item, or with null when it failed.
            if (it is DrmProtectedContent) playDrmContent(it) else if (isDrmEnabled()) showDrmError()
        }
        videoDetailsViewModel.contentWatchTimeLive.observe(viewLifecycleOwner) {
            // A non-Long value counts as 0 and nothing seeks; a value of 95 seconds seeks to 95000
            // ms.
            resumePosition = (it as? Long) ?: 0L
            // The saved position is kept in seconds.
            if (resumePosition > 0L) bongoPlayer.seek(resumePosition * 1000L)
        }

        comingSoonViewModel.remindMeFlagsResultLiveData.observe(viewLifecycleOwner) {
            VideoDetailsFragmentInitObserverClosure1x8(this).invoke(it)
        }
        comingSoonViewModel.addRemindMeResultLiveData.observe(viewLifecycleOwner) {
            // Null add and delete results are skipped.
            if (it != null) VideoDetailsFragmentInitObserverClosure1x9(this).invoke(it)
        }
        comingSoonViewModel.deleteRemindMeResultLiveData.observe(viewLifecycleOwner) {
            if (it != null) VideoDetailsFragmentInitObserverClosure1x10(this).invoke(it)
        }

        // An episode picked in the episode list opens in this player.
        communicationViewModel.contentInfoPair.observe(viewLifecycleOwner) { pair ->
            val id = pair.first as? String
            // A pair naming the title already shown (its systemId) does not reload it.
            if (!id.isNullOrEmpty() && id != contentDetails?.systemId) loadContent(id)
        }
        // The download sheet hands back the url of the quality picked for this title: the player library downloads at
        // most that height, and the download expires the option's days from now, as an episode's does (EpisodeListFragment).
        communicationViewModel.messageText.observe(viewLifecycleOwner) { url ->
            val details = contentDetails ?: return@observe
            val option = details.vod?.downloadOption
            // A url that matches none of the formats ends the handler with nothing changed.
            val format = CommonUtils.getAvailableFormats(option).firstOrNull { CommonUtils.getUrlForQuality(it.first, option) == url } ?: return@observe
            PlayerHelper.getDownloadTracker(requireContext()).downloadQuality = DownloadQualityAdapter.ViewHolder.getQualityLabel(format.first)
            // A missing expiryDays counts as 0 days; a value of 7 sets the expiry seven days from
            // now.
            option?.expiryTimestamp = CommonUtilsOld.getTimestampAfterDays(option?.expiryDays ?: 0)
            onEpisodeChanged(canPlay(details.isPremium, details.isTvod, details.systemId), null)
        }
        // Null items are ignored; otherwise the episode's own premium and TVOD flags decide
        // whether it may play.
        communicationViewModel.episodicItem.observe(viewLifecycleOwner) { item ->
            if (item != null) onEpisodeChanged(canPlay(item.isPremium, item.isTvod, item.systemId), item)
        }
        // The vote button shows whether this title has the user's like or dislike.
        communicationViewModel.booleanFlag.observe(viewLifecycleOwner) { binding.tvVote.isSelected = it == true }
    }

    private fun showContentDetails(details: ContentDetailsResponse) {
        // Stored first, because streamUrl, isDrmEnabled and the button updates below all read
        // contentDetails.
        contentDetails = details
        binding.progressBar.hide()
        binding.tvTitle.text = details.title
        binding.tvDescription.text = details.vod?.synopsis
        // Missing or empty parts are dropped: release date D, no language and the genres Drama and
        // Comedy give "D | Drama, Comedy".
        binding.tvVodInfo.text = listOfNotNull(
            details.vod?.releaseDate,
            details.vod?.language,
            details.genre?.mapNotNull { it?.name }?.joinToString(", ")
        ).filter { it.isNotEmpty() }.joinToString(" | ")

        // A coming-soon title carries its teaser and no stream of its own yet.
        val comingSoon = details.teaser != null && streamUrl == null
        if (comingSoon) {
            binding.tvRemindMe.show()
            // Only a coming-soon title with a systemId asks for its reminder flags.
            details.systemId?.let { comingSoonViewModel.getRemindMeFlags(it) }
        } else {
            binding.tvRemindMe.hide()
        }

        // Answered later; the icon is redrawn from the server's answer, and isInMyList then feeds
        // the next toggle.
        videoDetailsViewModel.checkMyListStatus(details.systemId) { isInList ->
            isInMyList = isInList
            updateMyListButton()
        }
        // LIKE or DISLIKE counts as voted; anything else, including a null status, clears the flag
        // that selects the vote button.
        userVoteViewModel.fetchContentVoteStatusWithCallback(details.systemId) { status ->
            communicationViewModel.setBooleanFlag(status?.contentVoteStatus == "LIKE" || status?.contentVoteStatus == "DISLIKE")
        }
        // Skipped when the title has no category id or no systemId.
        details.vod?.category?.id?.let { categoryId ->
            // The repository hands these two on as the request's limit and offset: the first 20.
            details.systemId?.let { videoDetailsViewModel.callMoreLikeThisContents(it, categoryId, 20, 0) }
        }

        // The download button also depends on whether the title may play, so it is refreshed with
        // every details answer.
        updateDownloadButton()
        // A coming-soon title is shown but never started.
        if (!comingSoon) startPlayback(details)
    }

    /**
     * Free titles play for everyone; premium ones for subscribers, and TVOD ones once bought.
     */
    private fun canPlay(isPremium: Boolean?, isTvod: Boolean?, systemId: String?): Boolean {
        // TVOD is checked first, so a title that is both TVOD and premium needs its systemId in
        // BaseSingleton.recentItems, and a subscription does not help; null flags count as false.
        if (isTvod == true) return BaseSingleton.recentItems?.contains(systemId) == true
        if (isPremium == true) return SubsUtils.isSubscribed()
        return true
    }

    private fun startPlayback(details: ContentDetailsResponse) {
        // A title with no stream of its own (a series) stops what the player held before.
        val url = streamUrl ?: return run { bongoPlayer.player?.clearMediaItems() }
        if (!canPlay(details.isPremium, details.isTvod, details.systemId)) {
            // A guest is asked to log in, and a logged-in user without access gets the
            // subscription offer tagged "content".
            if (!CommonUtilsOld.isLoggedIn(requireContext())) showLoginAlertDialogue() else openSubscription("content")
            return
        }
        // Built for both paths: the DRM request carries these options, and the plain item gets
        // them directly.
        val options = YouboraMapper.buildVodOptions(details, false)
        if (isDrmEnabled()) {
            // The protected stream is the DASH manifest, which names the licence system (as a DRM download prefers
            // mpd); default expiry time, 4 hours from now in seconds
            val drmUrl = details.vod?.activeEncode?.urls?.mpd?.url ?: url
            // With the clock at second 1,000,000, the expiry sent is 1,014,400; playback then
            // waits for clientInfoLive.
            videoDetailsViewModel.preparedDrmContent(details.systemId, drmUrl, (System.currentTimeMillis() / 1000) + 14400, options)
            return
        }
        playListItem = PlayListItemBuilder()
            .setTitle(details.title)
            .setStreamUrl(url)
            .setBPlayerMediaAnalyticsOptions(options)
            .build()
        playItem()
    }

    private fun playDrmContent(content: DrmProtectedContent) {
        // Any other payload type leaves drmData null, so getDrmToken and getLicenseUrl return
        // null.
        drmData = content.drmData as? AxinomDrm
        playListItem = PlayListItemBuilder()
            .setTitle(contentDetails?.title)
            .setStreamUrl(content.url)
            .setBPlayerMediaAnalyticsOptions(content.analyticsOptions)
            .build()
        // The payload itself is set on the item after build, whatever its type.
        playListItem?.drmData = content.drmData
        playItem()
    }

    private fun playItem() {
        // Nothing plays until an item has been built.
        val item = playListItem ?: return
        // Up next plays an episode's next (onClickPlayNext), so only an episode shows it.
        bongoPlayer.setPlayNextEnabled(contentDetails?.vod?.episodeNo != null)
        bongoPlayer.load(item)
        bongoPlayer.setContentTitle(item.title)
        bongoPlayer.play()
        setupMediaSession(1, contentTitle)
        sendPlayAnalytics()
        showDataSaverPromptIfNeeded()
        // The saved time is requested only after the item is loaded, so the seek that its answer
        // triggers acts on this item.
        videoDetailsViewModel.getContentWatchTime(contentDetails?.systemId)
        // The empty callback ignores the result.
        videoDetailsViewModel.addToWatchHistory(
            contentDetails?.systemId, contentDetails?.contentType, contentDetails?.id, contentDetails?.vod?.programId
        ) {}
    }

    private fun showDrmError() {
        bongoPlayer.pause()
        binding.rlSessionRestriction.show()
        binding.tvSessionRestrictionErrMsg.text = getString(R.string.drm_license_error_msg)
    }

    fun saveWatchTime() {
        // Skipped without details, for a guest or while the duration is 0 or less. Position and
        // duration go in whole seconds, so 95400 ms of 3600000 ms sends 95 of 3600.
        val details = contentDetails ?: return
        if (!CommonUtilsOld.isLoggedIn(requireContext())) return
        val duration = bongoPlayer.duration
        if (duration <= 0L) return
        videoDetailsViewModel.updateContentWatchTime(
            details.systemId, details.vod?.programId, bongoPlayer.currentPosition / 1000, duration / 1000,
            details.isPremium, preferencesHelper.getDeviceId()
        ) { error ->
            if (error != null) {
                // Any error from the server pauses playback and shows its text in the
                // session-restriction panel.
                bongoPlayer.pause()
                binding.rlSessionRestriction.show()
                binding.tvSessionRestrictionErrMsg.text = getString(R.string.session_restriction_error_msg, error)
            }
        }
    }

    override fun onPause() {
        // Reports the position before pausing; the check skips this when the view, and so the
        // player, was never created.
        if (this::bongoPlayer.isInitialized) saveWatchTime()
        super.onPause()
    }

    fun updateDownloadButton() {
        val details = contentDetails
        // The button needs a download option, a single-part title and the right to play that
        // title.
        val downloadable = details?.vod?.downloadOption != null && !CommonUtils.isVodMultipart(details) &&
            canPlay(details.isPremium, details.isTvod, details.systemId)
        if (downloadable) {
            binding.tvDownload.show()
            // restoreDownloadState gets the title's own HLS url, not the download option's url.
            restoreDownloadState(streamUrl)
        } else {
            binding.tvDownload.hide()
        }
    }

    private fun updateMyListButton() {
        // Only the top slot holds a drawable; 0 leaves the other three slots empty.
        binding.tvMyList.setCompoundDrawablesWithIntrinsicBounds(
            0, if (isInMyList) R.drawable.ic_added_to_list else R.drawable.ic_add_to_list, 0, 0
        )
    }

    private fun setupButtonListeners() {
        binding.tvDescription.setOnClickListener {
            val sheet = DescriptionBottomSheet()
            sheet.arguments = Bundle().apply {
                // The whole details object goes to the sheet as JSON; before details arrive, Gson
                // writes the text null.
                putString("dataJson", Gson().toJson(contentDetails))
                putInt("height", binding.viewBottomSheet.height)  // the sheets take the room below the player
            }
            sheet.show(childFragmentManager, "DescriptionBottomSheet")
        }

        binding.tvMyList.setOnClickListener {
            // Guests get the login dialog instead of a request.
            if (!CommonUtilsOld.isLoggedIn(requireContext())) {
                showLoginAlertDialogue()
                return@setOnClickListener
            }
            // Asks for the opposite of the current state; the icon changes only on success, using
            // the isFavorite value the server returned.
            videoDetailsViewModel.callUpdateMyListStatus2(contentDetails?.systemId, contentDetails?.contentType, !isInMyList) { rsp ->
                if (rsp.isSuccess) {
                    isInMyList = rsp.isFavorite
                    updateMyListButton()
                }
            }
        }

        binding.tvShare.setOnClickListener {
            // Does nothing until details have arrived.
            contentDetails?.let { ShareUtils.shareShort(requireContext(), it) }
        }

        binding.tvDownload.setOnClickListener {
            val details = contentDetails ?: return@setOnClickListener
            // A download under way opens its pause/resume menu; otherwise the quality is picked in the download sheet first.
            if (isDownloadInProgress()) {
                onEpisodeChanged(canPlay(details.isPremium, details.isTvod, details.systemId), null)
                return@setOnClickListener
            }
            val sheet = DownloadBottomSheet()
            sheet.arguments = Bundle().apply {
                // Only the download option is sent, as JSON.
                putString("dataJson", Gson().toJson(details.vod?.downloadOption))
                putInt("height", binding.viewBottomSheet.height)
            }
            sheet.show(childFragmentManager, "DownloadBottomSheet")
        }

        binding.tvVote.setOnClickListener {
            if (!CommonUtilsOld.isLoggedIn(requireContext())) {
                showLoginAlertDialogue()
                return@setOnClickListener
            }
            // A vote already given is taken back with NEUTRAL; otherwise the like/dislike dialog
            // opens.
            if (communicationViewModel.booleanFlag.value == true) {
                lifecycleScope.submitUserVote(
                    UserVoteTypes.NEUTRAL, userVoteViewModel, contentDetails?.systemId,
                    VideoDetailsFragmentSetupButtonListenersClosure5x1(this)
                )
                return@setOnClickListener
            }
            // The dialog gets the content id, the title, and the analytics title as the program
            // title.
            val dialog = UserVoteDialogFragment()
            dialog.arguments = Bundle().apply {
                putString(IntentHelper.contentIdKey, contentDetails?.systemId)
                putString(IntentHelper.contentTitleKey, contentDetails?.title)
                putString(IntentHelper.programTitleKey, contentDetails?.analytics?.title)
            }
            dialog.show(childFragmentManager, "UserVoteDialogFragment")
        }

        binding.tvComment.setOnClickListener {
            val height = binding.viewBottomSheet.height
            // The height is read at tap time and added to the arguments that newInstance made; if
            // those are null, no height is passed.
            CommentsBottomSheet.newInstance(contentDetails?.systemId, contentDetails?.title)
                .apply { arguments?.putInt("height", height) }
                .show(childFragmentManager, "CommentsBottomSheet")
        }

        binding.tvRemindMe.setOnClickListener {
            val details = contentDetails ?: return@setOnClickListener
            val id = details.systemId ?: return@setOnClickListener
            // Decided by isRemindMeOn from the last details answer: when on, the flag is removed,
            // and when off, one is added with the id and content type.
            if (details.isRemindMeOn) comingSoonViewModel.deleteRemindMeFlag(id)
            else comingSoonViewModel.addRemindMeFlag(RemindMeRequestData().apply {
                contentId = id
                contentType = details.contentType
            })
        }
    }

    fun setupViewPager(moreLikeResponse: MoreLikeListResponse?, tabItems: List<DetailsTabItems>?) {
        val details = contentDetails
        // Whether the title is multipart decides both the episodes tab and the program id passed
        // to the adapter.
        val multipart = CommonUtils.isVodMultipart(details)
        val tabs = tabItems ?: emptyList()
        // Episodes come first for a multipart title, then "more like this", then the related
        // widget tabs.
        val titles = mutableListOf<String>()
        if (multipart) titles.add(getString(R.string.episodes))
        titles.add(getString(R.string.more_like_this))
        // A tab with no name gets an empty title, which keeps the titles aligned with the tabs.
        tabs.forEach { titles.add(it.name ?: "") }

        // The page count is titles.size, so a multipart title with 2 widget tabs has 4 pages.
        binding.viewPager.adapter = AllWidgetAdapter(
            this,
            titles.size,
            moreLikeResponse,
            tabs,
            gson,
            details?.vod?.season ?: 1,
            // A multipart title is itself the program its episodes name.
            if (multipart) details?.vod?.programId ?: details?.id else null,
            this
        )
        // Titles are matched to pages by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // If the tab layout is already attached, the indicator colour is set now; otherwise it is
        // left to an attach-state listener.
        if (ViewCompat.isAttachedToWindow(binding.tabLayout)) {
            VideoDetailsFragmentThemeGenerator.setTabIndicatorColor(binding.tabLayout)
        } else {
            binding.tabLayout.addOnAttachStateChangeListener(
                VideoDetailsFragmentSetViewPagerAdapterInlinedDoOnAttachClosure(binding.tabLayout, this)
            )
        }
    }

    fun showLoginAlertDialogue() {
        // Playback pauses while the login dialog is up.
        bongoPlayer.pause()
        val listener = VideoDetailsFragmentShowLoginAlertDialogueClosure()
        // The fragment is handed to the listener through its field before the dialog is built.
        listener.fragment = this
        BDialog.Builder(childFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pl_nr)
            .setTitleText(getString(R.string.login_required))
            .setMessageText(getString(R.string.login_required_message))
            .setPositiveText(getString(R.string.login))
            .setNegativeText(getString(R.string.cancel_2))
            .setListener(listener)
            .build()
            .showDialog()
    }

    fun showPopupGracePlay() {
        // Unlike the login dialog, this one leaves the player running.
        BDialog.Builder(childFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pl_nr)
            .setTitleText(getString(R.string.grace_period_title))
            .setMessageText(getString(R.string.grace_period_msg))
            .setPositiveText(getString(R.string.ok))
            .setNegativeText(getString(R.string.cancel_2))
            .setListener(VideoDetailsFragmentShowPopupGracePlayClosure())
            .build()
            .showDialog()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Only the pause and resume download items are handled; returning false leaves other items
        // to the next handler.
        when (item?.itemId) {
            R.id.mPause -> pauseDownload()
            R.id.mResume -> resumeDownload()
            else -> return false
        }
        return true
    }
}
