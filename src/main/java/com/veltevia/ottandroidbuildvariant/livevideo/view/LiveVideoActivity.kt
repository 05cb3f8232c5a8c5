package com.veltevia.ottandroidbuildvariant.livevideo.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.EpgItem
import com.veltevia.mirevio.view.model.pages.AnalyticsWidget
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.ImageType
import com.veltevia.mirevio.view.model.pages.VideoType
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.mirevio.view.model.pages.isPaid
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.bongo_amp.BongoAmpAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.facebook.AppEventsHelper
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.AdInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.VideoPlayInfo
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraMapper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraUtils
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.chrome_cast.CastContract
import com.veltevia.ottandroidbuildvariant.chrome_cast.CastPresenter.CastPresenterImpl
import com.veltevia.ottandroidbuildvariant.chrome_cast.model.CastItem
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.ActivityLiveVideoBinding
import com.veltevia.ottandroidbuildvariant.databinding.LayoutBottomsheetDataSaverBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.dynamictheme.DataSaverThemeGenerator
import com.veltevia.ottandroidbuildvariant.dynamictheme.LiveVideoActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.home.HomeContract
import com.veltevia.ottandroidbuildvariant.home.view.ContentClickListenerImpl
import com.veltevia.ottandroidbuildvariant.home.view.PageAdapter
import com.veltevia.ottandroidbuildvariant.livechat.view.LiveChatFragment
import com.veltevia.ottandroidbuildvariant.livevideo.LiveVideoContact
import com.veltevia.ottandroidbuildvariant.livevideo.presenter.LiveVideoPresenterImpl
import com.veltevia.ottandroidbuildvariant.network.NetworkCall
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
import com.veltevia.ottandroidbuildvariant.ui.ads.AdsUtils
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginRedirection
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.CustomMediaRouterButton
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.veltevia.ottandroidbuildvariant.utils.NetworkStateReceiver
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import com.veltevia.ottandroidbuildvariant.utils.ShareUtils
import com.veltevia.ottandroidbuildvariant.utils.showLongToast
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.BplayerEventListener.BplayerStateListener
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener
import com.mirevio.bongoplayerlib.ads.AmpAdsTagRes
import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController
import com.mirevio.bongoplayerlib.ads.CreativesItem
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import com.mirevio.bongoplayerlib.model.PlayListItemType
import com.bumptech.glide.Glide
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.multiscreen.Service

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

/**
 * Implements the view contracts for the presenter, the cast presenter, the network receiver, the
 * EPG controller, category clicks and both Samsung cast state machines, so each of those
 * collaborators calls back into this one activity instance.
 */
