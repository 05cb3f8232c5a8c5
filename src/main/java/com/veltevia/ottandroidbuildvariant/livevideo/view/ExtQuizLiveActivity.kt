/*
 * Plays a live channel stream in the player view while a transparent WebView on top of it loads a
 * quiz page. onCreate inflates the layout and then init runs these steps in order: read the
 * channel slug from the intent, create the presenter (which requests channel info at once), load
 * the web page with the user's access token appended, and build the player. The presenter answers
 * through showContentDetails, which either asks for login or calls showContent. showContent checks
 * the token's username, builds a playlist item from the feed source and passes it to playVideo,
 * with or without a pre-roll ad tag. onResume and onPause register and unregister the network
 * receiver and resume and pause the player as a pair.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.RabbitHoleLoginRes
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.facebook.AppEventsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.VideoPlayInfo
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraMapper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraUtils
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.ActivityExtQuizLiveVideoBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.livevideo.LiveVideoContact
import com.veltevia.ottandroidbuildvariant.livevideo.presenter.ExternalLiveVideoPresenterImpl
import com.veltevia.ottandroidbuildvariant.network.NetworkCall
import com.veltevia.ottandroidbuildvariant.ui.ads.AdsUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.NetworkStateReceiver
import com.veltevia.ottandroidbuildvariant.utils.TokenUtils
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import com.mirevio.bongoplayerlib.model.PlayListItemType

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ExtQuizLiveActivity : Hilt_ExtQuizLiveActivity(), View.OnClickListener,
    LiveVideoContact.ExtLiveVideoView, NetworkStateReceiver.NetworkStateReceiverListener {
    private var bongoId: String? = null
    /**
     * Set to true by createPresenter and back to false at the end of showContent; while it is
     * true, an API error or a subscription redirect closes this screen instead of leaving it
     * empty.
     */
    private var isLoading = false
    private var contentDetails: ContentDetailsResponse? = null
    private var playListItem: PlayListItem? = null
    private var encodeChannelId: String? = ""
    private var sourceUrl: String? = null
    private var binding: ActivityExtQuizLiveVideoBinding? = null
    private var contentId: String? = null
    private var itemIndex = 0
    /**
     * True whenever the subscription type name worked out in showContent is anything other than
     * "free".
     */
    private var isPaidContent = false
    private var backButton: ImageView? = null

    @Inject
    @JvmField
    var networkCall: NetworkCall? = null

    @Inject
    @JvmField
    var contentRepo: ContentRepo? = null

    @Inject
    @JvmField
    var userRepo: UserRepo? = null
    /**
     * Its only method, tokenStatus, logs the success flag and message it receives.
     */
    var bioscopeRabbitholeInterface = object : BioscopeRabbitholeInterface {
        @JavascriptInterface
        fun tokenStatus(success: Boolean?, message: String?) {
            Log.d(
                TAG, "tokenStatus() called with: success = " + success + ", message = " + message
            )
        }
    }
    private var loginResponse: RabbitHoleLoginRes? = null
    private var extLiveVideoPresenter: LiveVideoContact.ExtLiveVideoPresenter? = null
    private var isRestarting = false
    private var isStopped = false
    /**
     * Created with the no-argument constructor, so it is bound to the thread that builds the
     * activity; its queued callbacks are cleared in both onStop and onDestroy.
     */
    private val quizHandler = Handler()
    private var isActive = false
    private var channelSlug: String? = null
    private var startTime: Long? = null
    private var title: String? = ""
    private var hasError = false
    /**
     * Assigned only in initPlayer; playVideo and the lifecycle methods touch it directly, so any
     * of them running before initPlayer throws UninitializedPropertyAccessException.
     */
    private lateinit var bongoPlayer: BongoPlayer
    private var actionBar: ActionBar? = null
    private var networkReceiver: NetworkStateReceiver? = null
    private var isResumed = false

    /**
     * While the first channel load is still pending, an API error closes the screen before the
     * base class handles the message.
     */
    override fun onApiError(message: String) {
        if (isLoading) {
            finish()
        }
        super.onApiError(message)
    }

    /**
     * Opens the subscription screen first, then closes this one if loading has not finished or the
     * user is logged out, so the user returns to the caller rather than to a blank player.
     */
    override fun openSubscription() {
        navigateToSubscription(IntentHelper.openFromChannelKey)
        if (isLoading) {
            finish()
        }
        if (!preferencesHelper.isUserLoginStatus) {
            finish()
        }
    }

    override fun onNetworkAvailable() {
        hasError = true
        preferencesHelper.isUserLoginStatus
    }

    /**
     * Entered from showContentDetails and onProfileInfoReceived; it returns early without playback
     * when the token carries no username.
     */
    fun showContent(response: ContentDetailsResponse?) {
        // A null username sends the user to profile update, and this screen closes so the flow
        // restarts after the profile is filled in.
        val userName =
            TokenUtils.getPreferredUsernameFromToken(BaseSingleton.preferencesHelper.userAccessToken)
        if (userName == null) {
            ProfileUpdateActivity.open(this, "ExtQuizLiveActivity")
            finish()
            return
        }
        binding?.frameContainer?.visibility = View.VISIBLE
        binding?.webExtQuizLive?.visibility = View.VISIBLE
        // Both views become visible and the screen locks to landscape before playback starts.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Any NullPointerException from the last-click holder is only printed, so the content id
        // is still kept if it was read first.
        try {
            contentId = response?.id
            BaseSingleton.getLastContentClick().contentType = null
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        onContentPrepared()
        val gaContentSection =
            SubsUtils.getSubscriptionTypeName(
                response != null && response.isPremium== true,
                response != null && response.isTvod== true
            )
        isPaidContent = gaContentSection != "free"
        itemIndex = 0

        // The page is logged only when the response has analytics data, using its title.
        if (response?.analytics != null) {
            logPage("live_tv", response.analytics?.title)
        }

        // The channel analytics options are built from the whole response, and contentResource is
        // set below; a null sourceUrl becomes the text "null" through toString().
        val extras = YouboraMapper.buildChannelOptions(response)
        RMemory.setSelectedTitle(null)
        val feed = response?.feed
        // Playback is set up only when the feed has a source; otherwise the method only clears
        // isLoading.
        if (feed?.source != null) {
            title = response?.title
            channelSlug = response?.slug
            encodeChannelId = feed.source?.encodeChannelId
            sourceUrl = feed.source?.url
            extras.contentResource = sourceUrl.toString()
            try {
                val preRollTag = response?.campaignTag
                val bb = PlayListItemBuilder().setTitle(title)
                    .setPlayableSourceType(PlayListItemType.LIVE_WITH_REWIND)
                    .setBPlayerMediaAnalyticsOptions(extras)
                    // In SaaS builds an empty user id, or the literal "not_set", is reported to
                    // the player as "anonymous".
                    if (BuildUtils.isBioscopeSaas()) {
                        val userId = preferencesHelper.bongoUserId
                        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, "not_set")) {
                            bb.setUserProfileId("anonymous")

                        } else {
                            bb.setUserProfileId(userId)
                        }
                    }
                val item = bb.build()
                // The stream URL is set on the built item, not through the builder.
                item.streamUrl = sourceUrl
                playListItem = item
                val adUtils = AdsUtils

                // With a valid tag, the ad helper decides whether a pre-roll is due; when it is
                // skipped the item is marked setSkipPreRoll(true) but the tag is still passed to
                // playVideo.
                val canAddAdsTag = adUtils.isAdsTagValid(preRollTag)
                if (canAddAdsTag) {
                    if (adUtils.isPreRollDue()) {
                        adUtils.onPreRollShown()
                    } else {
                        adUtils.onPreRollSkipped()
                        item.setSkipPreRoll(true)
                    }
                    playVideo(item, preRollTag)
                } else {
                    playVideo(item, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared even when building the item threw, so later API errors no longer close the
        // screen.
        isLoading = false
        Log.d(TAG, "onGetSubscription() called with: contentDetailsResponse = $response")

    }

    /**
     * Reads the slug and id extras put in by open and launchInNewTask; without extras both keep
     * their current values.
     */
    private fun readIntentExtras() {
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            channelSlug = extras.getString("key_channel_slug")
            bongoId = extras.getString("key_bongo_id")
        }
    }

    /**
     * Does nothing until createPresenter has run; the presenter's result comes back through
     * showContentDetails.
     */
    private fun loadChannel() {
        val presenter = extLiveVideoPresenter
        if (presenter != null) {
            presenter.getLiveChannelInfo(channelSlug)
        }
    }

    override fun onRetry() {
        super.onRetry()
        loadChannel()
    }

    /**
     * Both shouldOverrideUrlLoading overloads load the target in the same WebView and return true,
     * so links in the quiz page stay inside this screen.
     */
    private fun createWebViewClient(): WebViewClient? {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                Log.d(
                    TAG,
                    "shouldOverrideUrlLoading() called with: view = " + view + ", request = " + request.url
                )
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                Log.d(TAG, "shouldOverrideUrlLoading() called with: view = $view, url = $url")
                return true
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                Log.d(TAG, "onLoadResource() called with: view = $view, url = $url")
            }
        }
    }

    /**
     * The presenter gets this activity as its view plus the injected repos; the channel request
     * goes out before isLoading is set.
     */
    private fun createPresenter() {
        extLiveVideoPresenter = ExternalLiveVideoPresenterImpl(
            this,
            contentRepo,
            userRepo,
            preferencesHelper,
            networkCall
        )
        loadChannel()
        isLoading = true

    }

    private fun initActionBar2() {
        // Start time is stored in whole seconds; for example 1,700,000,123,456 ms becomes
        // 1,700,000,123.
        startTime = System.currentTimeMillis() / 1000
        actionBar = supportActionBar
    }

    /**
     * Loads the item with the ad tag when one is given, then asks for non-linear ads and sends
     * start-of-play analytics.
     */
    private fun playVideo(playListItem: PlayListItem, adsTag: String?) {
        Log.d(
            TAG,
            "onPlayVideo() called with: playListItem = $playListItem, adsTag = $adsTag"
        )
        if (adsTag != null) {
            bongoPlayer.load(playListItem, adsTag)
        } else {
            bongoPlayer.load(playListItem)
        }
        val adsController = bongoPlayer.bongoAmpAdsController
        if (adsController != null) {
            val cd = contentDetails
            // The non-linear tag is the content's adManagerProTag only when ads are enabled and
            // details are cached; otherwise null is passed.
            val tag = if (CommonUtilsOld.isAdsEnabled() && cd != null) cd.adManagerProTag else null
            adsController.loadNonLinearAds(tag)
        }
        val user_analytics_Info = CommonUtilsOld.getUserInfo(this)
        val analytics = ContentMapper.toDetailedAnalyticsData(contentDetails)
        // A "start" event of type "live" with every position and duration field at zero.
        val videoInfo = VideoPlayInfo("start", "live",0,0, 0.toDouble())
        val cd = contentDetails

        // Play and view-content events go out only when the cached details include analytics.
        if (cd?.analytics != null) {
            EventsTracker.trackVideoPlay(
                PageInfo(AnalyticsUtils.buildPageTitle("content", cd.analytics?.title), "content"),
                user_analytics_Info, analytics, videoInfo, null
            )
            AppEventsHelper.trackEventVideoPlayback(
                user_analytics_Info, analytics, videoInfo, null
            )
            AppEventsHelper.trackEventViewContent(user_analytics_Info, analytics)
        }
    }

    /**
     * Autoplay is on, double-tap seek and captions are off, and ad media gets a 20000 ms load
     * timeout.
     */
    private fun initPlayer() {
        val bongoPlayerBuilder = BongoPlayerBuilder(binding?.playerView)
            .setUserId(preferencesHelper.bongoUserId)
            .setYouboraPlugin(YouboraHelper.getPlugin())
            .setBPlayerMediaAnalyticsConfig(YouboraUtils.getBplayerAnalyticsConfig(false))
            .setUserAgent("B Player")
            .setAutoPlay(java.lang.Boolean.TRUE)
            .doubleTapSeekEnable(false)
            .setAdsMediaLoadTimeoutMs(20000)
            .setCloseCaptionEnabled(false)

        if (BuildUtils.isBioscopeSaas()) {
            bongoPlayerBuilder.setIsVideoResolutionDescendingOrder(true)
        }
        bongoPlayer = bongoPlayerBuilder.build()
        // Every player request carries the device id as the session header and a fixed
        // platform-uuid header.
        bongoPlayer.setCustomHeader("x-sessionid", preferencesHelper.deviceId)
        bongoPlayer.setCustomHeader("platform-uuid", "YOUR_PLATFORM_UUID")
    }


    /**
     * Marker type for the JavaScript bridge object; it declares no members.
     */
    interface BioscopeRabbitholeInterface
    /**
     * The touch listener returns false, so the WebView still handles each touch while the player
     * controls appear.
     */
    private fun prepareWebView(data: String?) {
        binding?.webExtQuizLive?.setOnTouchListener { v, event ->
            binding?.playerView?.showController()
            false
        }
        supportActionBar?.hide()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // A transparent background with software rendering lets the video underneath show through
        // the page.
        binding?.webExtQuizLive?.setBackgroundColor(Color.TRANSPARENT)
        binding?.webExtQuizLive?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val webSetting = binding?.webExtQuizLive?.settings
        webSetting?.javaScriptEnabled = true

        webSetting?.loadsImagesAutomatically = true
        // The quiz page is fetched fresh each time and never taken from cache.
        webSetting?.cacheMode = WebSettings.LOAD_NO_CACHE
        val webViewClient = createWebViewClient()
        if (webViewClient != null) {
            binding?.webExtQuizLive?.webViewClient = webViewClient
        }
        if (data != null) {
            binding?.webExtQuizLive?.loadUrl(data)
        }
        Log.d(TAG, "prepareWebView() called with: data = $loginResponse")
        binding?.playerView?.showController()
    }

    /**
     * Empty hook that showContent calls before it builds the playlist item.
     */
    protected fun onContentPrepared() {

    }



    /**
     * A user who is no longer logged in when the view is torn down leaves this screen.
     */
    override fun onViewDestroyed() {
        super.onViewDestroyed()
        if (!CommonUtilsOld.isLoggedIn(this)) {
            finish()
        }
    }

    /**
     * Once the base class has stored the profile, the cached details are shown again; nothing
     * happens if none arrived yet.
     */
    override fun onProfileInfoReceived(
        profileInfo: ProfileInfo?,
        countryName: String?,
        cityName: String?,
        clientSegment: String?
    ) {
        super.onProfileInfoReceived(profileInfo, countryName, cityName, clientSegment)

        contentDetails?.let { showContent(it) }
    }

    /**
     * Shows a short no-internet toast.
     */
    override fun onNetworkUnavailable() {
        Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_SHORT).show()
        hasError = false
    }

    /**
     * Order matters: the extras must be read before the presenter requests the channel, and the
     * web page loads before the player exists.
     */
    private fun init() {
        networkReceiver = NetworkStateReceiver()
        readIntentExtras()
        initActionBar2()

        createPresenter()
        prepareWebView(
            BaseSingleton.globalConfig
                ?.appIds?.liveryUrl + "&livery_token=" + preferencesHelper?.userAccessToken
        )
        initPlayer()
        // The back icon sits inside the player's own layout and was looked up in onCreate; if it
        // is missing, no listener is set.
        backButton?.setOnClickListener{
                view -> onBackButtonClick(view)
        }
    }

    /**
     * Login data from the presenter is only logged.
     */
    override fun onRabbitHoleLogin(data: RabbitHoleLoginRes?) {
        Log.d(TAG, "onGetWebviewData() called with: data = $data")
    }

    fun onBackButtonClick(view: View?) {
        finish()
    }

    override fun onClick(v: View) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d(TAG, "onConfigurationChanged() called with: newConfig = [" + newConfig + "]")
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The binding must be set before init, because every later step reaches views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtQuizLiveVideoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        backButton = binding?.playerView?.findViewById(R.id.ivBack)
        init()
    }

    /**
     * The player is released first, then any queued quiz callbacks are dropped.
     */
    override fun onDestroy() {
        bongoPlayer.onDestroy()
        try {
            isActive = false
            quizHandler.removeCallbacksAndMessages(null)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Back first steps through the quiz page's history and closes the screen only when the page
     * has none; in both cases the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (binding?.webExtQuizLive != null && binding?.webExtQuizLive!!.canGoBack()) {
                        binding?.webExtQuizLive?.goBack()
                    } else {
                        finish()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A new intent to the running activity replaces the slug and reloads the channel without
     * recreating the player.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val extras = intent.extras
            channelSlug = extras?.getString("key_channel_slug")
            bongoId = extras?.getString("key_bongo_id")
            loadChannel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The toolbar home button behaves like the system back action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Must mirror onResume, which registers the same receiver; unregistering one that was never
     * registered throws.
     */
    override fun onPause() {
        networkReceiver?.removeListener(this)
        unregisterReceiver(networkReceiver)
        isResumed = false
        bongoPlayer.pause()
        super.onPause()
    }

    /**
     * Registers for connectivity changes and resumes playback; a reload requested through the
     * shared companion flag is done once, then the flag is cleared.
     */
    override fun onResume() {
        networkReceiver?.addListener(this)
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        isResumed = true
        bongoPlayer.play()
        super.onResume()
        isStopped = false
        isRestarting = false
        if (pendingReload) {
            pendingReload = false
            restartActivity()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Queued quiz callbacks are dropped whenever the screen leaves view.
     */
    override fun onStop() {
        super.onStop()
        quizHandler.removeCallbacksAndMessages(null)
        isStopped = true
    }

    /**
     * Details are cached before the login check, so onProfileInfoReceived can show them after the
     * user logs in.
     */
    override fun showContentDetails(response: ContentDetailsResponse?) {
        contentDetails = response

        if (!CommonUtilsOld.isLoggedIn(this)) {
            requestLogin("page_livery_channel", false)

        } else {
            showContent(contentDetails)

        }
    }

    companion object {
        private const val TAG = "ExtQuizLiveActivity"
        private var pendingReload = false
        /**
         * True only for the exact slug "10-at-10".
         */
        fun isTenAtTen(channelSlug: String?): Boolean {
            return "10-at-10" == channelSlug
        }

        /**
         * Puts the item's id and slug under the keys that readIntentExtras reads; a null context
         * starts nothing.
         */
        fun open(context: Context?, parent: String?, contentItem: ContentItem?) {
            Log.d(
                TAG,
                "open() called with: context = [" + context + "], parent = [" + parent + "], contentItem = [" + contentItem + "]"
            )
            val intent = Intent(context, ExtQuizLiveActivity::class.java)
            intent.putExtra("key_bongo_id", contentItem?.bongoId)
            intent.putExtra(
                "key_channel_slug",
                contentItem?.slug
            )
            context?.startActivity(intent)
        }

        fun launchInNewTask(context: Context, channelSlug: String?, bngoId: String?) {
            val launchIntent = Intent(context, ExtQuizLiveActivity::class.java)
            launchIntent.putExtra("key_bongo_id", bngoId)
            launchIntent.putExtra("key_channel_slug", channelSlug)
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; this path also
            // keeps the screen out of recents.
            if (context !is AppCompatActivity) {
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
            context.startActivity(launchIntent)
        }
    }
}
