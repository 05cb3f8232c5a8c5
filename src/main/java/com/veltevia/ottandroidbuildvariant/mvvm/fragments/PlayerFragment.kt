/*
 * Shared playback-screen behavior that concrete fragments extend by supplying the player, its
 * view, the stream data and the content details. The lifecycle callbacks drive the BongoPlayer:
 * onPause records whether it was playing, and onResume restores that state, refreshes the cast
 * controls and rebuilds the Google Cast setup. The casting route is chosen at runtime. When
 * MainApplication reports a Samsung cast service, the fragment observes the Samsung state machines
 * and runs TV discovery, connection and the remote player sheet; otherwise it drives a Google Cast
 * presenter that moves playback between the device and the cast session. Picture-in-picture,
 * fullscreen on rotation and a MediaSessionCompat for system media controls all share the static
 * isInPictureInPicture flag and the player view. A "finish_activity" broadcast, registered in
 * onCreate and unregistered in onDestroy, lets one player screen close another.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.app.Activity
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.mediarouter.app.MediaRouteButton
import androidx.viewbinding.ViewBinding
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.pages.VideoType
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.facebook.AppEventsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.VideoPlayInfo
import com.veltevia.ottandroidbuildvariant.chrome_cast.CastContract
import com.veltevia.ottandroidbuildvariant.chrome_cast.CastPresenter.CastPresenterImpl
import com.veltevia.ottandroidbuildvariant.chrome_cast.model.CastItem
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentVideoDetailsBinding
import com.veltevia.ottandroidbuildvariant.databinding.LayoutBottomsheetDataSaverBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.DataSaverThemeGenerator
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewFragment
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastConnectStateMachineSingleton
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastConnectStateObserver
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastConnectStates
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastLoader
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastMediaLauncherSingleton
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastPlayerBottomSheet
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastStateMachineSingleton
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastStateObserver
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastStates
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastTVSearch
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.google.android.exoplayer2.C
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.multiscreen.Service

/**
 * Base for player screens, parameterised by the view binding that the subclass inflates. It
 * receives Google Cast callbacks through CastContract.CastView and Samsung cast state changes
 * through the two observer interfaces, which it registers only when a Samsung cast service was
 * found.
 */
