/*
 * Plays a downloaded video offline. onCreate reads the content id, stream URL and title from the
 * launching intent and builds a BongoPlayer in offline mode. It looks up the stored OContent by
 * id, uses it to build Youbora analytics options and to decide on Widevine DRM, then loads one VOD
 * playlist item. A back button inside the player view follows the controller's visibility. Pause,
 * stop and destroy are forwarded to the player, and onDestroy also drops the database and content
 * references.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.offline_player

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.di.Config
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraMapper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraUtils
import com.veltevia.ottandroidbuildvariant.ui.offline.data.AppDb
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.logV
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener
import com.mirevio.bongoplayerlib.drm.model.AxinomDrm
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import com.mirevio.bongoplayerlib.model.PlayListItemType
import com.google.android.exoplayer2.ui.StyledPlayerView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OfflinePlayerActivity : Hilt_OfflinePlayerActivity(), ErrorListener {
    /**
     * Player and ad errors reach these callbacks through setErrorListener(this), but their bodies
     * do nothing.
     */
    override fun onBplayerError(error: String) {

    }

    override fun onBplayerAdsError(error: String, message: String, details: String) {

    }

    /**
     * Assigned in onCreate; the lifecycle overrides below read it, and lateinit throws if they run
     * before it is set.
     */
    lateinit var bongoPlayer: BongoPlayer
    var playerView: BongoPlayerView? = null
    var backButton: ImageView? = null
    var appDb: AppDb? = null
    var currentContent: OContent? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_offline_player)
        playerView = this.findViewById<BongoPlayerView>(R.id.playerView)
        // The back button is looked up inside the player view's layout, not the activity's, so it
        // sits among the player controls.
        backButton = playerView?.findViewById(R.id.ivBack)
        appDb = DbController.getInstance().getAppDb()
        // Each extra is null when missing; a null id makes the findById lookup below return null.
        val contentId = this.intent.getStringExtra("id")
        val streamUrl = this.intent.getStringExtra("url")
        val title = this.intent.getStringExtra("title")
        // The gesture controls (double-tap seek, volume, brightness) all share the same
        // CommonUtilsOld.isConfigFlagEnabled() switch.
        val bPlayerBuilder = BongoPlayerBuilder(playerView)
            .setAutoPlay(true)
            .setUserAgent("B Player")
            .setErrorListener(this)
            .setOfflineModeEnabled(true)
            .setYouboraPlugin(YouboraHelper.getPlugin())
            .setBPlayerMediaAnalyticsConfig(YouboraUtils.getBplayerAnalyticsConfig(true))
            .doubleTapSeekEnable(CommonUtilsOld.isConfigFlagEnabled())
            .volumeCtrlEnable(CommonUtilsOld.isConfigFlagEnabled())
            .brightnessCtrlEnable(CommonUtilsOld.isConfigFlagEnabled())

        // Only on this build variant are video resolutions listed in descending order.
        if(BuildUtils.isBioscopeSaas()) {
            bPlayerBuilder.setIsVideoResolutionDescendingOrder(true)
        }

        bongoPlayer = bPlayerBuilder.build()
        // Runs the Room query synchronously inside onCreate; with no database or no matching row,
        // currentContent and content are both null.
        currentContent = appDb?.contentDao()?.findById(contentId)
        val content = currentContent?.content
        "onCreate: content: $content".logV()
        // content may be null here, so the options are built from whatever content the lookup
        // produced.
        val options = YouboraMapper.buildOldOptions(content, false)
        "onCreate: options: $options".logV()
        val playListItem = PlayListItemBuilder()
            .setPlayableSourceType(PlayListItemType.VOD)
            .setBPlayerMediaAnalyticsOptions(options)
            .setTitle(title)
            .setStreamUrl(streamUrl)
        val downloadOption = content?.downloadOption
        val protectionScheme = downloadOption?.protectionScheme
        // The match ignores case, so "drm" or "Drm" also turns DRM on; a null scheme (no content
        // or no download option) compares false and the item plays without DRM.
        if ("DRM".equals(protectionScheme, ignoreCase = true)) {
            // Widevine licence data: the licence URL passes through Config.overrideBase, and the
            // content id from the intent is the fourth argument.
            val axinomDrm = AxinomDrm(
                "widevine",
                Config.overrideBase("https://YOUR_TENANT_ID-drm-widevine-licensing.axprod.net/AcquireLicense"),
                "",
                contentId
            )
            playListItem.setDrmData(axinomDrm)
        }
        // Offline mode is set on the builder and again on the player after the item is loaded.
        bongoPlayer.load(playListItem.build())
        bongoPlayer.setOfflineMode(true)
        backButton?.setOnClickListener {
            onBackPressed()
        }
        // Starts hidden and is shown only when the player controller becomes visible.
        backButton?.setVisibility(View.GONE)
        playerView?.setControllerVisibilityListener(object :
            StyledPlayerView.ControllerVisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                // VISIBLE shows the button; GONE and INVISIBLE both make it INVISIBLE, so it keeps
                // its layout space.
                when (visibility) {
                    View.VISIBLE -> {
                        backButton?.setVisibility(View.VISIBLE)
                    }

                    View.GONE, View.INVISIBLE -> {
                        backButton?.setVisibility(View.INVISIBLE)
                    }
                }
            }
        })
        // Passes the current configuration so the player adapts to the orientation the screen
        // starts in.
        bongoPlayer.onOrientationChange(resources.configuration)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, and the database and content references
        // are cleared after it.
        bongoPlayer.onDestroy()
        super.onDestroy()
        currentContent = null
        appDb = null
    }

    override fun onPause() {
        super.onPause()
        // The player is paused after the activity's own onPause has run.
        bongoPlayer.onPause()
    }

    override fun onStop() {
        // The player is stopped before the activity's own onStop runs.
        bongoPlayer.onStop()
        super.onStop()
    }

    companion object
}
