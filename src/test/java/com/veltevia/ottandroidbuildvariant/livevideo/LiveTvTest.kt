package com.veltevia.ottandroidbuildvariant.livevideo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.offline.DownloadService
import com.mirevio.bongoplayerlib.helper.PlayerHelper
import com.samsung.multiscreen.Service
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.di.Config
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtLiveVodActivity
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtQuizLiveActivity
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Live TV, its chat, the quiz show, the external live event and casting, from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    companion object {
        private const val MSISDN = "8801712345679"
        private lateinit var server: BackendServer
        private val tv = Service("Living Room TV")

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = AppTestSupport.startBackend()
            System.setProperty(Config.CHAT_BASE_PROPERTY, server.chatUrl().removeSuffix("websocket"))
            Service.known.add(tv)  // a Samsung TV on the network, found by the start-up search
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Service.known.clear()
            System.clearProperty(Config.CHAT_BASE_PROPERTY)
            AppTestSupport.stopBackend(server)
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The app started from its launcher, then an OTP login: the token from the stand-in, kept as LoginUtils keeps it. */
    @Before
    fun loggedIn() {
        AppTestSupport.online()
        BaseSingleton.preferencesHelper = null  // a fresh process: the helper is made on this application
        AppTestSupport.startApp(15000)
        SignedInUser.login(server, MSISDN)
    }

    /** The login is not left behind (the test host ends the screens and drops the process-wide singletons). */
    @After
    fun closeScreens() {
        Config.setAccessToken(null)
        // the player library and the Room controller keep process-wide singletons; each test has a new application
        runCatching { PlayerHelper.downloadCache?.release() }
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(DownloadService::class.java, "downloadManagerHelpers").clear()
        PlayerHelper.cacheDataSourceFactory = null
        PlayerHelper.httpDataSourceFactory = null
    }

    /** The activity the app started last, created and resumed. */
    private fun <T : android.app.Activity> started(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun launch(slug: String, bongoId: String? = null): ActivityController<LiveVideoActivity> {
        shadowOf(Looper.getMainLooper()).idle()  // the start-up TV search reports
        LiveVideoActivity.start(app, slug, bongoId)
        return Robolectric.buildActivity(LiveVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun openChannel(slug: String, bongoId: String? = null) = launch(slug, bongoId).also {
        assertTrue(waitUntil({ it.get().getPlayer()?.currentItem != null }, 10000))
    }

    @Test
    fun channelLinkOpensTheLiveScreenWithTheGuideFromTheServer() {
        val activity = openChannel("delta-news-24").get()
        val guide = activity.findViewById<RecyclerView>(R.id.rvProgramGuide)
        assertTrue(waitUntil({ (guide.adapter?.itemCount ?: 0) > 0 }, 10000))
        assertEquals("Delta News 24", activity.findViewById<TextView>(R.id.tvTVname).text.toString())
        assertTrue(activity.getPlayer()!!.currentItem!!.streamUrl.contains("/live/delta-news-24/"))
        assertFalse(activity.findViewById<TextView>(R.id.tvProgram).text.isNullOrEmpty())  // what is on now
    }

    @Test
    fun switchingChannelLoadsTheOtherStream() {
        val controller = openChannel("delta-news-24")
        tapMoreChannelsCard(controller, 2)  // Melody Music
        val player = controller.get().getPlayer()!!
        assertTrue(waitUntil({ player.currentItem?.title == "Melody Music" }, 10000))
        assertTrue(player.currentItem!!.streamUrl.contains("/live/melody-music/"))
    }

    /** Taps a card of the channel page's "More channels" rail; the screen gets the channel it starts itself with. */
    private fun tapMoreChannelsCard(controller: ActivityController<LiveVideoActivity>, position: Int) {
        val channels = controller.get().findViewById<RecyclerView>(R.id.rvCommonContentSelectors)
        assertTrue(waitUntil({ channels.adapter?.itemCount == 2 && channels.findViewHolderForAdapterPosition(0) != null }, 10000))  // the channel page's rails
        val cards = channels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvContents)
        assertTrue(waitUntil({ cards.adapter?.itemCount == 4 }, 10000))
        cards.scrollToPosition(position)
        assertTrue(waitUntil({ cards.findViewHolderForAdapterPosition(position) != null }, 10000))
        cards.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        controller.newIntent(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun subscriptionChannelPlaysOnlyWithASubscription() {
        val locked = launch("green-field-sports").get()
        assertTrue(waitUntil({ locked.isFinishing }, 10000))  // refused: sent to the packages, the screen closes
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(locked.getPlayer()!!.currentItem)
        server.grantSubscription(MSISDN, "pk-monthly")
        assertEquals("Green Field Sports", openChannel("green-field-sports").get().getPlayer()!!.currentItem!!.title)
    }

    /** A signed-in user without a subscription who picks a subscription channel goes to the packages; the screen closes. */
    @Test
    fun subscriptionChannelPickedWithoutASubscriptionClosesTheLiveScreen() {
        SignedInUser.login(server, "8801712345680")  // one no test here subscribes
        val controller = openChannel("delta-news-24")
        tapMoreChannelsCard(controller, 1)  // Green Field Sports
        assertTrue(waitUntil({ controller.get().isFinishing }, 10000))
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun playerPipButtonPutsTheLiveScreenInPictureInPicture() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val activity = openChannel("delta-news-24").get()
        activity.getPlayer()!!.optionsListener!!.onClickPip()
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun watchTimeTickOfTheChannelReachesTheServer() {
        openChannel("delta-news-24", "bxch1")  // as a home item of live type starts it; the stand-in serves the stream
        val request = Request.Builder().url(server.baseUrl() + "watchtime/api/v2/contents/bxch1")
            .header("Authorization", "Bearer " + BaseSingleton.getPreferencesHelper().userAccessToken).build()
        val client = OkHttpClient()
        assertTrue(waitUntil({ client.newCall(request).execute().use { it.code == 200 } }, 20000))  // the first tick while playing
    }

    @Test
    fun firstLiveStartAsksForDataSaverAndKeepsTheAnswer() {
        openChannel("delta-news-24")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnYes).performClick()
        val prefs = BaseSingleton.getPreferencesHelper()
        assertTrue(prefs.isDataSaverMode() && prefs.isDataSaverModeSet())
    }

    /** The Bioscope build offers no live chat on the live screen, whatever the server's configuration says. */
    @Test
    fun theLiveScreenOffersNoChat() {
        val activity = openChannel("delta-news-24").get()
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.ibLiveChat).visibility)
    }

    @Test
    fun quizSlugOpensTheQuizShowPlayingItsChannel() {
        LiveVideoActivity.start(app, "10-at-10", null)
        val activity = started(ExtQuizLiveActivity::class.java)
        val player = activity.findViewById<StyledPlayerView>(R.id.playerView).player!!
        assertTrue(waitUntil({ player.currentMediaItem != null }, 10000))
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/live/10-at-10/"))
        val page = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webExtQuizLive)).lastLoadedUrl
        assertTrue(page.startsWith("https://livery.streamapp.example/") && page.endsWith("&livery_token=" + Config.getAccessToken()))
    }

    @Test
    fun worldCupSlugOpensTheExternalLiveEventPlayingItsFeed() {
        LiveVideoActivity.start(app, "icc-mens-world-cup-2023", null)
        val activity = started(ExtLiveVodActivity::class.java)
        val player = activity.findViewById<StyledPlayerView>(R.id.playerView).player!!
        assertTrue(waitUntil({ player.currentMediaItem != null }, 10000))
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/live/icc-mens-world-cup-2023/index.m3u8"))
    }

    @Test
    fun samsungTvListShowsTheFoundTvsAndConnectingOneCastsTheChannel() {
        val activity = openChannel("delta-news-24").get()
        // The player's cast button opens this list; this (non-SaaS) flavour hides that button.
        LiveVideoActivity::class.java.getDeclaredMethod("showCastDevicesDialog", Context::class.java)
            .apply { isAccessible = true }.invoke(activity, activity)
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.tvList)
        assertTrue(waitUntil({ list.adapter.count == 1 }, 10000))
        assertEquals(tv, list.adapter.getItem(0))
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        assertTrue(waitUntil({ tv.lastPlayer?.contentUri != null }, 10000))
        assertTrue(tv.lastPlayer!!.contentUri.toString().contains("/live/delta-news-24/") && tv.lastPlayer!!.playing)
        // the cast sheet's "stop casting", confirmed in the disconnect dialog, stops the TV
        LiveVideoActivity::class.java.getDeclaredMethod("showSamsungCastSheet").apply { isAccessible = true }.invoke(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SamsungCastPlayerBottomSheet")!!
        sheet.requireView().findViewById<android.view.View>(R.id.btStopCasting).performClick()
        assertEquals("Living Room TV", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtConnectedTVName).text.toString())
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnDisconnect).performClick()
        assertTrue(waitUntil({ !tv.lastPlayer!!.playing }, 10000))
    }

    @Test
    fun chromecastStaysHiddenAndUnconnectedWithoutACastDevice() {
        val activity = openChannel("delta-news-24").get()
        val routeButton = activity.findViewById<android.view.View>(R.id.viewMediaRouteButton)
        assertEquals(android.view.View.GONE, routeButton.visibility)
        // CastContext finds no cast module without Google Play services: the presenter keeps no context, no session
        val cast = com.veltevia.ottandroidbuildvariant.chrome_cast.CastPresenter.CastPresenterImpl(activity)
        assertFalse(cast.isCastConnected())
    }
}
