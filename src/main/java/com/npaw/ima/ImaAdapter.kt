package com.npaw.ima

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.BaseManager
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.AdAdapter
import com.npaw.youbora.lib6.adapter.BaseAdapter
import kotlin.math.roundToInt

open class ImaAdapter : AdAdapter<BaseManager>, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    protected var currentAd: Ad? = null

    private var adPosition: AdPosition? = null
    private var postRollPending = false

    var adStreamType: String? = null
    var adsLoader: AdsLoader? = null
    /**
     * Starts at the base class's getGivenAds() value; resetAdState() restores that same value
     * after each ad.
     */
    private var adCount: Int? = super.getGivenAds()

    /**
     * Prefers the AdsManager and uses the StreamManager only when there is no AdsManager; if both
     * are null the event is ignored.
     */
    private val adsLoadedListener = AdsLoader.AdsLoadedListener { event ->
        val adsManager: AdsManager? = event.adsManager
        if (adsManager != null) {
            setPlayer(adsManager)
        } else {
            event.streamManager?.let { setPlayer(it) }
        }
    }

    @JvmOverloads
    constructor(loader: AdsLoader? = null) : super(null) {
        this.adsLoader = loader
        adsLoader?.addAdsLoadedListener(this.adsLoadedListener)
        adsLoader?.addAdErrorListener(this)
    }

    override fun registerListeners() {
        super.registerListeners()
        // With no getPlayer() value, no ad event or error listeners are attached.
        val manager = getPlayer() ?: return

        manager.addAdErrorListener(this)
        manager.addAdEventListener(this)
    }

    override fun unregisterListeners() {
        super.unregisterListeners()
        val manager = getPlayer()
        if (manager != null) {
            manager.removeAdErrorListener(this)
            manager.removeAdEventListener(this)
        }
        // Loader listeners are removed even when getPlayer() is null.
        adsLoader?.removeAdErrorListener(this)
        adsLoader?.removeAdsLoadedListener(this.adsLoadedListener)
    }

    override fun addEventListener(eventListener: BaseAdapter.AdapterEventListener) {
        super.addEventListener(eventListener)
    }

    /**
     * The reset follows super.fireStop, so during that call the getters still return the finished
     * ad's values.
     */
    override fun fireStop(params: Map<String, String>) {
        super.fireStop(params)
        // So we don't keep the old stuff for the next ad
        resetAdState()
    }

    // Getters
    public override fun getPlayhead(): Double? {
        // Without ad progress info, fall back to the chronos time in seconds
        val manager: BaseManager? = getPlayer()
        val adProgressInfo = manager?.adProgressInfo

        // The fallback divides milliseconds by 1000; for example, 2500 becomes 2.5.
        return adProgressInfo?.currentTime
            ?: (getChronos().h().c(false) / 1000.0)
    }

    override fun getAdInsertionType(): String {
        // An explicit adStreamType wins. Otherwise a null getPlayer() also counts as "csai".
        return adStreamType ?: if (getPlayer() is StreamManager) "ssai" else "csai"
    }

    override fun getPlayerName(): String {
        return "IMA"
    }

    override fun getAdProvider(): String {
        return "DFP"
    }

    override fun getGivenAds(): Int? {
        return adCount
    }

    override fun getDuration(): Double? {
        return currentAd?.duration
    }

    override fun getAdCreativeId(): String? {
        return currentAd?.creativeId
    }

    override fun getTitle(): String? {
        return currentAd?.title
    }

    override fun getIsAdSkippable(): Boolean? {
        return currentAd?.isSkippable
    }

    override fun getGivenBreaks(): Int? {
        // This counts cue points, not ads in the pod. It keeps super.getGivenBreaks() when
        // getPlayer() is neither manager type.
        var adPodSize = super.getGivenBreaks()
        val manager = getPlayer() as BaseManager?
        when (manager) {
            is AdsManager -> {
                adPodSize = manager.adCuePoints.size
            }
            is StreamManager -> {
                adPodSize = manager.cuePoints.size
            }
        }
        return adPodSize
    }

    override fun getBreaksTime(): List<Number>? {
        var cuePoints: List<Number>? = super.getBreaksTime()
        if (getPlayer() != null) {
            val manager = getPlayer()
            when (manager) {
                is AdsManager -> {
                    cuePoints = (manager as AdsManager).adCuePoints
                }
                is StreamManager -> {
                    // Stream cue points come in milliseconds and are converted to seconds; for
                    // example, 30000 becomes 30.0. AdsManager cue points are returned as given.
                    cuePoints = ArrayList()
                    manager as StreamManager
                    for (cuePoint in manager.cuePoints) {
                        (cuePoints as ArrayList<Number>).add(cuePoint.startTimeMs / 1000.0)
                    }
                }
            }
        }
        return cuePoints
    }

    override fun getPosition(): AdPosition {
        var position = AdPosition.UNKNOWN
        // podIndex 0 means PRE, -1 means POST, and positive means MID. Any other negative index
        // stays UNKNOWN.
        if (currentAd != null && currentAd!!.adPodInfo != null) {
                val podIndex = currentAd!!.adPodInfo.podIndex
                if (podIndex == 0) {
                    position = AdPosition.PRE
                } else if (podIndex == -1) {
                    position = AdPosition.POST
                } else if (podIndex > 0) {
                    position = AdPosition.MID
                }
        }

        val manager = getPlayer() as BaseManager?
        if (manager is StreamManager) {
            // For stream managers the pod-based result above is discarded entirely.
            position = resolveStreamAdPosition()
        }
        return position
    }

    fun reportAdPlayhead() {
        // Only this line assigns adPosition, so once it is POST it stays POST. Later calls just
        // mark a pending post-roll.
        if (adPosition != AdPosition.POST) {
            adPosition = getPosition()
        } else {
            postRollPending = true
        }
        val params = HashMap<String, String>()
        // The value sent is the ad duration, or "0.0" when it is unknown. fireStop then clears
        // currentAd.
        params["adPlayhead"] = (getDuration() ?: 0.0).toString()
        fireStop(params)
    }

    fun resolveStreamAdPosition(): AdPosition {
        var position = AdPosition.UNKNOWN
        val plugin = getPlugin()
        // A true getIsLive() forces MID before any offset check.
        if (plugin != null && plugin.getIsLive()) {
            position = AdPosition.MID
        } else if (currentAd != null) {
            val timeOffset = currentAd!!.adPodInfo.timeOffset
            if (timeOffset == 0.0) {
                position = AdPosition.PRE
            } else {
                // A post-roll starts at the content duration minus the ad duration
                val contentDuration = getPlugin()?.getAdapter()?.getDuration()
                val adDuration: Double? = this.getDuration()
                if (null != contentDuration && null != adDuration) {
                    // Both values are rounded to whole seconds before an exact comparison. For
                    // example, content 600.4 and ad 30.2 give 600 - 30, so only an offset of 570.0
                    // is POST.
                    if (timeOffset == (contentDuration.roundToInt() - adDuration.roundToInt()).toDouble()) {
                        position = AdPosition.POST
                    }
                }
            }
        }
        return position
    }

    fun getClickThroughUrl(): String? {
        // Read the ad's clickThroughUrl field by reflection
        return if (currentAd != null) {
            // getDeclaredField searches only the ad's own runtime class, not its superclasses.
            val f = currentAd!!.javaClass.getDeclaredField("clickThroughUrl")
            f.isAccessible = true
            val o = f.get(currentAd)
            o?.toString()
        } else null
    }

    fun resetAdState() {
        // adPosition and postRollPending are left untouched.
        adCount = super.getGivenAds()
        currentAd = null
    }

    override fun onAdError(event: AdErrorEvent?) {
        YouboraLog.log(YouboraLog.Level.SILENT, "onAdError: $event")
        val error = event?.error
        var message: String? = null
        var code: AdError.AdErrorCode? = null
        if(error != null) {
            message = error.message
            code = error.errorCode
        }
        // In this branch every error is sent, and a missing code is sent as the string "null".
        // Otherwise only the listed codes become manifest errors and the rest are dropped.
        if (getFlags().a()) {
            fireError(code?.errorNumber.toString(), message)
        } else {
            var mError: ManifestError? = null
            when (code) {
                AdError.AdErrorCode.VAST_LOAD_TIMEOUT, AdError.AdErrorCode.ADS_REQUEST_NETWORK_ERROR -> mError = ManifestError.NO_RESPONSE
                AdError.AdErrorCode.VAST_EMPTY_RESPONSE -> mError = ManifestError.EMPTY_RESPONSE
                AdError.AdErrorCode.VAST_MALFORMED_RESPONSE, AdError.AdErrorCode.UNKNOWN_AD_RESPONSE -> mError = ManifestError.WRONG_RESPONSE
                else -> return
            }
            if(mError != null){
                fireManifest(mError, message)
            }

        }
    }

    override fun onAdEvent(event: AdEvent?) {
        YouboraLog.log(YouboraLog.Level.SILENT, "OnAdEvent: $event")
        if (event == null) {
            return
        }

        if (event.type != AdEvent.AdEventType.AD_PROGRESS) {
            // Avoid spamming the log with the ad progress
            YouboraLog.j(event.type.toString())
        }

        // Overwritten on every non-null event, even with null, so each branch below reads this
        // event's ad.
        currentAd = event.ad

        when (event.type) {
            AdEvent.AdEventType.LOADED -> {
                if (currentAd != null) adCount = currentAd!!.adPodInfo.totalAds

                // Stream managers call fireStart() here. AdsManager calls it on
                // CONTENT_PAUSE_REQUESTED, and also here when getAdFlags().l() is true.
                if (getPlayer() is StreamManager || getAdFlags().l()) {
                    fireStart()
                }
            }
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                getPlugin()?.getAdapter()?.firePause()

                if (getPlayer() == null || getPlayer() is AdsManager) {
                    fireStart()
                }
            }
            AdEvent.AdEventType.AD_BREAK_STARTED -> {
                if (!getAdFlags().m() || !getAdFlags().l()) {
                    fireAdBreakStart()
                }
            }
            AdEvent.AdEventType.AD_PROGRESS -> if (getFlags().a()) {
                if (!getFlags().e()) {
                    fireJoin()
                    fireResume()
                }
            }
            AdEvent.AdEventType.STARTED -> fireJoin()
            AdEvent.AdEventType.PAUSED -> firePause()
            AdEvent.AdEventType.RESUMED -> {
                // fireStart() runs only for a deferred post-roll whose position now reads PRE. The
                // flag is cleared on every resume.
                if (postRollPending && getPosition() == AdPosition.PRE) fireStart()
                postRollPending = false
                fireResume()
            }
            AdEvent.AdEventType.CLICKED -> fireClick(getClickThroughUrl())
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                // This runs before content resumes and while currentAd still holds the ad, because
                // getDuration() needs it before fireStop clears it.
                reportAdPlayhead()
                getPlugin()?.getAdapter()?.fireResume()
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED, AdEvent.AdEventType.AD_BREAK_ENDED -> fireAdBreakStop()
            AdEvent.AdEventType.COMPLETED -> reportAdPlayhead()
            AdEvent.AdEventType.SKIPPED -> fireSkip()
            AdEvent.AdEventType.FIRST_QUARTILE -> fireQuartile(1)
            AdEvent.AdEventType.MIDPOINT -> fireQuartile(2)
            AdEvent.AdEventType.THIRD_QUARTILE -> fireQuartile(3)
            AdEvent.AdEventType.LOG -> {
                // Error code 1009 is not reported
                if (event.adData["errorCode"] != null && event.adData["errorCode"] != "1009") {
                    fireError(event.adData["errorCode"], event.adData["errorMessage"], null)
                }
            }
            else -> return
        }
    }

    override fun getVersion(): String {
        // Gives "6.8.1-IMA".
        return "6.8.1-" + getPlayerName()
    }
}