@AndroidEntryPoint
class LiveVideoActivity : Hilt_LiveVideoActivity(), LiveVideoContact.LiveVideoView, View.OnClickListener,
    NetworkStateReceiver.NetworkStateReceiverListener, EpgController.EpgActionListener, CastContract.CastView,
    HomeContract.OnCategoryClickListener, SamsungCastStateObserver, SamsungCastConnectStateObserver {

    /**
     * Assigned only in setupPlayer. Any code that reads it before init has run, such as
     * onConfigurationChanged, onBackPressed or the network callbacks, would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var bongoPlayer: BongoPlayer
    private lateinit var bongoPlayerBuilder: BongoPlayerBuilder
    /**
     * The Samsung cast button inside the player view, looked up by id in onCreate; every use goes
     * through ?. so a layout without that id leaves it null and nothing fails.
     */
    private var castIcon: ImageView? = null

    /**
     * True from onResume until onPause; onCastSessionAvailable hands playback to a cast session
     * only while this is true.
     */
    private var resumed: Boolean = false

    private var actionBar: ActionBar? = null
    /**
     * Stream server address taken from the feed source; getCastItem copies it into the cast item,
     * and showLiveChannelInfo also uses it to build the analytics resource path.
     */
    private var castUrl: String? = null
    /**
     * Created only in setupCast's media-route branch, so it stays null while the Samsung cast
     * service is found and getCastItem then returns null.
     */
    private var castItem: CastItem? = null

    //Cast Related Objects
    var castPresenter: CastContract.CastPresenter? = null
    /**
     * Whether playback should restart on resume or when the network returns; setupPlayer sets it
     * to true, and onPause and onNetworkUnavailable overwrite it with the player's playing state
     * just before they pause.
     */
    private var playOnResume = false
    /**
     * Read from the intent extras in readIntentExtras and onNewIntent; it is the content id that
     * updateContentWatchTime sends.
     */
    private var bongoId: String? = null
    /**
     * Set from the channel details id in showLiveChannelInfo and used as the content id of the
     * ad-start impression event.
     */
    private var channelId: String? = null
    /**
     * True from setupPresenter until the first showLiveChannelInfo finishes. While it is true, an
     * API error or a subscription redirect finishes the activity, and the first channel info also
     * triggers loadChannelDetailPage.
     */
    private var initialLoad = false

    private var pageAdapter: PageAdapter? = null
    private var networkReceiver: NetworkStateReceiver? = null
    private var contentClickListener: ContentClickListenerImpl? = null

    private var epgController: EpgController? = null
    private var dataSaverDialog: BottomSheetDialog? = null
    /**
     * The last channel response, null until showLiveChannelInfo runs, so analytics, thumbnails and
     * ad tags read through it fall back to null before then.
     */
    private var channelDetails: ContentDetailsResponse? = null
    /**
     * Set in onCreate; nearly every view access uses ?., but the Glide targets and the session
     * thumbnail use !! and need it non-null.
     */
    private var binding: ActivityLiveVideoBinding? = null
    /**
     * Counts progress ticks while the player is playing; showLiveChannelInfo resets it to 0 for
     * each channel, so the first tick after a channel loads sends the watch time.
     */
    private var intervalCounter = 0
    /**
     * True when the channel's subscription type name is anything other than "free"; it is sent
     * with every watch-time update.
     */
    private var isPaidContent = false

    /**
     * Must be assigned in onCreate before init runs, because init sets its click listener and
     * setupPlayer's controller-visibility listener changes its visibility.
     */
    private lateinit var ivBack: ImageView

    /**
     * The shared TV search instance used by the device dialog; it is stopped when a TV connects,
     * when the dialog is cancelled and when the activity is destroyed.
     */
    private var tvSearch: SamsungCastTVSearch? = null
    private var selectedService: Service? = null

    @Inject
    @JvmField
    var networkCall: NetworkCall? = null

    @Inject
    @JvmField
    var contentRepo: ContentRepo? = null

    /**
     * The last non-null campaign tag passed to playVideo; ad-start events derive their ad unit
     * from it.
     */
    private var adsTag: String? = null
    private var presenter: LiveVideoContact.LiveVideoPresenter? = null
    private var pausedInBackground: Boolean = false
    /**
     * True after onStop until the next onResume; leaving picture-in-picture while it is true
     * forces user-portrait orientation.
     */
    private var stopped: Boolean = false
    private var active: Boolean = false
    private var authPending = false


    private var isResumed = false
    private var startTimeSec: Long? = null
    /**
     * The live item last built in showLiveChannelInfo; onLiveSelected, both cast-session callbacks
     * and Samsung casting reuse it, so it is null until a channel with a feed source has loaded.
     */
    private var playListItem: PlayListItem? = null
    private val handler = Handler()
    private val progressHandler = Handler()
    /**
     * Channel title. It stays "" until a channel with a feed source arrives, and it also feeds the
     * TV-name label, the cast item and the cast sheet subtitle.
     */
    private var title: String? = ""
    private var subtitle = ""
    private var programName = ""
    private var encodeChannelId: String? = ""
    private var channelSymbol = ""
    private var streamName = ""
    /**
     * Identifies the channel for the presenter fetch, sharing and live chat; it comes from the
     * intent, onNewIntent replaces it, and each channel response overwrites it.
     */
    private var channelSlug: String? = null
    private  val startTime = System.currentTimeMillis()

    /**
     * Shows a title-less dialog that names the connected TV; its button stops casting through the
     * media launcher and then closes the dialog. A null context shows nothing.
     */
    private fun showCastDisconnectDialog(context: Context?) {
        if (context == null) return
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val optionsLayout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_cast_disconnect_tv, null, false)
        dialog.setContentView(optionsLayout)
        dialog.setCancelable(true)
        val txtTVName: TextView = dialog.findViewById<View>(R.id.txtConnectedTVName) as TextView
        txtTVName.text = SamsungCastStateMachineSingleton.getInstance().getConnectedTvName()
        dialog.show()
        val disconnectButton: Button = dialog.findViewById<View>(R.id.btnDisconnect) as Button
        disconnectButton.setOnClickListener {
            stopCasting()
            dialog.dismiss()
        }
    }

    /**
     * Swaps the session-restriction panel back to the player if the panel is showing, then asks
     * the presenter for the channel again. Setup, retry, new intents and the watch-live button all
     * come through here, so each of them reloads playback from fresh details.
     */
    private fun resetPlayerView() {
        if (binding?.rlSessionRestriction?.visibility == View.VISIBLE) {
            binding?.rlSessionRestriction?.hide()
            binding?.playerView?.show()
        }
        presenter?.getLiveChannelInfo(channelSlug)
    }

    fun getPresenter(): LiveVideoContact.LiveVideoPresenter? = presenter

    /**
     * Stores the widget's analytics name as the selected title before navigating with no content
     * item, so the next screen can read it; a null widget does nothing.
     */
    override fun onSeeAllClick(widget: Widget?) {
        widget?.run {
            val analyticsWidget: AnalyticsWidget? = this.analytics
            RMemory.setSelectedTitle(analyticsWidget?.name)
            navigateToContentSelector(null, this)
        }
    }


    /**
     * Does nothing while the Samsung cast service is found. Otherwise it hides the route button
     * for premium users and SaaS builds and leaves its visibility unchanged for everyone else.
     */
    override fun onNoCastDevices() {
        if (MainApplication.getInstance().isCastServiceFound)
            return


        if (SubsUtils.isPremiumUser() || BuildUtils.isBioscopeSaas() ){
            binding?.viewMediaRouteButton?.btnMediaRoute?.visibility = View.GONE
        }

    }

    /**
     * Returns null while the Samsung cast service is found, so the cast presenter gets no route
     * button in that mode.
     */
    override fun getMediaRouteButton(): CustomMediaRouterButton? {
        if (MainApplication.getInstance().isCastServiceFound){
            return null
        }
        return binding?.viewMediaRouteButton?.btnMediaRoute
    }

    override fun getDrmToken(): String? = null

    override fun getContext(): Context = this

    /**
     * Refreshes the shared cast item with the current stream URL, title and encoded channel id on
     * every call, so it always describes the channel loaded last; returns null if setupCast never
     * created one.
     */
    override fun getCastItem(): CastItem? {
        castItem?.url = castUrl
        castItem?.title = title
        castItem?.slug = encodeChannelId
        return castItem
    }

    /**
     * Rebuilt on every read from the current channel's analytics title, so it follows whichever
     * channel is loaded; the title part is null before any details arrive.
     */
    private val pageInfo: PageInfo
        get() {
            val title: String? = channelDetails?.analytics?.title
            return PageInfo(AnalyticsUtils.buildPageTitle("content", title), "content")
        }

    /**
     * Runs only when remote config enables data saver. On first use, with no choice saved, it
     * shows the opt-in prompt (hasMode true); after that it turns on the player's data saver only
     * if the saved choice is on.
     */
    private fun applyDataSaverMode() {
        if (DynamicConfigUtils.dataSaverEnabled) {
            if (!getPreferencesHelper().isDataSaverModeSet()) {
                showDataSaverDialog(null, resources.getString(R.string.turn_on_data_saver_mode), true, null)
            } else if (getPreferencesHelper().isDataSaverMode()) {
                bongoPlayer.setDataSaverMode(true)
            }
        }
    }

    /**
     * A failure during the first load closes the screen, because no channel has been shown yet;
     * later failures go only to the base handler.
     */
    override fun onApiError(message: String) {
        if (initialLoad) finish()
        super.onApiError(message)
    }

    fun getPlayerView(): BongoPlayerView? = binding?.playerView

    /**
     * A non-null message pauses playback and replaces the player with the restriction panel,
     * showing the channel thumbnail and the message; a null message swaps the player back.
     * resetPlayerView also leaves the panel.
     */
    override fun showMessage3(msg: String?) {
        if (msg != null) {
            bongoPlayer.pause()
            binding?.playerView?.visibility = View.INVISIBLE
            binding?.rlSessionRestriction?.visibility = View.VISIBLE

            val url = ImageUtils.getThumbnailUrl(channelDetails?.images, false)
            Glide.with(getContext()).load(url).placeholder(R.drawable.ph_content_landscape)
                .into(binding!!.contentThumbnail)

            // The message is inserted into an HTML string resource and rendered in compact mode,
            // so any markup in the resource appears styled in the panel.
            val htmlStr = String.format(getString(R.string.session_restriction_error_msg), msg)
            val formattedError = HtmlCompat.fromHtml(htmlStr, HtmlCompat.FROM_HTML_MODE_COMPACT)

            binding?.tvSessionRestrictionErrMsg?.text = formattedError
        } else {
            binding?.rlSessionRestriction?.visibility = View.GONE
            binding?.playerView?.visibility = View.VISIBLE
        }

    }


    /**
     * After the subscription screen opens, this activity finishes if the first load is still
     * running or the session is not premium; it stays only for a premium session past its first
     * load.
     */
    override fun openSubscription() {
        navigateToSubscription(IntentHelper.openFromChannelKey)
        if (initialLoad) finish()
        if (!getPreferencesHelper().isPremiumSession()) finish()
    }

    override fun getPlayerView2(): BongoPlayerView? = binding?.playerView


    /**
     * Called on every onResume. If casting is unsupported or disabled in config, both cast
     * controls are hidden; if the Samsung service is found, the player's cast button is used;
     * otherwise the media-route button is shown and a fresh cast item and presenter are created.
     */
    private fun setupCast() {
        if (CommonUtilsOld.isCastSupported() && DynamicConfigUtils.chromeCastEnabled) {
            if (MainApplication.getInstance().isCastServiceFound) {
                binding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = View.GONE
                castIcon?.visibility = View.VISIBLE
                // Handles the player's Samsung cast button by state: CONNECTED opens the control
                // sheet, and IDLE clears the selected content and then goes either to the
                // value-prop screen (feature flag on) or to the TV list. CONNECTING does nothing.
                bongoPlayer.setSamsungCastListener {
                    if (SamsungCastStateMachineSingleton.getInstance().getState() === SamsungCastStates.CONNECTED) {
                        showSamsungCastSheet()
                    } else if (SamsungCastStateMachineSingleton.getInstance().getState() === SamsungCastStates.IDLE) {
                        RMemory.setSelectedContent(null)
                        if (DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.CHROM_CAST))
                            handleChromeCastIdle()
                        else
                            showCastDevicesDialog(this)
                    }
                }
            } else {
                castIcon?.visibility = View.GONE
                binding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = View.VISIBLE
                // The click action clears the selected content and, when the chrome cast feature
                // flag is on, pauses and routes to the value-prop screen.
                binding?.viewMediaRouteButton?.btnMediaRoute?.setClickActionListener {
                    RMemory.setSelectedContent(null)
                    val isChromeCast = DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.CHROM_CAST)
                    if (isChromeCast){
                        handleChromeCastIdle()
                    }
                    // The lambda's value is the negation of the flag: false when
                    // handleChromeCastIdle has just run and true otherwise. The button receives
                    // that value.
                    isChromeCast.not()
                }
                // The cast item carries the current access token, and both it and the presenter
                // are rebuilt on every resume in this mode.
                castItem = CastItem(true, getPreferencesHelper().getUserAccessToken())
                castPresenter = CastPresenterImpl(this)

            }
            return
        }

        binding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = View.GONE
        castIcon?.visibility = View.GONE

    }

    /**
     * After the base retry, resetPlayerView fetches the channel again, which restarts playback
     * once the details arrive.
     */
    override fun onRetry() {
        super.onRetry()
        resetPlayerView()
        // Retry widgets list
        if (pageAdapter != null && pageAdapter!!.itemCount < 0)
            presenter?.loadChannelDetailPage()
    }

    /**
     * Creates a new adapter, empties it and attaches it with swapAdapter(…, false);
     * showChannelWidgets fills it later, once the presenter returns the channel's widget list.
     */
    private fun setupContentSelectors() {
        contentClickListener = ContentClickListenerImpl(this)

        pageAdapter = PageAdapter(this, this)
        pageAdapter!!.clearItems()

        binding?.viewCommonContentSelectors?.rvCommonContentSelectors
            ?.layoutManager = LinearLayoutManager(this)

        binding?.viewCommonContentSelectors?.rvCommonContentSelectors
            ?.swapAdapter(pageAdapter, false)

    }

    /**
     * An interstitial is requested only when ads are enabled and interstitials are allowed; either
     * check failing skips it silently.
     */
    private fun loadInterstitialIfAllowed() {
        if (!CommonUtilsOld.isAdsEnabled()) return
        if (!CommonUtilsOld.isInterstitialAllowed()) return
        loadInterstitialAd(AdsUtils.getAdUnit())
    }

    /**
     * A disconnect dismisses the cast loader and the control sheet; a connect stops the TV search
     * that the device dialog started. Other states are ignored.
     */
    override fun onConnectStateChanged(samsungCastConnectStates: SamsungCastConnectStates?) {
        if (samsungCastConnectStates == SamsungCastConnectStates.DISCONNECTED) {
            SamsungCastLoader.getInstance(this).dismiss()
            dismissSamsungCastSheet()
        } else if (samsungCastConnectStates == SamsungCastConnectStates.CONNECTED) {
            tvSearch?.stopSearch()
        }
    }

    /**
     * Fills the static labels from string resources, so they follow the current locale.
     */
    private fun setLabels() {
        binding?.tvProgramName?.text = getString(R.string.watching_live_on_)
        binding?.viewEpgSectionWrapper?.tvNowWatching?.text = getString(R.string.now_watching)
        binding?.viewEpgSectionWrapper?.tvProgramGuide?.text = getString(R.string.program_guide)
        binding?.tvWatchCatchUp?.text = getString(R.string.watching_catch_up)
        binding?.tvWatchLive?.text = getString(R.string.watch_live_now)
    }

    /**
     * Hilt injects contentRepo and networkCall during super.onCreate, so both are set when init
     * reaches this. initialLoad is set right after the first fetch is requested, and
     * showLiveChannelInfo clears it.
     */
    private fun setupPresenter() {
        presenter = LiveVideoPresenterImpl(this, contentRepo, getPreferencesHelper(), networkCall)
        resetPlayerView()
        initialLoad = true
    }

    /**
     * Returns a new listener on each call. A null item is ignored; otherwise the widget name is
     * stored as the selected title and the click goes through onClickContent with "content" as the
     * parent.
     */
    override fun getContentClickListener(): HomeContract.OnContentClickListener {
        return object : HomeContract.OnContentClickListener {
            override fun onContentClick(contentItem: ContentItem?, widgetName: String?) {
                Log.d(TAG, "onContentItemClick() called with: content = $contentItem, widgetName = $widgetName")
                contentItem?: return
                RMemory.setSelectedTitle(widgetName)
                onClickContent(contentItem, "content")
            }
        }
    }

    /**
     * Records the start time, hides the main layout until updateLayoutForContent shows it, and
     * applies the current configuration. That last call uses the player, so setupPlayer must run
     * before this method.
     */
    private fun initToolbar() {
        setLabels()
        startTimeSec = System.currentTimeMillis() / 1000
        actionBar = supportActionBar
        binding?.mainLayoutLinear?.visibility = View.GONE
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Hides the scrolling details and adds a new chat fragment that receives the channel slug
     * under "key_channel_slug"; hideLiveChat reverses the visibility swap.
     */
    private fun openLiveChat() {
        binding?.scrContainer?.visibility = View.GONE
        binding?.fcvLiveChatContainer?.visibility = View.VISIBLE
        val liveTVFragment = LiveChatFragment()

        val bundle = Bundle()
        bundle.putString("key_channel_slug", channelSlug)
        liveTVFragment.arguments = bundle
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, for example when this runs from onActivityResult, at the cost of that
        // fragment not being restored.
        supportFragmentManager.beginTransaction().add(
            R.id.fcvLiveChatContainer,
            liveTVFragment
        ).commitAllowingStateLoss()
    }

    override fun getPlayer(): BongoPlayer? = bongoPlayer

    /**
     * Returns the TV-name label's text, which showLiveChannelInfo sets to the channel title, not
     * the channelId field; it returns "" when the binding or the label is null.
     */
    override fun getChannelId(): String = binding?.tvTVname?.let { binding?.tvTVname?.text.toString() } ?: ""

    /**
     * Shows the interstitial as soon as it loads, without keeping a reference to it; a failure is
     * only logged.
     */
    private fun loadInterstitialAd(AD_ID: String?) {
        Log.d(TAG, "loadIntertialAd() called with: adId = [$AD_ID]")
        val adRequest = AdManagerAdRequest.Builder().build()

        AdManagerInterstitialAd.load(this, AD_ID, adRequest, object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
                super.onAdLoaded(adManagerInterstitialAd)
                Log.d(
                    TAG,
                    "onAdLoaded() called with: adManagerInterstitialAd = [$adManagerInterstitialAd]"
                )
                adManagerInterstitialAd.show(this@LiveVideoActivity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(
                    TAG,
                    "onAdFailedToLoad() called with: loadAdError = [$loadAdError]"
                )
            }
        })
    }

    /**
     * Loads the item with the campaign tag when one is given, and without one otherwise, then
     * requests non-linear AMP ads and sends play-start analytics. Callers build the item in
     * showLiveChannelInfo.
     */
    fun playVideo(playListItem: PlayListItem, adsTag: String?) {
        Log.d(TAG, "onPlayVideo() called with: playListItem = [$playListItem], adsTag = [$adsTag]")
        // this.adsTag changes only when a tag is given, so a channel without a tag leaves the
        // previous tag for ad-start events.
        if (adsTag != null) {
            this.adsTag = adsTag
            bongoPlayer.load(playListItem, adsTag)
        } else {
            bongoPlayer.load(playListItem)
        }

        // Passes the channel's ad-manager tag only when ads are enabled and details exist, and
        // null otherwise; nothing is requested when the player has no AMP controller.
        bongoPlayer.bongoAmpAdsController?.loadNonLinearAds(if (CommonUtilsOld.isAdsEnabled() && channelDetails != null) channelDetails!!.adManagerProTag else null)
        val analyticsType = "live"
        val userInfo = CommonUtilsOld.getUserInfo(this)
        val contentData = ContentMapper.toDetailedAnalyticsData(channelDetails)
        val videoPlayInfo = VideoPlayInfo("start", analyticsType, 0, 0, 0.0)

        // Play and view events are sent only when the details carry analytics; the page is named
        // as a "content" page from the analytics title.
        channelDetails?.let {it1 ->
            it1.analytics?.let {
                EventsTracker.trackVideoPlay(AnalyticsUtils.buildPageTitle("content", it1.analytics!!.title).let { it2 ->
                        PageInfo(
                            it2, "content") },
                    userInfo, contentData, videoPlayInfo, null)
                AppEventsHelper.trackEventVideoPlayback(userInfo,contentData,videoPlayInfo,null)

                AppEventsHelper.trackEventViewContent(userInfo,contentData)
            }
        }

        // Clears the pending content click and login redirection after playback starts, so neither
        // one fires again later.
        BaseSingleton.clearLastContentClick()
        LoginRedirection.clearRedirection()
    }

    /**
     * Tracks the tap under "remove_ads_under_player", clears the selected content, and opens the
     * value-prop dialog with the same section name.
     */
    private fun onRemoveAdsClick() {
        trackRemoveAds("remove_ads_under_player")
        RMemory.setSelectedContent(null)
        navigateToValuePropDialog("remove_ads_under_player")
    }

    /**
     * Builds the single player instance on the binding's player view: auto-play on, double-tap
     * seek off, captions off, and a 20000 ms ad media load timeout. Analytics come from the shared
     * plugin and config.
     */
    private fun setupPlayer() {
        bongoPlayerBuilder =  BongoPlayerBuilder(binding?.playerView)
            .setUserId(getPreferencesHelper().getUserId())
            .setYouboraPlugin(YouboraHelper.getPlugin())
            .setBPlayerMediaAnalyticsConfig(YouboraUtils.getBplayerAnalyticsConfig(false))
            .setUserAgent("B Player")
            .setAutoPlay(true)
            .doubleTapSeekEnable(false)
            .setAdsMediaLoadTimeoutMs(20000)
            .setCloseCaptionEnabled(false)
        // SaaS builds list video resolutions in descending order.
        if (BuildUtils.isBioscopeSaas()){
            bongoPlayerBuilder.setIsVideoResolutionDescendingOrder(true)
        }

        bongoPlayer = bongoPlayerBuilder.build()
        bongoPlayer.showSettings(DynamicConfigUtils.playerSettingEnabled)
        bongoPlayer.setPreviewThumFeatureEnable(DynamicConfigUtils.playerPrevThumbEnabled)
        // The device id is attached as the x-sessionid custom header, the same value that
        // updateContentWatchTime sends as the session id.
        bongoPlayer.setCustomHeader("x-sessionid", getPreferencesHelper().getDeviceId())
        bongoPlayer.setCustomHeader("platform-uuid","YOUR_PLATFORM_UUID")

        // AMP ads are enabled only on MireVio SaaS builds; setupAmpAdsListener attaches its
        // listener only if the player then exposes an AMP controller.
        if (BuildUtils.isMireVioSaas()){
            bongoPlayer.enableAmpAds(true)
        }
        // Picture-in-picture and the media session are set up only on API level N and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bongoPlayer.setPipFeatureEnable(DynamicConfigUtils.pipEnabled)
            startMediaSession(1, title)

        }

        bongoPlayer.setOptionsListener(object : OptionsListener {
            // With the player-setting feature flag on, the tap opens the value-prop dialog and
            // returns false; otherwise it returns true. The value goes back to the player.
            override fun onClickSettingsOption(): Boolean {
                if (DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.PLAYER_SETTING)){
                    navigateToValuePropDialog("others")
                    return false
                }
                return true
            }

            override fun onClickExpandOption(isFullScreenEnable: Boolean) {

            }

            override fun onClickPlayNext() {}
            // With the PIP feature flag on, the tap opens the value-prop dialog instead; otherwise
            // the activity enters picture-in-picture mode.
            override fun onClickPip() {
                if (DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.PIP)) {
                    navigateToValuePropDialog("others")
                } else {
                    enterPictureInPicture()
                }
            }
        })

        bongoPlayer.setStateListener(object : BplayerStateListener() {

            override fun onReady() {
                savePlaybackPosition(1)
            }

            // Only a STARTED ad event is tracked: it reports a "video" ad impression for this live
            // channel, with the ad unit derived from the stored adsTag.
            override fun onAdEvent(adEvent: AdEvent?) {
                super.onAdEvent(adEvent)
                if (adEvent != null && adEvent.type != null && adEvent.type == AdEvent.AdEventType.STARTED) {
                    val contentData = ContentData()
                    contentData.id = channelId
                    contentData.title = channelDetails?.analytics?.title
                    contentData.type = "live"

                    val adInfo = AdInfo(
                        "video",
                        AnalyticsUtils.getAdUnit(adsTag)
                    )
                    EventsTracker.trackAdImpression(null, null, contentData, adInfo)
                }
            }

            // Example: with the counter at 0, the first playing tick sends the watch time and
            // moves the counter to 1; ticks 1 to 59 send nothing, and tick 60 sends again. Ticks
            // while paused neither send nor count.
            override fun onProgress(currentPosition: Long) {
                Log.d(TAG, "onProgress() called with: currentPosition = $currentPosition")
                Log.d(TAG, "onInterval() called: intervalCounter: $intervalCounter")
                // Sends the watch time once every 60 progress ticks while playing
                if (bongoPlayer.isPlaying) {
                    if (intervalCounter % 60L == 0L) updateContentWatchTime()
                    intervalCounter++
                }
            }
        })

        // Playback errors are ignored; ad errors are only logged.
        bongoPlayer.setErrorListener(object : ErrorListener {
            override fun onBplayerError(error: String) {
            }

            override fun onBplayerAdsError(errorInfo: String, userId: String, analyticsType: String) {
                // An ad error carries no profile (uuid, name, avatar) to update: it is only logged.
                Log.d(TAG, "onBplayerAdsError() called with: errorInfo = [$errorInfo], userId = [$userId], analyticsType = [$analyticsType]")
            }
        })

        playOnResume = true

        // Runs only in data-saver mode, when both the chosen quality and the lowest track
        // resolution are known. Example: with a lowest track of "360p", choosing "240p" compares
        // 240 ≤ 360 and returns, while choosing "720p" compares 720 > 360 and offers to turn data
        // saver off. "auto" skips the comparison and always offers it.
        bongoPlayer.setVideoQualityChangeListener { videoQuality ->
            Log.d(TAG, "onSelectedQuality() called with: videoQuality = [$videoQuality]")
            if (getPreferencesHelper().isDataSaverMode() && !TextUtils.isEmpty(videoQuality) && !TextUtils.isEmpty(bongoPlayer.lowestTrackResolution)) {
                val isAutoQualitySelected = TextUtils.equals(videoQuality, "auto")
                if (!isAutoQualitySelected) {
                    val vidQuality = videoQuality.replace("p".toRegex(), "").toInt()
                    val currentVidQuality =
                        bongoPlayer.lowestTrackResolution?.replace("p".toRegex(), "")
                            ?.toInt() ?: 0

                    Log.d(
                        TAG,
                        "onSelectedQuality() called with: selectedVidQuality = [$vidQuality], fixedVidQualityForDataSaverMode = [$currentVidQuality]"
                    )
                    if (vidQuality <= currentVidQuality) return@setVideoQualityChangeListener
                }
                // hasMode false puts the dialog in turn-off mode, and the quality label decides
                // whether Yes also switches the player out of data saver.
                showDataSaverDialog(
                    resources.getString(R.string.turn_off_data_saver_mode),
                    resources.getString(R.string.turn_off_warning),
                    false,
                    videoQuality
                )
            }
        }

        // Mirrors the controller's visibility onto the cast controls. The back button becomes
        // visible in every case except when the controls hide in fullscreen, where it is set to
        // invisible instead.
        binding?.playerView?.setControllerVisibilityListener(object : StyledPlayerView.ControllerVisibilityListener {
            @SuppressLint("RestrictedApi")
            override fun onVisibilityChanged(visibility: Int) {
                var backView: View? = ivBack
                if (visibility == View.VISIBLE && bongoPlayer.isFullScreen() == 1) backView = ivBack
                else if ((visibility == View.GONE || visibility == View.INVISIBLE) && bongoPlayer.isFullScreen() == 1) {
                    ivBack.visibility = View.INVISIBLE
                    backView = null
                }

                backView?.visibility = View.VISIBLE
                if (MainApplication.getInstance().isCastServiceFound){
                    castIcon?.visibility = visibility
                }else {
                    binding?.viewMediaRouteButton?.rlMediaRouteMaster?.visibility = visibility
                }

            }
        })

    }

    /**
     * The list is cast to List<EpgItem> without a check; a null list is passed through to the
     * controller as is.
     */
    override fun showProgramGuide(programList: MutableList<*>?) {
        epgController?.loadPrograms(programList as List<EpgItem>?)
    }

    /**
     * Returns from catch-up to live: it reloads the stored live item with the channel title and
     * shows the program label in place of the catch-up and live buttons.
     */
    override fun onLiveSelected() {
        bongoPlayer.setContentTitle(title)
        bongoPlayer.load(playListItem)
        binding?.tvWatchCatchUp?.visibility = View.GONE
        binding?.tvWatchLive?.visibility = View.GONE
        binding?.tvProgramName?.visibility = View.VISIBLE
    }

    /**
     * Needs a network connection, otherwise only a toast is shown. It opens a TV list whose
     * adapter the search fills, and it marks the cast state CONNECTING as soon as the dialog
     * opens, before the user picks a TV.
     */
    private fun showCastDevicesDialog(context: Context?) {
        if (context == null) return
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showLongToast(this, "No Network Connection")
            return
        }
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val optionsLayout =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_cast_tvlist,
                null,
                false
            )
        dialog.setContentView(optionsLayout)
        dialog.setCancelable(true)
        val imgCastIcon = dialog.findViewById<View>(R.id.imgCastIcon) as ImageView
        val oldBackground = ResourcesCompat.getDrawable(
            resources,
            R.drawable.casting_icon_animation,
            null
        )
        val frameAnimation = oldBackground as AnimationDrawable
        imgCastIcon.background = frameAnimation
        frameAnimation.start()

        tvSearch = SamsungCastTVSearch.getInstance(context)
        val lstTV = dialog.findViewById<View>(R.id.tvList) as ListView
        lstTV.adapter = tvSearch?.tvListAdapter
        // The search starts on a new thread, so the dialog appears without waiting for discovery.
        Thread { tvSearch?.startSearch(false, this) }.start()
        dialog.show()

        SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.CONNECTING)

        // Picking a TV stores it and its name, closes the dialog, and hands the service to the
        // media launcher; further progress reaches this activity through the state observers.
        lstTV.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val item = parent.getItemAtPosition(position)
                selectedService = item as Service
                SamsungCastStateMachineSingleton.getInstance().
                setConnectedTvName(selectedService?.getName())
                dialog.dismiss()
                SamsungCastMediaLauncherSingleton.getInstance(this).setService(selectedService)

            }

        // A long press removes that service entry and consumes the event, so no click follows it.
        lstTV.onItemLongClickListener =
            AdapterView.OnItemLongClickListener { parent, view, position, id ->
                val item = parent.getItemAtPosition(position)
                val selectedService = item as Service
                selectedService.remove()
                true
            }

        // Runs on cancel only (back or touch outside), not on the dismiss after picking a TV. It
        // stops any running search and returns the state to IDLE unless a TV has connected.
        dialog.setOnCancelListener {
            if (tvSearch?.isSearching() == true) {
                tvSearch?.stopSearch()
            }
            if (SamsungCastStateMachineSingleton.getInstance().getState() !== SamsungCastStates.CONNECTED) {
                SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.IDLE)
            }
        }
    }


    override fun onCategoryClick(content: ContentItem?, widgetName: String) {
    }

    /**
     * Updates the cast icon for each Samsung cast state. IDLE also sets the connect state to
     * DISCONNECTED, which through onConnectStateChanged dismisses the loader and the control
     * sheet.
     */
    override fun onStateChanged(newSamsungCastState: SamsungCastStates?) {
        if (newSamsungCastState == SamsungCastStates.IDLE) {
            castIcon?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.cast_white_idle,
                null
            )
            SamsungCastConnectStateMachineSingleton.getInstance()
                .setState(SamsungCastConnectStates.DISCONNECTED)
        } else if (newSamsungCastState == SamsungCastStates.CONNECTING) {
            val oldBackground = ResourcesCompat.getDrawable(
                resources,
                R.drawable.casting_menu_item_animation,
                null
            )
            val frameAnimation = oldBackground as AnimationDrawable
            castIcon?.background = frameAnimation
            frameAnimation.start()
        } else if (newSamsungCastState == SamsungCastStates.CONNECTED) {

            castIcon?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.cast_white_conneted,
                null
            )

            // Once a TV connects, the local player pauses and the current live item is sent to the
            // TV from position 0 as a live video.
            bongoPlayer.pause()

            SamsungCastMediaLauncherSingleton.getInstance(this)
                .loadMedia(playListItem?.samsungCastStreamUrl,
                    playListItem?.title,
                    ImageUtils.getThumbnailUrl(channelDetails?.images, false),
                    0,
                    VideoType.live)
        }
    }

    fun hideLiveChat() {
        binding?.scrContainer?.visibility = View.VISIBLE
        binding?.fcvLiveChatContainer?.visibility = View.GONE
    }

    /**
     * Receives the channel details from the presenter and, when the feed has a source, builds and
     * plays the live item. It then updates the name and logo, requests the program guide, and
     * loads the widget page on the first load only.
     */
    override fun showLiveChannelInfo(channelDetail: ContentDetailsResponse) {
        // channelId is assigned before the last-content-click reset; a NullPointerException from
        // that reset is logged so the rest of the method still runs.
        try {
            channelId = channelDetail.id
            BaseSingleton.getLastContentClick().setContentType(null)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        channelDetails = channelDetail
        updateLayoutForContent()
        val accessType = SubsUtils.getSubscriptionTypeName(channelDetail.isPremium, channelDetail.isTvod)
        // Example: a type name of "free" gives false, and any other name, such as a premium one,
        // gives true.
        isPaidContent = accessType != "FREE".lowercase(Locale.ROOT)
        // Resetting the counter makes the first progress tick of this channel send watch time
        // straight away.
        intervalCounter = 0
        if (channelDetail.analytics != null) {
            logPage("live_tv", channelDetail.analytics?.title)
        }
        val analyticsOptions = YouboraMapper.buildChannelOptions(channelDetail)
        RMemory.setSelectedTitle(null)
        // Without a feed or a source nothing is played, but the label, logo, guide and widget
        // steps below still run.
        if (channelDetail.feed != null) {
            val source = channelDetail.feed?.source
            if (source != null) {
                title = channelDetail.title
                channelSlug = channelDetail.slug
                encodeChannelId = source.encodeChannelId
                castUrl = source.url
                val campaignTag = channelDetail.campaignTag
                // Example: a server of "srv" and an encoded id of "ch1" give the resource
                // "srv/ch1.m3u8".
                analyticsOptions.contentResource = "$castUrl/$encodeChannelId.m3u8"
                val builder = PlayListItemBuilder().setTitle(title)
                    .setPlayableSourceType(PlayListItemType.LIVE_WITH_REWIND)
                    .setBPlayerMediaAnalyticsOptions(analyticsOptions)
                    .setLiveStreamServer(castUrl)
                    .setLiveFeedSymbol(encodeChannelId)
                // On SaaS builds an empty user id or "not_set" becomes "anonymous"; any other id
                // is used as the profile id.
                if (BuildUtils.isBioscopeSaas()) {
                    val userId = getPreferencesHelper().getUserId()
                    builder.setUserProfileId(
                        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, "not_set")) "anonymous" else userId
                    )
                }
                if (MainApplication.getInstance().isCastServiceFound) {
                    builder.setSamsungCastUserAgent("samsung-agent/1.1")
                }
                try {
                    val item = builder.build()
                    playListItem = item
                    // With a valid campaign tag, the item plays with that tag. When no pre-roll is
                    // due, the skip is recorded and the item is flagged to skip its pre-roll; an
                    // invalid tag plays with no ads tag at all.
                    if (AdsUtils.isAdsTagValid(campaignTag)) {
                        if (AdsUtils.isPreRollDue()) {
                            AdsUtils.onPreRollShown()
                        } else {
                            AdsUtils.onPreRollSkipped()
                            item.setSkipPreRoll(true)
                        }
                        playVideo(item, campaignTag)
                    } else {
                        playVideo(item, null)
                    }
                    // If a Samsung TV is already connected, local playback pauses and the new
                    // channel goes to the TV; in media-route mode, a connected cast session
                    // receives the item instead.
                    if (MainApplication.getInstance().isCastServiceFound) {
                        if (SamsungCastStateMachineSingleton.getInstance().getState() === SamsungCastStates.CONNECTED) {
                            bongoPlayer.pause()
                            SamsungCastMediaLauncherSingleton.getInstance(this)
                                .loadMedia(playListItem?.samsungCastStreamUrl,
                                    playListItem?.title,
                                    ImageUtils.getThumbnailUrl(channelDetail.images, false),
                                    0,
                                    VideoType.live)
                        }
                    } else if (castPresenter?.isCastConnected() == true) {
                        castPresenter?.loadItem(playListItem)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Shows the title set above, which is still the previous channel's title or "" when this
        // response had no feed source.
        binding?.tvTVname?.text = title
        val logoUrl = ImageUtils.getContentImageUrlByType(channelDetail.images, ImageType.LOGO_SQUARE)
        // The logo load is skipped once the activity is destroyed, because Glide rejects loads for
        // a destroyed activity.
        if (!isDestroyed) {
            Glide.with(getContext()).load(logoUrl).placeholder(R.drawable.ph_content_square)
                .into(binding!!.ivTvLogo)
        }
        // The program guide is requested only when the feed has EPG data, and it is keyed by the
        // EPG service id.
        if (channelDetail.feed != null && channelDetail.feed?.epg != null) {
            presenter?.getProgramGuideData(channelDetail.feed?.epg?.serviceId)
        }
        // The widget page is loaded only for the first channel after setup; initialLoad is then
        // cleared, so later responses skip it.
        if (initialLoad) {
            presenter?.loadChannelDetailPage()
        }
        initialLoad = false
    }

    /**
     * Shares the channel by slug and logs the share with the channel title and the analytics user
     * id.
     */
    private fun shareChannel() {
        ShareUtils.shareContent(this, channelSlug, ContentType.CHANNEL)
        FirebaseAnalyticsHelper
            .trackEventLiveTvShare(title, CommonUtilsOld.getAnalyticsUserId(this))
    }

    /**
     * Records whether the player was playing so onNetworkAvailable can decide whether to resume,
     * then pauses.
     */
    override fun onNetworkUnavailable() {
        Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_SHORT).show()
        authPending = false
        playOnResume = bongoPlayer.isPlaying
        bongoPlayer.pause()
    }

    /**
     * Stops early when there is no ad view, when ads are disabled, or on SaaS builds; otherwise it
     * attaches the AMP listener, loads the banner and requests an interstitial. onCreate calls it
     * after init so that the player exists.
     */
    private fun setupAds() {
        if (binding?.admobVideoDetails?.adView == null) return
        if (CommonUtilsOld.isAdsEnabled().not()) return
        if (BuildUtils.isBioscopeSaas() ) return
        setupAmpAdsListener()
        loadAdmobView()
        loadInterstitialIfAllowed()
    }


    /**
     * Order matters: the intent extras must be read before setupPresenter fetches by slug, and
     * setupPlayer must run before initToolbar, whose configuration call uses the player.
     */
    fun init() {
        epgController = EpgController(binding, this)
        networkReceiver = NetworkStateReceiver()
        readIntentExtras()

        setupPlayer()
        initToolbar()
        setupContentSelectors()
        setupPresenter()
        binding?.ivShare?.setOnClickListener { shareChannel() }
        binding?.ibLiveChat?.setOnClickListener {
            openLiveChat()
        }
        binding?.tvWatchLive?.setOnClickListener { onWatchLiveClick() }
        binding?.btnRemoveAds?.setOnClickListener { onRemoveAdsClick() }
        ivBack.setOnClickListener { onBackButtonClick(it) }
    }

    /**
     * Requests a banner and shows its container only once the ad loads; a failure hides both the
     * ad view and its container.
     */
    private fun loadAdmobView() {
        if (binding?.admobVideoDetails?.adView == null) return
        if (CommonUtilsOld.isAdsEnabled().not()) return
        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
        binding?.admobVideoDetails?.adView?.let {
            it.loadAd(adRequest)
        }

        binding?.admobVideoDetails?.adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding?.admobVideoDetails?.adView?.visibility = View.VISIBLE
                binding?.admobVideoDetails?.container?.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.d(TAG, "onAdFailedToLoad: $adError")
                binding?.admobVideoDetails?.adView?.visibility = View.GONE
                binding?.admobVideoDetails?.container?.visibility = View.GONE
            }
        }
    }

    /**
     * Attaches the listener only when the player has an AMP controller. Both callbacks build the
     * same ContentData and AdInfo from the creative; a click is reported through trackAdView, and
     * an impression through trackAdComplete plus the AMP impression call with the user uuid.
     */
    private fun setupAmpAdsListener() {
        if (bongoPlayer.bongoAmpAdsController != null) {
            bongoPlayer.bongoAmpAdsController!!.bongoAmpAdsEventListener = object :
                BongoAmpAdsController.BongoAmpAdsEventListener {
                override fun onAmpAdsFailed(errorMsg: String?) {
                    Log.d(TAG, "onAmpAdsFailed() called with: p0 = $errorMsg")
                }

                override fun onAmpAdsClick(ampAdsTagRes: AmpAdsTagRes?, creativesItem: CreativesItem?) {

                    val contentData = ContentData()
                    contentData.id = channelDetails?.id
                    contentData.title = channelDetails?.analytics?.title
                    contentData.type = "live"

                    val adInfo = AdInfo(
                        creativesItem?.creativeType,
                        ampAdsTagRes?.adId
                    )
                    adInfo.linear = creativesItem?.creativeIsLinear
                    adInfo.advertiser = creativesItem?.advertiser
                    adInfo.advertiser_id = creativesItem?.advertiserUuid
                    adInfo.campaign_name = creativesItem?.campaignName
                    adInfo.campaign_id = creativesItem?.campaignUuid
                    adInfo.creative_name = creativesItem?.creativeTitle
                    adInfo.creative_id = creativesItem?.creativeUuid
                    adInfo.link = creativesItem?.creativeTargetUrl
                    adInfo.ad_height = creativesItem?.creativeHeight
                    adInfo.ad_width = creativesItem?.creativeWidth

                    EventsTracker.trackAdView(null, null, contentData, adInfo)
                }

                override fun onAmpAdsImpression(
                    ampAdsTagRes: AmpAdsTagRes?,
                    creativesItem: CreativesItem?
                ) {
                    val contentData = ContentData()
                    contentData.id = channelDetails?.id
                    contentData.title = channelDetails?.analytics?.title
                    contentData.type = "live"

                    val adInfo = AdInfo(
                        creativesItem?.creativeType,
                        ampAdsTagRes?.adId
                    )
                    adInfo.linear = creativesItem?.creativeIsLinear
                    adInfo.advertiser = creativesItem?.advertiser
                    adInfo.advertiser_id = creativesItem?.advertiserUuid
                    adInfo.campaign_name = creativesItem?.campaignName
                    adInfo.campaign_id = creativesItem?.campaignUuid
                    adInfo.creative_name = creativesItem?.creativeTitle
                    adInfo.creative_id = creativesItem?.creativeUuid
                    adInfo.link = creativesItem?.creativeTargetUrl
                    adInfo.ad_height = creativesItem?.creativeHeight
                    adInfo.ad_width = creativesItem?.creativeWidth

                    EventsTracker.trackAdComplete(null, null, contentData, adInfo)
                    val ampAdsHelper = BongoAmpAnalyticsHelper(bongoPlayer.bongoAmpAdsController)
                    ampAdsHelper.sendBongoAmpAdImpression(
                        null,
                        null,
                        contentData,
                        adInfo,
                        getPreferencesHelper()?.getUserUuid()
                    )
                }
            }
        }
    }


    /**
     * Widgets are added and their section is shown only when the adapter exists, which
     * setupContentSelectors ensures during init.
     */
    override fun showChannelWidgets(widgetList: List<Widget>) {
        if (pageAdapter != null) {
            pageAdapter?.addWidgets(widgetList)
            binding?.viewCommonContentSelectors?.rootLayout?.visibility =  View.VISIBLE
        }
        Log.d(TAG, "onGetPageBelowData() called with: widgetList = [$widgetList]")

    }

    /**
     * hasMode true is the opt-in prompt from applyDataSaverMode; false is the turn-off warning
     * from a quality change, where qualityData holds the chosen label. Any exception while
     * building the sheet is logged and no dialog is shown.
     */
    private fun showDataSaverDialog(
        title: String?,
        message: String?,
        hasMode: Boolean,
        qualityData: String?
    ) {
        if (dataSaverDialog != null) return
        try {
            Log.d(TAG, "showDataSaverDialog called with video quality: $qualityData")
            val bindingBottomSheet = LayoutBottomsheetDataSaverBinding.inflate(layoutInflater)
            val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val dataSaverThemeGenerator = DataSaverThemeGenerator(bindingBottomSheet)
            dataSaverThemeGenerator.applyTheme()
            bindingBottomSheet.txtMessage.text = title
            bindingBottomSheet.subTxtMessage.text = message
            // Yes: in opt-in mode it saves and enables data saver. In turn-off mode it saves "off"
            // and, when a quality was chosen, disables data saver on the player and closes its
            // quality dialog.
            bindingBottomSheet.btnYes
                .setOnClickListener {
                    if (hasMode) {
                        getPreferencesHelper().setDataSaverMode(true)
                        bongoPlayer.setDataSaverMode(true)
                    } else {
                        getPreferencesHelper().setDataSaverMode(false)
                        if (!TextUtils.isEmpty(qualityData)) {
                            bongoPlayer.setDataSaverMode(false)
                            bongoPlayer.dismissQualityDialog()
                        }
                    }
                    // Yes and No both record that a choice was made, so applyDataSaverMode does
                    // not show the prompt again; the close button does not record it.
                    if (!getPreferencesHelper().isDataSaverModeSet()) {
                        getPreferencesHelper().setDataSaverModeSet()
                    }
                    dialog.dismiss()
                }

            // No: in opt-in mode it saves and applies "off"; in turn-off mode it only closes the
            // quality dialog, so data saver stays on.
            bindingBottomSheet.btnNo
                .setOnClickListener {
                    if (hasMode) {
                        getPreferencesHelper().setDataSaverMode(false)
                        bongoPlayer.setDataSaverMode(false)
                    } else {
                        bongoPlayer.dismissQualityDialog()
                    }
                    if (!getPreferencesHelper().isDataSaverModeSet()) {
                        getPreferencesHelper().setDataSaverModeSet()
                    }
                    dialog.dismiss()
                }

            bindingBottomSheet.ibCancel
                .setOnClickListener {
                    bongoPlayer.dismissQualityDialog()
                    dialog.dismiss()
                }

            dialog.setContentView(bindingBottomSheet.root)
            // A touch outside the sheet does not close it, so the user has to pick an option or
            // tap the close button.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun getLicenseUrl(): String? {
        return null
    }

    /**
     * Any successful result, whatever the request code, opens the live chat.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            openLiveChat()
        }
    }

    fun onBackButtonClick(view: View?) {
        onBackPressed()
    }

    /**
     * A connected TV is stopped on every back press. In fullscreen, back only returns to portrait,
     * and the activity closes only when the player is not fullscreen.
     */
    override fun onBackPressed() {
        if (SamsungCastStateMachineSingleton.getInstance().getState() === SamsungCastStates.CONNECTED) {
            stopCasting()
        }
        if (bongoPlayer.isFullScreen() == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else super.onBackPressed()
    }

    /**
     * Hands playback to the cast session only while resumed and only for premium users or SaaS
     * builds; the local player is then silenced and its settings hidden.
     */
    override fun onCastSessionAvailable() {
        if (castPresenter != null && resumed && (SubsUtils.isPremiumUser() || BuildUtils.isBioscopeSaas())) {
            castPresenter?.loadItem(playListItem)

            //mute player if castsession available
            bongoPlayer.player?.audioComponent?.volume = 0.0f
            bongoPlayer.showSettings(false)
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * The player adjusts to the orientation before super runs; brightness and volume gestures are
     * then enabled only in fullscreen. initToolbar and onStart also call this with the current
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d(TAG, "onConfigurationChanged() called with: newConfig = [$newConfig]")

        bongoPlayer.onOrientationChange(newConfig)
        super.onConfigurationChanged(newConfig)

        val isFullScreen = bongoPlayer.isFullScreen() == 1
        bongoPlayer.setBrightnessCtrlEnable(isFullScreen)
        bongoPlayer.setVolumeCtrlEnable(isFullScreen)
    }

    /**
     * Inflates and themes the layout, finds the views that setupPlayer's listeners need, then runs
     * init, ads and the data-saver check in that order.
     */
    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLiveVideoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.let {
            val themeGenerator = LiveVideoActivityThemeGenerator(it)
            themeGenerator.applyTheme()
        }

        ivBack = findViewById(R.id.ivBack)
        castIcon = binding?.playerView?.findViewById(R.id.btSamsungCast)
        LiveVideoActivityThemeGenerator.applyImageViewTint(binding?.playerView?.findViewById(R.id.live_dot))
        LiveVideoActivityThemeGenerator.applyProgressBarTint(binding?.playerView?.findViewById(R.id.exo_buffering))

        init()
        setupAds()
        // When created in picture-in-picture mode, the same intent is started again from the
        // application context with REORDER_TO_FRONT and NEW_TASK, the latter being required
        // outside an activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode) MainApplication.getInstance()
                .startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK))
            Log.d(TAG, "LiveVideoActivityonCreate() called with: isInPictureInPictureMode = [$isInPictureInPictureMode]")
        }

        applyDataSaverMode()

        // Observers are added only when the Samsung cast service is found, but onDestroy removes
        // them in every case.
        if (MainApplication.getInstance().isCastServiceFound) {
            SamsungCastStateMachineSingleton.getInstance().addObserver(this)
            SamsungCastConnectStateMachineSingleton.getInstance().addObserver(this)
        }


    }

    /**
     * Releases the player and clears pending handler work, clears the cast presenter, stops the TV
     * search, stops any connected TV, and detaches both observers before super.
     */
    override fun onDestroy() {
        try {
            active = false
            bongoPlayer.onDestroy()
            handler.removeCallbacksAndMessages(null)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        if (castPresenter != null) castPresenter!!.clear()

        if (tvSearch != null) tvSearch!!.stopSearch()
        if (SamsungCastStateMachineSingleton.getInstance().getState() === SamsungCastStates.CONNECTED) {
            stopCasting()
        }
        SamsungCastStateMachineSingleton.getInstance().removeObserver(this)
        SamsungCastConnectStateMachineSingleton.getInstance().removeObserver(this)
        super.onDestroy()
    }


    /**
     * Takes the new slug and bongo id from the new intent and fetches that channel; because
     * initialLoad is already false, the widget page is not reloaded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val extras = intent.extras
            channelSlug = extras?.getString("key_channel_slug")
            bongoId = extras?.getString("key_bongo_id")
            resetPlayerView()
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Unregisters the receiver that onResume registered and records playOnResume before pausing.
     * In picture-in-picture the player keeps running and only the back button hides; on API levels
     * below N this block is skipped and the player is not paused here.
     */
    override fun onPause() {
        networkReceiver?.removeListener(this)
        unregisterReceiver(networkReceiver)
        try {
            playOnResume = bongoPlayer.isPlaying
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isInPictureInPictureMode)
                    ivBack.visibility = View.GONE
                else {
                    bongoPlayer.onPause()
                    active = false
                    pausedInBackground = true
                }
            }
            isResumed = false
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        resumed = false
        super.onPause()
    }

    /**
     * Hides the active cast control and the back button while in picture-in-picture and restores
     * them on exit; leaving picture-in-picture after onStop also requests user-portrait
     * orientation.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        Log.d(TAG, "LiveVideoActivityonPictureInPictureModeChanged() called with: isInPictureInPictureMode   = [$isInPictureInPictureMode]")
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (MainApplication.getInstance().isCastServiceFound){
            castIcon?.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        }else {
            binding?.viewMediaRouteButton?.btnMediaRoute?.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        }

        if (isInPictureInPictureMode) {

            ivBack.visibility = View.GONE
        } else {
            ivBack.visibility = View.VISIBLE
            if (stopped) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A granted result for this request lets the EPG adapter add its event to the calendar; a
        // denial shows a toast.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, now the event can be added
                if (epgController != null) epgController!!.adapter?.addToCalendar(this)
            } else {
                // Permission denied
                Toast.makeText(applicationContext, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Registers for connectivity changes, resumes the player when the network is up, and re-runs
     * setupCast; the flags that onPause and onStop set are cleared here.
     */
    override fun onResume() {
        networkReceiver?.addListener(this)
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // The player is resumed only when isNetworkAvailable() reports true. It restarts playback only if it
        // was playing when last paused.
        if (isNetworkAvailable()) {
            try {
                isResumed = true
                bongoPlayer.onResume()
                if (playOnResume) bongoPlayer.play()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        setupCast()

        resumed = true
        super.onResume()
        stopped = false

        pausedInBackground = false
        // The flag is cleared before restartActivity, so one request restarts the activity only
        // once.
        if (restartPending) {
            restartPending = false
            restartActivity()
        }
    }

    /**
     * Reapplies the fullscreen-dependent controls each time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Drops pending handler callbacks and marks the activity stopped for
     * onPictureInPictureModeChanged.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
        stopped = true
    }

    /**
     * Reuses the sheet found by its tag, refreshing the subtitle and image before showing it
     * again; otherwise it creates one whose stop action opens the disconnect dialog.
     */
    private fun showSamsungCastSheet() {
        if (supportFragmentManager.findFragmentByTag("SamsungCastPlayerBottomSheet") != null) {
            val fragment = supportFragmentManager.findFragmentByTag("SamsungCastPlayerBottomSheet") as SamsungCastPlayerBottomSheet
            fragment.subtitle = title
            fragment.imageUrl = ImageUtils.getThumbnailUrl(channelDetails?.images, false)
            fragment.dialog?.show()
        } else {
            val samsungCastPlayerBottomSheet = SamsungCastPlayerBottomSheet()
            samsungCastPlayerBottomSheet.samsungCastPlayerBottomSheetListener = (object :
                SamsungCastPlayerBottomSheet.SamsungCastPlayerBottomSheetListener {
                override fun onStopCasting() {
                    showCastDisconnectDialog(this@LiveVideoActivity)
                }
            })
            samsungCastPlayerBottomSheet.subtitle = title
            samsungCastPlayerBottomSheet.imageUrl =
                ImageUtils.getThumbnailUrl(channelDetails?.images, false)
            samsungCastPlayerBottomSheet.show(supportFragmentManager, "SamsungCastPlayerBottomSheet")
        }
    }

    /**
     * Pauses playback, opens the value-prop dialog, and tracks the subscription status for the
     * current user.
     */
    private fun handleChromeCastIdle(){
        bongoPlayer.pause()
        navigateToValuePropDialog("others")
        EventsTracker.trackSubscriptionStatus(CommonUtilsOld.getUserInfo(this), true, false)
    }

    /**
     * Stops media on the connected TV through the launcher singleton; the state changes that
     * follow arrive through the observers.
     */
    private fun stopCasting() {
        SamsungCastMediaLauncherSingleton.getInstance(this).stop()
    }

    /**
     * Ignored while the Samsung cast service is found; otherwise it shows the route button.
     */
    override fun onCastDevicesAvailable() {
        if (MainApplication.getInstance().isCastServiceFound)
            return

        binding?.viewMediaRouteButton?.btnMediaRoute?.visibility = View.VISIBLE
    }

    /**
     * authPending is set on every reconnect, but the player resumes only for a premium session
     * that was playing when the network dropped.
     */
    override fun onNetworkAvailable() {
        authPending = true
        // When the network is back, a premium session that was playing resumes at once.
        if (getPreferencesHelper().isPremiumSession() && playOnResume) {
            try {
                bongoPlayer.onResume()
                bongoPlayer.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the remove-ads event under the current page, with the user's subscription flag and the
     * channel's system id and title; the program title is always null.
     */
    private fun trackRemoveAds(subSection: String) {
        val extraInfo = ExtraInfo()
        extraInfo.isPaid = (CommonUtilsOld.getUserInfo(this).isSubscribed)
        val contentData = ContentData()
        contentData.id = channelDetails?.systemId
        contentData.title = channelDetails?.title
        contentData.programTitle = null
        extraInfo.contentData = contentData
        EventsTracker.trackEvent(
            pageInfo,
            CommonUtilsOld.getUserInfo(this),
            subSection,
            extraInfo,
            null
        )
    }

    /**
     * Returns to live by refetching the channel through resetPlayerView.
     */
    fun onWatchLiveClick() {
        resetPlayerView()
    }

    /**
     * Shows the main content and the program label. The live-TV wrapper is visible only on MireVio
     * SaaS builds, and there only for a free, non-TVOD channel viewed by a non-premium user.
     */
    private fun updateLayoutForContent() {
        binding?.mainLayoutLinear?.visibility = View.VISIBLE
        binding?.scrContainer?.visibility = View.VISIBLE
        binding?.tvWatchCatchUp?.visibility = View.GONE
        binding?.tvWatchLive?.visibility = View.GONE
        binding?.tvProgramName?.visibility = View.VISIBLE
        if (BuildUtils.isMireVioSaas()){
            if (channelDetails?.isTvod == true || channelDetails?.isPremium == true || SubsUtils.isPremiumUser()) {
                binding?.rlLiveTvMainWrapper?.visibility = View.GONE
            } else {
                binding?.rlLiveTvMainWrapper?.visibility = View.VISIBLE
            }
        }else{
            binding?.rlLiveTvMainWrapper?.visibility = View.GONE
        }
    }

    /**
     * When the cast session ends, the stored live item is reloaded locally with its title, and the
     * volume and settings that onCastSessionAvailable changed are restored.
     */
    @SuppressLint("SetTextI18n")
    override fun onCastSessionUnavailable() {
        bongoPlayer.load(playListItem)
        bongoPlayer.setContentTitle(title)
        bongoPlayer.player?.audioComponent?.volume = 100.0f
        bongoPlayer.showSettings(true)
    }

    /**
     * Sent only for logged-in users, with the bongo id, an empty second field, zero for both
     * numbers, the paid flag and the device id as session id.
     */
    private fun updateContentWatchTime() {
        Log.d(TAG, "updateContentWatchTime() called with: contentId = $bongoId")
        if (LoginUtils.isLoggedIn()) {
            val sessionId = getPreferencesHelper().getDeviceId()
            Log.d(TAG, "updateContentWatchTime: $bongoId, , 0, 0, $isPaidContent")
            presenter?.updateContentWatchTime(bongoId, "", 0, 0, isPaidContent, sessionId)
        }
    }

    override fun isDrmEnabled(): Boolean {
        return false
    }

    /**
     * A guest who taps paid content is sent to login with the same parent; everyone else navigates
     * to the item.
     */
    override fun onClickContent(content: ContentItem, parent: String) {
        Log.d(TAG, "onClickContent() called with: content = $content, parent = $parent")
        super.onClickContent(content, parent)
        if (!CommonUtilsOld.isLoggedIn(this) && content.isPaid()) {
            requestLogin(parent, false)
            return
        }
        navigateToContentItem(content, parent)
    }

    /**
     * callback must be non-null when the permission is not yet granted, because both request
     * branches force-unwrap it; a permission already granted only shows a toast.
     */
    fun requestPermission(permission: String, callback: Int?) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted, request it
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, arrayOf(permission), callback!!)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(permission), callback!!)
            }
        } else {
            Toast.makeText(this, "$permission is already granted.", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Without extras the slug and bongo id stay null and the chat button keeps its layout
     * visibility. With extras, the button shows only when live chat is enabled and the build is
     * not SaaS.
     */
    private fun readIntentExtras() {
        if (intent.extras != null) {
            channelSlug = intent.extras!!.getString("key_channel_slug")
            bongoId = intent.extras!!.getString("key_bongo_id")
            if (DynamicConfigUtils.liveChatEnabled && !BuildUtils.isBioscopeSaas()){
                binding?.ibLiveChat?.visibility = View.VISIBLE
            }else{
                binding?.ibLiveChat?.visibility = View.GONE
            }
        }
    }

    /**
     * Dismisses the cast control sheet if one is attached under its tag; otherwise nothing
     * happens.
     */
    private fun dismissSamsungCastSheet() {
        if (supportFragmentManager.findFragmentByTag("SamsungCastPlayerBottomSheet") != null) {
            val fragment = supportFragmentManager.findFragmentByTag("SamsungCastPlayerBottomSheet") as SamsungCastPlayerBottomSheet
            fragment.dismiss()
        }
    }

    companion object {
        private const val TAG = "LiveVideoActivity"

        /**
         * Shared across instances; setting it makes the next onResume of any instance clear it and
         * restart that activity.
         */
        var restartPending: Boolean = false

        /**
         * Quiz slugs and one fixed event slug are routed to their own activities; any other item
         * starts this one with its bongo id and slug. A null context starts nothing.
         */
        @JvmStatic
        fun open(context: Context?, screenName: String?, itemModel: ContentItem?) {
            Log.d(TAG, "open() called with: context = [$context], parent = [$screenName], contentItem = [$itemModel]")
            if (ExtQuizLiveActivity.isTenAtTen(itemModel?.slug)) {
                ExtQuizLiveActivity.open(context, screenName, itemModel)
                return
            }
            if ("icc-mens-world-cup-2023" == itemModel?.slug) {
                ExtLiveVodActivity.open(context, screenName, itemModel)
                return
            }
            val intent = Intent(context, LiveVideoActivity::class.java)
            intent.putExtra("key_bongo_id", itemModel?.bongoId)
            intent.putExtra("key_channel_slug", itemModel?.slug ?: null)
            context?.startActivity(intent)
        }

        /**
         * Uses the same routing as open, but for a raw slug and bongo id, and it can be called
         * from any context.
         */
        @JvmStatic
        fun start(context: Context, extraChannel: String?, bongoId: String?) {
            Log.d(TAG, "start() called with: context = $context, extraChannel = $extraChannel, bongoId = $bongoId")
            if (ExtQuizLiveActivity.isTenAtTen(extraChannel)) {
                ExtQuizLiveActivity.launchInNewTask(context, extraChannel, bongoId)
                return
            }
            if ("icc-mens-world-cup-2023" == extraChannel) {
                ExtLiveVodActivity.start(context, extraChannel, bongoId)
                return
            }

            val intent = Intent(context, LiveVideoActivity::class.java)
            intent.putExtra("key_bongo_id", bongoId)
            intent.putExtra("key_channel_slug", extraChannel)
            // Contexts that are not an AppCompatActivity get NEW_TASK, which is needed to start
            // from outside an activity, plus EXCLUDE_FROM_RECENTS.
            if (context !is AppCompatActivity) intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            context.startActivity(intent)
        }
    }
}
