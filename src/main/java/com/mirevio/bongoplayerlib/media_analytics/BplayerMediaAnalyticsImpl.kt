/*
 * Bridges a BongoPlayer to the Youbora analytics plugin. The init block stores the config and
 * plugin and, when the provider is YOUBORA and a context is given, fires init again on the
 * supplied plugin. trackBplayerMediaAnalyticsOptions then copies content metadata into the
 * plugin's Options and attaches an ExoPlayer adapter and, when the player has an ads loader, an
 * IMA ads adapter. The config and plugin fields are shared state read by most methods, so nothing
 * is reported until initBplayerMediaAnalytics has set them. onComplete and onReleasePlayer later
 * stop the view and remove the adapter, and the totalBytes setter forwards content size to the
 * plugin only when the config enables it.
 */
package com.mirevio.bongoplayerlib.media_analytics

import android.content.Context
import android.os.Bundle
import com.mirevio.bongoplayerlib.BongoPlayer
import com.npaw.ima.ImaAdapter
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin

class BplayerMediaAnalyticsImpl(
    context: Context?,
    bPlayerMediaAnalyticsConfig: BPlayerMediaAnalyticsConfig?,
    youboraPlugin: Plugin?
) : BPlayerMediaAnalytics {

    companion object {
        private const val TAG = "BplayerMediaAnalyticsIm"
    }

    /**
     * The -1 initial value is written straight to the backing field, so the setter's checks and
     * logging do not run at construction.
     */
    override var totalBytes: Long = -1L
        set(totalBytes) {
            "setTotalBytes() called with: totalBytes = [$totalBytes]".printLog()
            "setTotalBytes: totalBytes (MB): ${((totalBytes * 1.0) / (1024 * 1024))}".printLog()
            // With no config, or with total bytes disabled, the setter returns before storing, so
            // the property keeps its previous value. For example, 5242880 is still logged as 5.0
            // MB before these checks run.
            if (bPlayerMediaAnalyticsConfig == null) return
            if (!this.bPlayerMediaAnalyticsConfig!!.getTotalByteEnabled())
                return
            // negative sizes are stored as unknown (-1)
            field = if (totalBytes >= 0L) totalBytes else -1L

            // The plugin receives this.totalBytes, which is the value already stored, so a call
            // with -7 forwards -1.
            if (this.youboraPlugin == null) return
            if (this.youboraPlugin!!.getOptions() == null) return
            this.youboraPlugin!!.getOptions().setContentTotalBytes(this.totalBytes)
        }

    private val notApplicable = "Not Applicable"
    /**
     * Both fields start null and are filled by initBplayerMediaAnalytics from the init block.
     * Because that block is declared below these initialisers, the null assignments run first and
     * are then overwritten.
     */
    private var bPlayerMediaAnalyticsConfig: BPlayerMediaAnalyticsConfig? = null
    private var youboraPlugin: Plugin? = null

    /**
     * Maps a null string to the Not Applicable placeholder so each content field gets a value. An
     * empty string passes through unchanged.
     */
    private fun eventNullCheck(event: String?): String {
        return event ?: notApplicable
    }

    /**
     * Returns false when the config is null.
     */
    private fun isYoubora(): Boolean {
        return AnalyticsProvider.YOUBORA == this.bPlayerMediaAnalyticsConfig?.getAnalyticsProvider()
    }

    /**
     * Builds a new Options and Plugin only when accountId is non-null, replacing any stored plugin
     * and firing init on it. The enabled flag decides whether total bytes are sent. With a null
     * accountId nothing changes and only the log line runs.
     */
    private fun preparedYoubora(
        context: Context?,
        accountId: String?,
        userName: String?,
        offlineMode: Boolean,
        enabled: Boolean
    ) {
        if (accountId != null) {
            YouboraLog.setDebugLevel(YouboraLog.Level.VERBOSE)
            val options = Options()
            options.setOffline(offlineMode)
            options.setAccountCode(accountId)
            options.K2(true)
            if (userName != null && userName.isNotEmpty()) {
                options.setUsername(userName)
            }
            options.setContentSendTotalBytes(enabled)
            this.youboraPlugin = Plugin(options, context)
            this.youboraPlugin!!.fireInit()
        }
        "preparedYoubora() called with: context = [$context], accountId = [$accountId], userName = [$userName], offlineMode = [$offlineMode]".printLog()
    }

    /**
     * Unlike preparedYoubora, this never creates a plugin. It only fires init again on the one
     * already stored, and does nothing when either the account id or the plugin is null.
     */
    private fun preparedYoubora2(accountId: String?) {
        "preparedYoubora2() called with: accountId = [$accountId]".printLog()
        if (accountId == null) return
        if (this.youboraPlugin == null) return

        YouboraLog.setDebugLevel(YouboraLog.Level.VERBOSE)

        this.youboraPlugin!!.fireInit()
    }

    private fun setAllOptionsToYouboraPlugin(analyticsOptions: BPlayerMediaAnalyticsOptions?) {
        // isYoubora runs before the null checks and returns false when the config is not set.
        if (!isYoubora() || this.youboraPlugin == null || analyticsOptions == null) return
        with(youboraPlugin!!) {
            val plugin: Plugin = this
            // Every value below is written into the plugin's existing Options object, so values
            // from an earlier call stay until they are overwritten.
            val options: Options = plugin.getOptions()
            options.T1(false)
            options.setContentTitle(eventNullCheck(analyticsOptions.title))
            options.setContentIsLive(analyticsOptions.isLive)
            options.setContentId(eventNullCheck(analyticsOptions.id))
            options.setContentPackage(eventNullCheck(analyticsOptions.subPackage))
            options.setContentTvShow(eventNullCheck(analyticsOptions.tvShow))
            options.setContentSeason(eventNullCheck(analyticsOptions.season))
            options.setContentEpisodeTitle(eventNullCheck(analyticsOptions.episodeTitle))
            options.setContentGracenoteId(eventNullCheck(analyticsOptions.gracenoteId))
            options.setContentType(eventNullCheck(analyticsOptions.type))
            options.setContentGenre(eventNullCheck(analyticsOptions.genre))
            options.setContentLanguage(eventNullCheck(analyticsOptions.language))
            options.setContentCost(eventNullCheck(analyticsOptions.cost))
            options.setContentPlaybackType(eventNullCheck(analyticsOptions.playbackType))
            options.setProgram(eventNullCheck(analyticsOptions.program))
            options.setContentResource(eventNullCheck(analyticsOptions.contentResource))
            options.setAppReleaseVersion(eventNullCheck(analyticsOptions.appReleaseVersion))
            options.setContentImdbId(eventNullCheck(analyticsOptions.imdbId))
            options.setContentSaga(eventNullCheck(analyticsOptions.contentSaga))
            val appName: CharSequence? = analyticsOptions.appName
            // Only an empty appName is skipped, which leaves any earlier app name in place. A null
            // appName is still passed to setAppName.
            if (!(appName != null && appName.length == 0))
                options.setAppName(analyticsOptions.appName)
            options.setContentDrm(eventNullCheck(analyticsOptions.drm))
            options.setContentEncodingVideoCodec(eventNullCheck(analyticsOptions.videoCodec))
            options.setContentEncodingAudioCodec(eventNullCheck(analyticsOptions.audioCodec))
            // codecSetting is passed as is, without the Not Applicable substitution used for the
            // other content fields.
            options.setContentEncodingCodecSettings(analyticsOptions.codecSetting)
            options.setContentEncodingCodecProfile(eventNullCheck(analyticsOptions.codecProfile))
            options.setContentEncodingContainerFormat(eventNullCheck(analyticsOptions.containerFormat))
            options.setContentContractedResolution(eventNullCheck(analyticsOptions.contractedResolution))
            options.setAdResource(eventNullCheck(analyticsOptions.adResource))
            // The metadata bundle holds the raw option values, so null fields are stored here as
            // null rather than as Not Applicable.
            val extraBundle = Bundle()
            extraBundle.putString("filename", analyticsOptions.filename)
            extraBundle.putString("content_id", analyticsOptions.content_id)
            extraBundle.putString("genre", analyticsOptions.genre)
            extraBundle.putString("director", analyticsOptions.director)
            extraBundle.putString("owner", analyticsOptions.owner)
            extraBundle.putString("parental", analyticsOptions.parental)
            extraBundle.putString("rating", analyticsOptions.rating)
            extraBundle.putString("audioType", analyticsOptions.audioType)
            extraBundle.putString("audioChannels", analyticsOptions.audioChannels)
            extraBundle.putString("cast", analyticsOptions.casts)
            options.setContentMetadata(extraBundle)
            options.setContentCustomDimension1(eventNullCheck(analyticsOptions.customDimension1))
            options.setContentCustomDimension2(eventNullCheck(analyticsOptions.customDimension2))
            options.setContentCustomDimension3(eventNullCheck(analyticsOptions.customDimension3))
            options.setContentCustomDimension4(eventNullCheck(analyticsOptions.customDimension4))
            options.setContentCustomDimension5(eventNullCheck(analyticsOptions.customDimension5))
            options.setContentCustomDimension6(eventNullCheck(analyticsOptions.customDimension6))
            options.setContentCustomDimension7(eventNullCheck(analyticsOptions.customDimension7))
            options.setContentCustomDimension8(eventNullCheck(analyticsOptions.customDimension8))
            options.setContentCustomDimension9(eventNullCheck(analyticsOptions.customDimension9))
            options.setContentCustomDimension10(eventNullCheck(analyticsOptions.customDimension10))
            options.setContentCustomDimension11(eventNullCheck(analyticsOptions.customDimension11))
            options.setContentCustomDimension12(eventNullCheck(analyticsOptions.customDimension12))
            options.setContentCustomDimension13(eventNullCheck(analyticsOptions.customDimension13))
            options.setContentCustomDimension14(eventNullCheck(analyticsOptions.customDimension14))
            options.setContentCustomDimension15(eventNullCheck(analyticsOptions.customDimension15))
            options.setUserType(eventNullCheck(analyticsOptions.userType))
        }

        "setAllOptionsToYouboraPlugin() called with: analyticsOptions = [$analyticsOptions]".printLog()
    }

    init {
        // The constructor arguments are not kept as properties, so they are forwarded here to the
        // same public method that can be called again later.
        initBplayerMediaAnalytics(context, bPlayerMediaAnalyticsConfig, youboraPlugin)
    }

    override fun initBplayerMediaAnalytics(
        context: Context?,
        bPlayerMediaAnalyticsConfig: BPlayerMediaAnalyticsConfig?,
        youboraPlugin: Plugin?
    ) {
        // Both fields are stored before the checks, so a non-Youbora config or a null context
        // still replaces them.
        this.bPlayerMediaAnalyticsConfig = bPlayerMediaAnalyticsConfig
        this.youboraPlugin = youboraPlugin
        if (!isYoubora()) return
        if (context == null) return
        // isYoubora returns true only for a non-null config, so the !! here holds.
        preparedYoubora2(bPlayerMediaAnalyticsConfig!!.getAccountId())
    }

    override fun onComplete() {
        // Does nothing when no plugin is set.
        this.youboraPlugin?.fireStop()
    }

    override fun onReleasePlayer() {
        // Detaches the player adapter attached by trackBplayerMediaAnalyticsOptions. Does nothing
        // when no plugin is set.
        this.youboraPlugin?.removeAdapter()
    }

    fun getYouboraPlugin(): Plugin? {
        return this.youboraPlugin
    }

    /**
     * Replaces the plugin without the init call that preparedYoubora2 makes.
     */
    fun setYouboraPlugin(plugin: Plugin) {
        "setYouboraPlugin() called with: plugin = [$plugin]".printLog()
        this.youboraPlugin = plugin
    }

    override fun trackBplayerMediaAnalyticsOptions(
        bongoPlayer: BongoPlayer?,
        analyticsOptions: BPlayerMediaAnalyticsOptions?
    ) {
        // Tracking is skipped when the player, the Youbora provider or the plugin is missing.
        if (bongoPlayer?.getPlayer() == null || !isYoubora() || this.youboraPlugin == null) return
        try {
            // A new Exoplayer2Adapter is built on each call, using the track selector as its event
            // logger and the player's bandwidth meter.
            val exoPlayer2Adapter = Exoplayer2Adapter(
                bongoPlayer.getPlayer()!!
            )
            exoPlayer2Adapter.setCustomEventLogger(bongoPlayer.trackSelector)
            exoPlayer2Adapter.setBandwidthMeter(bongoPlayer.bandwidthMeter)
            // The options are written before the adapter is attached, so the plugin already holds
            // the content metadata when it gets the adapter.
            setAllOptionsToYouboraPlugin(analyticsOptions)
            youboraPlugin!!.setAdapter(exoPlayer2Adapter)
            if (bongoPlayer.imaAdsLoader != null) {
                // The IMA ads adapter is set only when the player has an ads loader.
                youboraPlugin!!.setAdsAdapter(ImaAdapter(bongoPlayer.imaAdsLoader!!.adsLoader))
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed. A failure after setAllOptionsToYouboraPlugin
            // can therefore leave the options updated but no new adapter set.
            e.printStackTrace()
        }
    }
}