abstract class PlayerFragment<VB : ViewBinding>(
    inflate: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> VB
) : BaseViewFragment<VB>(inflate), CastContract.CastView, SamsungCastStateObserver,
    SamsungCastConnectStateObserver {
    private val logTag = "PlayerFragment"
    /**
     * Assigned in onViewCreated with a non-null assertion, so the layout must contain
     * exo_full_screen; reading it before onViewCreated throws.
     */
    private lateinit var fullScreenButton: ImageView
    /**
     * Samsung cast button. It is hidden or shown by updateCastButtonVisibility, and its background
     * is swapped by onStateChanged to reflect idle, connecting or connected.
     */
    private lateinit var castButton: ImageView
    /**
     * Nullable because the layout may lack exo_dog_overlay; it is hidden while in
     * picture-in-picture.
     */
    private var overlayView: FrameLayout? = null
    private lateinit var backButton: ImageView
    /**
     * Set true in onStop and false in onResume. onPictureInPictureModeChanged reads it to tell a
     * closed PIP window with a stopped host apart from a normal return to full size.
     */
    private var wasStopped = false
    /**
     * Discovery helper obtained when the TV list dialog opens; onDestroy and the connect-state
     * callback stop its search.
     */
    private var tvSearch: SamsungCastTVSearch? = null
    private var selectedService: Service? = null
    /**
     * Captured from player.isPlaying in onPause, or set through setResumePlayback, so onResume
     * knows whether to restart playback or keep the player paused.
     */
    private var wasPlaying = false
    /**
     * Bit flags combined with OR: play/pause toggle, play and pause. They are the actions
     * published when the media session is first set up.
     */
    val mediaActions: Long =
        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE
    /**
     * mediaActions plus skip next and skip previous, as one bit mask.
     */
    val supportedActions: Long =
        mediaActions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS

    var videoUrl: String? = null
    /**
     * 1 while setFullscreenMode(true) is in effect, 0 otherwise.
     */
    var fullscreenState = 0
    /**
     * Created only on the Google Cast route of updateCastButtonVisibility, so it stays null when a
     * Samsung service was found; callers use safe calls.
     */
    var castPresenter: CastPresenterImpl? = null
        private set
    private var castItem: CastItem? = null
    /**
     * Non-null only when the subclass's binding is a FragmentVideoDetailsBinding; every media
     * route button access goes through it with safe calls, so other layouts simply skip those
     * steps.
     */
    var videoDetailsBinding: FragmentVideoDetailsBinding? = null
        private set
    private var mediaSession: MediaSessionCompat? = null

    /**
     * Supplied by the subclass. The stream URL, title, thumbnail and current item feed both
     * casting routes and the local reload in onCastSessionUnavailable.
     */
    abstract val playerView: BongoPlayerView?
    abstract val contentTitle: String?
    abstract val thumbnailUrl: String?
    abstract val streamUrl: String?
    abstract val currentItem: PlayListItem?
    abstract fun getContentDetails(): ContentDetailsResponse?
    abstract override fun getPlayer(): BongoPlayer
    /**
     * Set in onDestroyView before super runs, so MediaSessionCallback stops touching the player
     * view once the view is gone while the session may still deliver play or pause.
     */
    private var isViewDestroyed: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A type check instead of a plain cast, so subclasses with other layouts still work and
        // simply get a null videoDetailsBinding.
        videoDetailsBinding = if (binding is FragmentVideoDetailsBinding) {
            binding as FragmentVideoDetailsBinding
        } else {
            null
        }

        // The back, fullscreen and Samsung cast views are asserted non-null, so any layout used
        // with this class must define ivBack, exo_full_screen and btSamsungCast.
        backButton = view.findViewById<ImageView>(R.id.ivBack)!!
        overlayView = view.findViewById<FrameLayout>(R.id.exo_dog_overlay)
        fullScreenButton = view.findViewById<ImageView>(R.id.exo_full_screen)!!
        castButton = view.findViewById<ImageView>(R.id.btSamsungCast)!!
    }

    abstract override fun isDrmEnabled(): Boolean

    override fun getPlayerView2(): BongoPlayerView? {
        return playerView
    }

    /**
     * When a Samsung cast service was found, it returns null so the Google Cast route button is
     * not handed to the cast presenter; otherwise it returns the route button from the video
     * details binding, which is itself null for other bindings.
     */
    override fun getMediaRouteButton(): MediaRouteButton? {
        if (MainApplication.getInstance().isCastServiceFound()) {
            return null
        }
        return videoDetailsBinding?.viewMediaRouteButton?.btnMediaRoute
    }

    /**
     * Called on every onResume. It decides between no cast button, the Samsung button and the
     * Google media route button, and wires the click handling for whichever one is shown.
     */
    open fun updateCastButtonVisibility() {
        val shouldShowCast = CommonUtilsOld.isCastSupported()

        // Either the device lacks cast support or remote config turned Chromecast off; both
        // buttons are hidden and no listeners are set.
        if (!shouldShowCast || !DynamicConfigUtils.chromeCastEnabled) {
            videoDetailsBinding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = View.GONE
            castButton.visibility = View.GONE
            return
        }

        if (MainApplication.getInstance().isCastServiceFound()) {
            // Show Samsung Cast button
            videoDetailsBinding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = View.GONE
            castButton.visibility = View.VISIBLE

            // The player's own Samsung cast trigger. A CONNECTED state reopens the remote player
            // sheet; IDLE starts a new cast. Any other state, such as CONNECTING, is ignored, so
            // repeated taps during a connection do nothing.
            player.setSamsungCastListener {
                if (SamsungCastStateMachineSingleton.getInstance().getState() == SamsungCastStates.CONNECTED) {
                    showCastPlayerSheet()
                } else if (SamsungCastStateMachineSingleton.getInstance().getState() == SamsungCastStates.IDLE) {
                    // Cast content is cleared before a new cast starts. With the CHROM_CAST
                    // feature enabled, playback is paused and a message is shown instead of
                    // listing TVs.
                    RMemory.setCastContent(null)
                    if (DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.CHROM_CAST)) {
                        stopPlaybackForCast()
                    } else {
                        showTvListDialog(activity)
                    }
                }
            }

        } else {
            // Show Google Cast button
            castButton.visibility = View.GONE
            videoDetailsBinding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = View.VISIBLE

            // The listener's return value is the inverse of shouldRedirect: with the CHROM_CAST
            // feature on, playback is stopped and false is returned; with it off, true is returned
            // and nothing else happens.
            videoDetailsBinding?.viewMediaRouteButton?.btnMediaRoute?.setClickActionListener {
                RMemory.setCastContent(null)
                val shouldRedirect = DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.CHROM_CAST)

                if (shouldRedirect) {
                    stopPlaybackForCast()
                }

                return@setClickActionListener !shouldRedirect
            }

            // Setup Cast player
            val userId = preferencesHelper.getUserId()
            // Rebuilt on each resume together with a fresh presenter; getCastItem fills in the URL
            // and title from this item when the presenter asks for it.
            castItem = CastItem(false, userId)
            castPresenter = CastPresenterImpl(this@PlayerFragment)
        }
    }

    /**
     * Reports a "start" VOD play event to the app's events tracker and to the Facebook helper,
     * using the player's position and duration in whole seconds.
     */
    fun sendPlayAnalytics() {
        val userInfo = CommonUtilsOld.getUserInfo(requireContext())
        val contentData = ContentMapper.toDetailedAnalyticsData(getContentDetails())

        // Prepare VideoPlayInfo
        val videoPlayInfo = if (player.duration != C.TIME_UNSET) {
            val currentPositionSec = player.currentPosition / 1000
            val durationSec = player.duration / 1000
            VideoPlayInfo(
                "start",
                "vod",
                currentPositionSec.toInt(),
                durationSec.toInt(),
                ((currentPositionSec.toFloat() / durationSec) * 100F).toDouble()
            )
        } else {
            VideoPlayInfo("start", "vod", 0, 0, 0.0)
        }

        // Track events
        val eventsTracker = EventsTracker
        eventsTracker.trackVideoPlay(
            PageInfo(AnalyticsUtils.buildPageTitle("content", getContentDetails()?.analytics?.title), "content"),
            userInfo,
            contentData,
            videoPlayInfo,
            null
        )

        // Facebook analytics
        val facebook = AppEventsHelper
        facebook.trackEventVideoPlayback(userInfo, contentData, videoPlayInfo, null)
        facebook.trackEventViewContent(userInfo, contentData)
    }

    /**
     * The presenter pulls the item through this method. The URL and title are refreshed on every
     * call so the current stream is sent, and it returns null when the Google Cast route never
     * created the item.
     */
    override fun getCastItem(): CastItem? {
        castItem?.url = streamUrl
        castItem?.title = currentItem?.title
        return castItem
    }

    /**
     * Path taken instead of casting when the CHROM_CAST feature flag redirects. It pauses local
     * playback, shows the "others" message and records a subscription-status event.
     */
    open fun stopPlaybackForCast() {
        player.pause()
        showMessage("others")
        EventsTracker.trackSubscriptionStatus(CommonUtilsOld.getUserInfo(activity), false, true)
    }

    override fun onResume() {
        super.onResume()
        wasStopped = false

        // wasPlaying comes from onPause or setResumePlayback. A player that was paused before the
        // fragment left the screen stays paused after returning.
        if (wasPlaying) {
            player.onResume()
            player.play()
        } else {
            player.onPause()
        }
        // Cast visibility is recomputed on every resume, because the Samsung service flag and
        // remote config may have changed while the fragment was in the background.
        ActivityCompat.invalidateOptionsMenu(activity)
        updateCastButtonVisibility()
    }

    // Need this to properly handle orientation change
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The layout is adjusted before super, so the player height and fullscreen flags are
        // already set for the new orientation when the base class handles the change.
        handleConfigurationChange(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Switches between fullscreen and inline layout. The player height becomes MATCH_PARENT in
     * landscape and in any orientation other than portrait; in portrait it becomes the width-based
     * height from getVideoHeight.
     */
    open fun onOrientationChanged(newConfig: Configuration) {
        if (playerView == null) return
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                setFullscreenMode(true)
                fullScreenButton.setImageResource(R.drawable.exo_controls_fullscreen_exit)

                val playerViewLayoutParams = playerView!!.layoutParams
                if (playerViewLayoutParams != null) {
                    playerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                setFullscreenMode(false)
                fullScreenButton.setImageResource(R.drawable.exo_controls_fullscreen_enter)

                val layoutParams = playerView!!.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = getVideoHeight(activity)
                }
            }

            else -> {
                setFullscreenMode(false)
                fullScreenButton.setImageResource(R.drawable.exo_controls_fullscreen_exit)

                val playerViewLayoutParams = playerView!!.layoutParams
                if (playerViewLayoutParams != null) {
                    playerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        // The ads controller receives the new height value, which is MATCH_PARENT (-1) outside
        // portrait and the pixel height in portrait.
        playerView?.let {
            if (it.layoutParams != null) {
                player?.bongoAmpAdsController?.onOrientationChanged(it.layoutParams.height)
            }
        }
    }

    /**
     * Returns 9/16 of the screen width in pixels, truncated. For a 1080 px wide screen, 1080 ×
     * 0.5625 = 607.5, which gives 607. It returns -1 when there is no context.
     */
    open fun getVideoHeight(activity: Context?): Int {
        var height = -1
        if (activity != null) {
            val metrics = activity.resources.displayMetrics
            height = (metrics.widthPixels.toFloat() * 0.5625).toFloat().toInt()
        }
        return height
    }

    override fun onPause() {
        // Recorded before the player is paused, so onResume can restore the pre-pause state.
        wasPlaying = player.isPlaying

        // Entering picture-in-picture also pauses the activity. On N and later, playback keeps
        // running when the host is in PIP; below N, PIP is unavailable and the player is always
        // paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If this is an activity in PIP mode, don't pause playback.
            if (activity?.isInPictureInPictureMode != true) {
                player?.onPause()
            }
        } else {
            player?.onPause()
        }

        super.onPause()
    }

    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
    }

    override fun onNetworkUnavailable() {
        super.onNetworkUnavailable()
    }

    override fun onStop() {
        super.onStop()

        // Read by onPictureInPictureModeChanged. When a PIP window is closed, the host is stopped
        // and this flag lets the orientation be reset.
        wasStopped = true

        // Stopping while in picture-in-picture means the PIP window went away, so the player is
        // released instead of being kept for a resume.
        if (isInPictureInPicture) {
            player?.onDestroy()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        // Flagged before super so media session callbacks arriving during teardown skip view work.
        isViewDestroyed = true
        super.onDestroyView()
        player?.onDestroy()
    }

    override fun onDestroy() {
        // Pairs with registerFinishReceiver in onCreate. The fragment's whole lifetime is covered,
        // so broadcasts are received even while the view is gone.
        activity?.unregisterReceiver(finishActivityReceiver)

        castPresenter?.clear()
        tvSearch?.let {
            it.stopSearch()
        }
        // An open Samsung connection is ended together with the screen, and both observers are
        // removed, because the state machines are singletons that would otherwise keep referencing
        // this fragment.
        if (SamsungCastStateMachineSingleton.getInstance().getState() == SamsungCastStates.CONNECTED) {
            disconnectCast()
        }
        SamsungCastStateMachineSingleton.getInstance().removeObserver(this)
        SamsungCastConnectStateMachineSingleton.getInstance().removeObserver(this)
        super.onDestroy()
    }

    /**
     * Handles the "finish_activity" broadcast. "VOD" closes a hosting VideoDetailsActivity2,
     * "LIVE" closes a hosting LiveVideoActivity, and "PIP_WINDOW" closes the host only while
     * isInPictureInPicture is set. The extras are asserted non-null, so senders must always attach
     * activity_name, as sendFinishActivityBroadcast does.
     */
    private val finishActivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "finish_activity") {
                val activityName = intent.extras!!.getString("activity_name")

                if (activity is VideoDetailsActivity2 && "VOD" == activityName) {
                    activity?.finish()
                }

                if (activity is LiveVideoActivity && "LIVE" == activityName) {
                    activity?.finish()
                }

                if ("PIP_WINDOW" == activityName && isInPictureInPicture) {
                    activity?.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the broadcast below is sent, so this fragment receives its own "VOD"
        // message too. Because its host is a LiveVideoActivity, that message does not finish it;
        // only VOD screens close.
        registerFinishReceiver()

        if (activity is LiveVideoActivity) {
            sendFinishActivityBroadcast("VOD")
        }

        // Samsung observers are added only when the service exists. onDestroy removes them
        // unconditionally, which is harmless when they were never added.
        if (MainApplication.getInstance().isCastServiceFound()) {
            SamsungCastStateMachineSingleton.getInstance().addObserver(this)
            SamsungCastConnectStateMachineSingleton.getInstance().addObserver(this)
        }
    }

    fun registerFinishReceiver() {
        activity?.registerReceiver(
            finishActivityReceiver, IntentFilter("finish_activity")
        )
    }

    /**
     * The token is passed on as the buffered position. It only acts on N and later while the host
     * is in PIP: the controller is hidden and kept from auto-showing, and the session reports a
     * paused state at the current position.
     */
    fun updatePipState(token: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val isPipMode = activity?.isInPictureInPictureMode == true

            if (isPipMode) {
                // On PIP, hide player's default controller.
                if (playerView != null) {
                    playerView!!.setControllerAutoShow(false)
                    playerView!!.hideController()
                }

                updatePlaybackState(
                    PlaybackStateCompat.STATE_PAUSED,
                    player.currentPosition.toInt(),
                    token
                )
            }
        }
    }

    fun handleConfigurationChange(newConfig: Configuration) {
        onOrientationChanged(newConfig)
    }

    override fun onPictureInPictureModeChanged(isPipModeActivated: Boolean) {
        super.onPictureInPictureModeChanged(isPipModeActivated)
        // Controls are hidden in PIP and allowed to auto-show again when leaving it. The static
        // flag is updated for all instances because onStop and the finish receiver read it.
        setControllerVisibility(!isPipModeActivated)

        // Show/hide right controllers
        isInPictureInPicture = isPipModeActivated
        backButton.visibility = if (isPipModeActivated) View.GONE else View.VISIBLE
        overlayView?.visibility = if (!isPipModeActivated) View.VISIBLE else View.GONE

        // If PIP mode is closed and activity is stopped, we should return
        // back to portrait screen orientation.
        if (!isPipModeActivated && wasStopped) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
    }

    /**
     * On N and later, with the system PIP feature present, it hides the controller first and
     * enters PIP, using PictureInPictureParams on O and later. It returns right after the request;
     * every other case falls through to the error log.
     */
    fun enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val hasPip: Boolean = activity
                ?.packageManager
                ?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true
            if (hasPip) {
                playerView?.hideController()
                playerView?.setControllerAutoShow(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                } else {
                    activity?.enterPictureInPictureMode()
                }
                return
            }
        }
        Log.e(
            "PIP", "Device is not support Picture-in-Picture"
        )
    }

    /**
     * Publishes a new state but reuses the actions already set on the session, so it does nothing
     * until setupMediaSession has created a session with an initial playback state. With a null
     * session, controller or state, the update is skipped.
     */
    fun updatePlaybackState(state: Int, currentProgress: Int, bufferedProgress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val actions: Number? =
                if (mediaSession != null && mediaSession!!.controller != null)
                    mediaSession?.controller?.playbackState?.actions
                else null

            if (actions != null) {
                setPlaybackState(state, actions.toLong(), currentProgress, bufferedProgress)
            }
        }
    }

    /**
     * The argument is used as the buffered position; the playback position is always read from the
     * player.
     */
    fun setPlayingState(currentProgress: Int) {
        updatePlaybackState(
            PlaybackStateCompat.STATE_PLAYING, player.currentPosition.toInt(), currentProgress
        )
    }

    fun setPlaybackState(
        state: Int, actions: Long, position: Int, bufferedProgress: Int
    ) {
        // Playback speed is fixed at 1.0. Position and buffered values arrive as Int and are
        // widened to Long for the builder.
        val playbackStateBuilder =
            PlaybackStateCompat.Builder().setActions(actions)
                .setBufferedPosition(bufferedProgress.toLong()) // Buffered progress
                .setState(state, position.toLong(), 1.0f) // Playback speed

        mediaSession?.setPlaybackState(playbackStateBuilder.build())
    }

    /**
     * playerView is asserted non-null here, so callers need a live view; MediaSessionCallback
     * guards this with isViewDestroyed.
     */
    fun setControllerVisibility(isControllerVisible: Boolean) {
        if (isControllerVisible) {
            playerView!!.setControllerAutoShow(true)
        } else {
            playerView!!.hideController()
            playerView!!.setControllerAutoShow(false)
        }
    }

    /**
     * Creates a session bound to the activity, makes its controller the activity's media
     * controller, sets the display title and routes play and pause commands to
     * MediaSessionCallback. The initial state uses mediaActions, and later updatePlaybackState
     * calls keep those actions. If the activity is null, no session is created and all later
     * session updates are skipped.
     */
    fun setupMediaSession(currentProgress: Int, contentTitle: String?) {
        mediaSession = activity?.let { MediaSessionCompat(it, logTag) }
        mediaSession?.isActive = true

        activity?.let { MediaControllerCompat.setMediaController(it, mediaSession!!.controller) }

        val builder = MediaMetadataCompat.Builder().putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, contentTitle
        ).build()
        mediaSession?.setMetadata(builder)

        mediaSession?.setCallback(MediaSessionCallback(player))

        // The initial state mirrors the player at the moment of setup, with currentProgress as the
        // buffered position.
        val currentState =
            if (player.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        setPlaybackState(
            currentState, mediaActions, player.currentPosition.toInt(), currentProgress
        )
    }

    open fun hideSystemUi(decorView: View?) {
        if (decorView == null) {
            return
        }
        // Hide system UI components
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Receives play and pause from the system media controls, such as PIP window buttons, and
     * forwards them to the player it was built with.
     */
    inner class MediaSessionCallback(private val sessionPlayer: BongoPlayer?) :
        MediaSessionCompat.Callback() {
        /**
         * Fixed value sent as the buffered position on every state update from this callback.
         */
        private val bufferedPosition: Int = 1

        override fun onPlay() {
            super.onPlay()

            if (sessionPlayer == null) return

            sessionPlayer.play()

            // The player is driven even after the view is destroyed, but controller and session
            // updates run only while the view exists.
            if (!isViewDestroyed) {
                setControllerVisibility(false)
                updatePlaybackState(
                    PlaybackStateCompat.STATE_PLAYING,
                    sessionPlayer.currentPosition.toInt(),
                    bufferedPosition
                )
            }
        }

        override fun onPause() {
            super.onPause()
            if (sessionPlayer == null) return

            sessionPlayer.pause()

            if (!isViewDestroyed) {
                setControllerVisibility(false)
                updatePlaybackState(
                    PlaybackStateCompat.STATE_PAUSED,
                    sessionPlayer.currentPosition.toInt(),
                    bufferedPosition
                )
            }
        }
    }

    /**
     * Finds the decor view and action bar from the host. An AppCompatActivity provides its support
     * action bar in actionBar, while a plain Activity provides its platform bar in the variable
     * named supportActionBar. Without a player view, or with neither host type, decorView stays
     * null and the system UI calls do nothing.
     */
    open fun setFullscreenMode(fullscreenMode: Boolean) {
        val decorView: View?
        var actionBar: ActionBar? = null
        var supportActionBar: android.app.ActionBar? = null

        if (playerView != null) {
            if (activity is AppCompatActivity) {
                val activity = activity as AppCompatActivity?
                decorView = activity!!.window.decorView
                actionBar = activity.supportActionBar
            } else if (activity is Activity) {
                val activityInFragment = activity as Activity?
                decorView = activityInFragment?.window?.decorView
                supportActionBar = activityInFragment?.actionBar
            } else {
                decorView = null
            }
        } else {
            decorView = null
        }


        // Whichever bar was found is hidden or shown; fullscreenState records the mode as 1 or 0.
        if (fullscreenMode) {
            if (actionBar != null) {
                actionBar.hide()
            }
            if (supportActionBar != null) {
                supportActionBar.hide()
            }
            hideSystemUi(decorView)
            fullscreenState = 1
        } else {
            if (actionBar != null) {
                actionBar.show()
            }
            if (supportActionBar != null) {
                supportActionBar.show()
            }

            showSystemUi(decorView)
            fullscreenState = 0
        }
    }

    /**
     * Resets the system UI flags to only LAYOUT_STABLE, which clears the hide and immersive flags
     * set by hideSystemUi.
     */
    open fun showSystemUi(decorView: View?) {
        if (decorView == null) return

        // We're going to put the system UI back to its normal state. We're using LAYOUT_STABLE so we
        // don't change the layout of the screen when we show the status bars again.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    /**
     * Read by every PlayerFragment's finishActivityReceiver, the sender's own included.
     */
    fun sendFinishActivityBroadcast(activityName: String) {
        val intent = Intent("finish_activity")
        intent.putExtra("activity_name", activityName)
        activity?.sendBroadcast(intent)
    }

    /**
     * Overrides the state captured in onPause, so the next onResume plays or stays paused as
     * requested.
     */
    fun setResumePlayback(shouldPlay: Boolean) {
        wasPlaying = shouldPlay
    }

    // Kept as an empty hook.
    fun onContentInfoChanged(s: String, s1: String, s2: String) {
    }

    /**
     * Returns early when remote config disables data saver or when the host is in PIP. The first
     * time, it asks the user; after a choice has been stored, it only reapplies data saver mode to
     * the player when that mode is on.
     */
    fun showDataSaverPromptIfNeeded() {
        if (!DynamicConfigUtils.dataSaverEnabled) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (activity?.isInPictureInPictureMode == true) {
                return
            }
        }
        if (!preferencesHelper.isDataSaverModeSet()) {
            showDataSaverDialog(null, resources.getString(R.string.turn_on_data_saver_mode), true, null)
        } else if (preferencesHelper.isDataSaverMode()) {
            player.setDataSaverMode(true)
        }
    }

    /**
     * Builds a themed bottom sheet for both prompts. isDataSaverTurnOnDialog picks whether Yes and
     * No turn data saver on and off, or leave the quality dialog flow. Any failure while building
     * or showing it is printed and swallowed.
     */
    private fun showDataSaverDialog(
        message: String?,
        subMessage: String?,
        isDataSaverTurnOnDialog: Boolean,
        videoQuality: String?
    ) {
        try {
            val dataSaverBinding = LayoutBottomsheetDataSaverBinding.inflate(layoutInflater)
            val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
            DataSaverThemeGenerator(dataSaverBinding).applyTheme()
            dataSaverBinding.txtMessage.text = message
            dataSaverBinding.subTxtMessage.text = subMessage

            // In the quality flow, Yes turns data saver off in preferences. The player itself is
            // switched only when a video quality was given, and in that case the quality dialog is
            // also closed.
            dataSaverBinding.btnYes.setOnClickListener {
                if (isDataSaverTurnOnDialog) {
                    preferencesHelper.setDataSaverMode(true)
                    player.setDataSaverMode(true)
                } else {
                    preferencesHelper.setDataSaverMode(false)
                    if (!TextUtils.isEmpty(videoQuality)) {
                        player.setDataSaverMode(false)
                        player.dismissQualityDialog()
                    }
                }
                // Yes and No both mark the choice as made, so showDataSaverPromptIfNeeded stops
                // asking. The cancel icon does not, so the prompt returns next time.
                if (!preferencesHelper.isDataSaverModeSet()) {
                    preferencesHelper.setDataSaverModeSet()
                }
                dialog.dismiss()
            }

            dataSaverBinding.btnNo.setOnClickListener {
                if (isDataSaverTurnOnDialog) {
                    preferencesHelper.setDataSaverMode(false)
                    player.setDataSaverMode(false)
                } else {
                    player.dismissQualityDialog()
                }
                if (!preferencesHelper.isDataSaverModeSet()) {
                    preferencesHelper.setDataSaverModeSet()
                }
                dialog.dismiss()
            }

            dataSaverBinding.ibCancel.setOnClickListener {
                player.dismissQualityDialog()
                dialog.dismiss()
            }

            dialog.setContentView(dataSaverBinding.root)
            // Outside touches cannot close the sheet, so the user must pick Yes, No or the cancel
            // icon.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the Samsung TV picker. It stops with a toast when offline and otherwise starts
     * discovery on a background thread, then moves the cast state machine to CONNECTING while the
     * list is shown.
     */
    private fun showTvListDialog(context: Context?) {
        if (context == null) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            viewUtils.showShortToast("No Network Connection")
            return
        }
        val lstDeviceListDialog = Dialog(context)
        lstDeviceListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        lstDeviceListDialog.setContentView(
            inflater.inflate(
                R.layout.layout_cast_tvlist, null, false
            )
        )
        lstDeviceListDialog.setCancelable(true)

        val imgCastIcon = lstDeviceListDialog.findViewById<View>(R.id.imgCastIcon) as ImageView
        val castAnimation = ResourcesCompat.getDrawable(
            resources, R.drawable.casting_icon_animation, null
        ) as AnimationDrawable
        imgCastIcon.background = castAnimation
        castAnimation.start()

        tvSearch = SamsungCastTVSearch.getInstance(context)
        val lstTVList = lstDeviceListDialog.findViewById<View>(R.id.tvList) as ListView
        // The list uses the search helper's adapter, so devices found by the background search
        // appear as they arrive.
        lstTVList.adapter = tvSearch?.tvListAdapter

        // Discovery runs on its own thread so the dialog can show at once.
        object : Thread() {
            override fun run() {
                startTvSearch()
            }
        }.start()

        lstDeviceListDialog.show()

        SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.CONNECTING)

        // Picking a TV records its name and hands the service to the media launcher. This
        // dismisses the dialog but does not cancel it, so the cancel listener below does not reset
        // the state.
        lstTVList.setOnItemClickListener { parent, view, position, id ->
            selectedService = parent.getItemAtPosition(position) as Service
            SamsungCastStateMachineSingleton.getInstance().setConnectedTvName(selectedService?.getName())
            lstDeviceListDialog.dismiss()
            SamsungCastMediaLauncherSingleton.getInstance(activity).setService(selectedService)
        }

        // A long press calls remove on that service entry and consumes the event, so no item click
        // follows.
        lstTVList.setOnItemLongClickListener { parent, view, position, id ->
            val device: Service = parent.getItemAtPosition(position) as Service
            device.remove()
            true
        }

        // Runs only on cancel, for example back or an outside tap. It stops a running search and
        // returns the state machine to IDLE unless a connection was already made.
        lstDeviceListDialog.setOnCancelListener(DialogInterface.OnCancelListener { dialog: DialogInterface? ->
            if (tvSearch != null && tvSearch!!.isSearching()) {
                tvSearch?.stopSearch()
            }

            if (SamsungCastStateMachineSingleton.getInstance().getState() != SamsungCastStates.CONNECTED) {
                SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.IDLE)
            }
        })

    }

    private fun startTvSearch() {
        tvSearch?.startSearch(false, activity)
    }

    /**
     * Shows the connected TV's name from the state machine with a Disconnect button, which ends
     * the Samsung session and closes the dialog.
     */
    private fun showCastDisconnectDialog(context: Context?) {
        if (context == null) {
            return
        }
        val lstDeviceListDialog = Dialog(context)
        lstDeviceListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        lstDeviceListDialog.setContentView(
            inflater.inflate(
                R.layout.layout_cast_disconnect_tv, null, false
            )
        )
        lstDeviceListDialog.setCancelable(true)

        val txtConnectedTVName = lstDeviceListDialog.findViewById<View>(R.id.txtConnectedTVName) as TextView
        txtConnectedTVName.text = SamsungCastStateMachineSingleton.getInstance().getConnectedTvName()

        lstDeviceListDialog.show()
        val btnDisconnect = lstDeviceListDialog.findViewById<View>(R.id.btnDisconnect) as Button
        btnDisconnect.setOnClickListener(View.OnClickListener { v: View? ->
            disconnectCast()
            lstDeviceListDialog.dismiss()
        })
    }

    /**
     * Looks up the remote player sheet by its tag. An existing sheet gets the current thumbnail
     * and title and its dialog is shown again; otherwise a new sheet is created whose stop action
     * opens the disconnect dialog.
     */
    private fun showCastPlayerSheet() {
        val castSheet = activity?.supportFragmentManager?.findFragmentByTag("SamsungCastPlayerBottomSheet")
        if (castSheet != null) {
            val bottomSheet = activity?.supportFragmentManager?.findFragmentByTag("SamsungCastPlayerBottomSheet") as SamsungCastPlayerBottomSheet
            bottomSheet.imageUrl = thumbnailUrl
            bottomSheet.subtitle = contentTitle

            bottomSheet.dialog?.show()
        } else {
            val bottomSheet = SamsungCastPlayerBottomSheet()
            bottomSheet.samsungCastPlayerBottomSheetListener = (object : SamsungCastPlayerBottomSheet.SamsungCastPlayerBottomSheetListener {
                override fun onStopCasting() {
                    showCastDisconnectDialog(activity)
                }
            })
            bottomSheet.imageUrl = thumbnailUrl
            bottomSheet.subtitle = contentTitle

            activity?.let {
                bottomSheet.show(
                    it.supportFragmentManager,
                    "SamsungCastPlayerBottomSheet"
                )
            }
        }
    }

    /**
     * The same tag as showCastPlayerSheet; it does nothing when no sheet was added.
     */
    private fun dismissCastSheet() {
        if (activity?.supportFragmentManager?.findFragmentByTag("SamsungCastPlayerBottomSheet") != null) {
            val castSheet = activity?.supportFragmentManager?.findFragmentByTag("SamsungCastPlayerBottomSheet") as SamsungCastPlayerBottomSheet

            castSheet.dismiss()
        }
    }

    private fun disconnectCast() {
        SamsungCastMediaLauncherSingleton.getInstance(activity).disconnect()
    }

    /**
     * Google Cast callbacks are ignored on the Samsung route, so they cannot reveal the media
     * route button there.
     */
    override fun onCastDevicesAvailable() {
        if (MainApplication.getInstance().isCastServiceFound()) {
            return
        }
        videoDetailsBinding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = View.VISIBLE
    }

    override fun onNoCastDevices() {
        if (MainApplication.getInstance().isCastServiceFound()) {
            return
        }
        // When no cast devices are found, the route button is hidden only for subscribed users or
        // builds that hide it; otherwise it keeps its current visibility.
        if (SubsUtils.isSubscribed() || BuildUtils.shouldHideCastButton()) {
            videoDetailsBinding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = View.GONE
        }
    }

    /**
     * Once a Google Cast session starts, the current item is loaded on the receiver, the local
     * player is muted and its settings are hidden. This requires a presenter, so it does nothing
     * on the Samsung route.
     */
    override fun onCastSessionAvailable() {
        if (castPresenter != null && DynamicConfigUtils.chromeCastEnabled) {
            castPresenter?.loadItem(currentItem)
            player?.let {
                it.player?.audioComponent?.volume = 0f
            }
            player.showSettings(false)
        }
    }

    /**
     * Returns playback to the device unless the host is finishing or destroyed. DRM content
     * reloads the PlayListItem, together with videoUrl when video ads are on; other content
     * reloads the plain stream URL.
     */
    override fun onCastSessionUnavailable() {
        if (activity?.isDestroyed != true && activity?.isFinishing != true) {
            if (isDrmEnabled()) {
                val currentItem = currentItem

                if (currentItem != null) {
                    if (DynamicConfigUtils.videoAdsEnabled && videoUrl != null) {
                        player.load(currentItem, videoUrl)
                    } else {
                        player.load(currentItem)
                    }
                }
            } else {
                val streamUrl = streamUrl
                if (streamUrl != null) {
                    player.load(streamUrl)
                }
            }
            player.setContentTitle(currentItem?.title)

            // Resumes locally where the receiver left off, using 0 when the cast position is
            // unavailable.
            if (castPresenter?.castPlayer != null) {
                val castPosition = castPresenter?.castPlayer?.currentPosition
                player.seek(castPosition ?: 0L)
            }

            player.play()

            // Restores the volume and settings that onCastSessionAvailable muted and hid.
            player?.player?.audioComponent!!.volume = 100f
            player.showSettings(true)
        }
    }

    /**
     * Static across all PlayerFragment instances, so a fragment in a new screen sees the PIP state
     * set by another.
     */
    companion object {
        @JvmField
        var isInPictureInPicture = false
    }

    /**
     * Reflects the Samsung cast state on the cast button. IDLE also moves the connect state to
     * DISCONNECTED, which onConnectStateChanged handles by dismissing the loader and the cast
     * sheet.
     */
    override fun onStateChanged(state: SamsungCastStates?) {
        when (state) {
            SamsungCastStates.IDLE -> {
                castButton.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.cast_white_idle, null
                )
                SamsungCastConnectStateMachineSingleton.getInstance()
                    .setState(SamsungCastConnectStates.DISCONNECTED)
            }

            SamsungCastStates.CONNECTING -> {
                // Show the connecting animation
                val castAnimation = ResourcesCompat.getDrawable(
                    resources, R.drawable.casting_menu_item_animation, null
                ) as AnimationDrawable
                castButton.background = castAnimation
                castAnimation.start()
            }

            SamsungCastStates.CONNECTED -> {
                castButton.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.cast_white_conneted, null
                )

                // Local playback is paused and its position, in milliseconds, is sent so the TV
                // starts from the same point as a VOD item.
                player.pause()

                val position = player.currentPosition.toInt()

                // Launch the media on the connected Samsung Cast device
                SamsungCastMediaLauncherSingleton.getInstance(activity)
                    .loadMedia(streamUrl, contentTitle, thumbnailUrl, position, VideoType.vod)
            }

            else -> {
            }
        }
    }

    /**
     * DISCONNECTED closes the Samsung loader and the remote player sheet; CONNECTED ends any TV
     * discovery still running.
     */
    override fun onConnectStateChanged(state: SamsungCastConnectStates?) {
        when (state) {
            SamsungCastConnectStates.DISCONNECTED -> {
                SamsungCastLoader.getInstance(activity).dismiss()
                dismissCastSheet()
            }

            SamsungCastConnectStates.CONNECTED -> {
                tvSearch?.stopSearch()
            }

            else -> {
            }
        }
    }
}
