/*
 * Robolectric tests cover the Bioscope build's live screens, from LiveVideoActivity to the quiz
 * and external live-event activities that some slugs open instead. loggedIn signs in before each
 * test, so each one starts signed in. launch and openChannel start the screen as the app does and
 * build it from the intent that was queued. pickChannel taps a card in the channel page's rail and
 * delivers the resulting intent to the same controller. Loading, playback, ads and server calls
 * finish asynchronously, so checks poll with waitUntil. BaseSingleton's preferences hold the token
 * and the data-saver answer that later steps read.
 */
package com.veltevia.ottandroidbuildvariant.livevideo

import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.di.Config
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.BackendTest
import com.veltevia.ottandroidbuildvariant.AppTestSupport.tap
import com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtLiveVodActivity
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtQuizLiveActivity
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.mvvm.vod.PlayerControlsTest
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Live TV, the quiz show and the external live event, from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest : BackendTest() {
    companion object {
        /**
         * The default number every test signs in with. The subscription test signs in again with
         * another.
         */
        private const val MSISDN = "8801712345679"
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The app started from its launcher, then an OTP login: the token from the stand-in, kept as LoginUtils keeps it. */
    @Before
    fun loggedIn() {
        SignedInUser.login(server, MSISDN)
    }

    /** The activity the app started last, created and resumed. */
    private fun <T : android.app.Activity> started(type: Class<T>): T {
        // nextStartedActivity removes the intent from Robolectric's queue, so each call consumes
        // one. The class check fails early when a slug opens a different screen than expected.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun launch(slug: String, bongoId: String? = null): ActivityController<LiveVideoActivity> {
        // Runs main-thread work already queued from start-up, so the intent taken below is the one
        // this start queues.
        shadowOf(Looper.getMainLooper()).idle()  // the start-up TV search reports
        LiveVideoActivity.start(app, slug, bongoId)
        return Robolectric.buildActivity(LiveVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /**
     * Returns the controller only after the player holds an item.
     */
    private fun openChannel(slug: String, bongoId: String? = null) = launch(slug, bongoId).also {
        assertTrue(waitUntil({ it.get().getPlayer()?.currentItem != null }, 10000))
    }

    @Test
    fun channelLinkOpensTheLiveScreenWithTheGuideFromTheServer() {
        val activity = openChannel("delta-news-24").get()
        val guide = activity.findViewById<RecyclerView>(R.id.rvProgramGuide)
        // At least one programme means the guide request came back and was bound.
        assertTrue(waitUntil({ (guide.adapter?.itemCount ?: 0) > 0 }, 10000))
        assertEquals(0, activity.findViewById<TabLayout>(R.id.tabLayoutEpg).selectedTabPosition)  // all programmes, as listed
        assertEquals("Delta News 24", activity.findViewById<TextView>(R.id.tvTVname).text.toString())
        // The slug appears in the stream's path, so the right channel was resolved.
        assertTrue(activity.getPlayer()!!.currentItem!!.streamUrl.contains("/live/delta-news-24/"))
        assertFalse(activity.findViewById<TextView>(R.id.tvProgram).text.isNullOrEmpty())  // what is on now
    }

    /** Taps the card at this position of the channel page's "More channels" rail: the live screen gets the pick. */
    private fun pickChannel(controller: ActivityController<LiveVideoActivity>, position: Int) {
        val channels = controller.get().findViewById<RecyclerView>(R.id.rvCommonContentSelectors)
        // The rail's count and its first row must both be ready before the nested rail inside that
        // row can be read.
        assertTrue(waitUntil({ channels.adapter?.itemCount == 3 && channels.findViewHolderForAdapterPosition(0) != null }, 10000))  // the channel page's rails and promo
        val cards = channels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvContents)  // "More channels"
        assertTrue(waitUntil({ cards.adapter?.itemCount == 4 }, 10000))
        // RecyclerView binds holders only for positions laid out on screen, so the card is
        // scrolled to before it is looked up.
        cards.scrollToPosition(position)
        assertTrue(waitUntil({ cards.findViewHolderForAdapterPosition(position) != null }, 10000))
        tap(cards.findViewHolderForAdapterPosition(position)!!.itemView)
        // The intent from the tap is delivered to the running activity as a new intent rather than
        // building a second one, so the same screen switches channels.
        controller.newIntent(shadowOf(app).nextStartedActivity)
    }

    /** The channel page's last row promotes a live show still to come: the live screen shows it with its countdown. */
    @Test
    fun theChannelPagesPromoOfALiveShowToComeShowsItsCountdown() {
        val channels = openChannel("delta-news-24").get().findViewById<RecyclerView>(R.id.rvCommonContentSelectors)
        assertTrue(waitUntil({ channels.adapter?.itemCount == 3 }, 10000))
        // The promo is the last of three rows and may sit below the fold until scrolled to.
        channels.scrollToPosition(2)
        assertTrue(waitUntil({ channels.findViewHolderForAdapterPosition(2) != null }, 10000))
        val promo = channels.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Ten at Ten Quiz", promo.findViewById<TextView>(R.id.tvTitle).text.toString())
        AppTestSupport.assertShown(promo.findViewById(R.id.tvCountdown))
    }

    @Test
    fun switchingChannelLoadsTheOtherStream() {
        val controller = openChannel("delta-news-24")
        pickChannel(controller, 2)  // Melody Music's card
        val player = controller.get().getPlayer()!!
        // The title changes only after the switch has loaded the other channel's item.
        assertTrue(waitUntil({ player.currentItem?.title == "Melody Music" }, 10000))
        assertTrue(player.currentItem!!.streamUrl.contains("/live/melody-music/"))
    }

    /** A signed-in user without a subscription who picks a subscription channel goes to the packages and the screen
     *  closes; with a subscription the channel plays. */
    @Test
    fun subscriptionChannelPickedGoesToThePackagesAndPlaysOnlyWithASubscription() {
        // Signs in again over loggedIn's number, with the number the subscription is granted to
        // below.
        SignedInUser.login(server, "8801712345680")  // the one number a test here subscribes
        val controller = openChannel("delta-news-24")
        pickChannel(controller, 1)  // Green Field Sports' card
        // A screen that is finishing is how a refused channel shows, before the packages intent is
        // checked.
        assertTrue(waitUntil({ controller.get().isFinishing }, 10000))  // refused: sent to the packages, the screen closes
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The grant happens on the server, so a fresh opening of the channel must pick it up and
        // play.
        server.grantSubscription("8801712345680", "pk-monthly")
        assertEquals("Green Field Sports", openChannel("green-field-sports").get().getPlayer()!!.currentItem!!.title)
    }

    /** The configuration shows a pre-roll every second play: Melody Music's campaign plays with its ad tag, and the next
     *  start of the channel, whose pre-roll the rotation skips, plays without it. */
    @Test
    fun aPreRollTheRotationSkipsPlaysTheChannelWithoutItsAdTag() {
        // The first opening carries the campaign's ad tag in the media item's ads configuration.
        val first = openChannel("melody-music").get().getPlayer()!!
        assertEquals("https://ads.streamapp.example/vast/melody-music.xml",
            first.player!!.currentMediaItem!!.localConfiguration!!.adsConfiguration!!.adTagUri.toString())
        // The second opening in the same test is the one the rotation skips. The item is marked to
        // skip, and the media item has no ads configuration at all.
        val second = openChannel("melody-music").get().getPlayer()!!
        assertTrue(second.currentItem!!.isSkipPreRoll)
        assertNull(second.player!!.currentMediaItem!!.localConfiguration!!.adsConfiguration)
    }

    @Test
    fun playerPipButtonPutsTheLiveScreenInPictureInPicture() {
        // Declares picture-in-picture support on the emulated device, so the screen can enter that
        // mode.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val activity = openChannel("delta-news-24").get()
        AppTestSupport.tapPlayerControl(activity.findViewById(R.id.bplayer_pip))
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun watchTimeTickOfTheChannelReachesTheServer() {
        // The second argument is the content id that the watch-time path below is keyed on.
        openChannel("delta-news-24", "bxch1")  // as a home item of live type starts it; the stand-in serves the stream
        val request = Request.Builder().url(server.baseUrl() + "watchtime/api/v2/contents/bxch1")
            .header("Authorization", "Bearer " + BaseSingleton.getPreferencesHelper().userAccessToken).build()
        val client = OkHttpClient()
        // A Call can run only once, so each poll builds a new one, and use closes each response.
        // The 20000 ms limit allows the first tick to come only after some playback.
        assertTrue(waitUntil({ client.newCall(request).execute().use { it.code == 200 } }, 20000))  // the first tick while playing
    }

    @Test
    fun firstLiveStartAsksForDataSaverAndKeepsTheAnswer() {
        openChannel("delta-news-24")
        // The first live start shows the data-saver question, and Yes turns the mode on.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes))
        val prefs = BaseSingleton.getPreferencesHelper()
        // Both flags are needed: the mode is on, and the question counts as answered so it is not
        // asked again.
        assertTrue(prefs.isDataSaverMode() && prefs.isDataSaverModeSet())
    }

    /** With data saver on, a quality picked above the channel's lowest track (480p) asks to turn data saver off. */
    @Test
    fun aQualityAboveTheLowestAsksToTurnDataSaverOff() {
        val activity = openChannel("delta-news-24").get()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes))
        // The lowest track is known only once the tracks have loaded. Until then, no pick can be
        // judged against it.
        assertTrue(waitUntil({ activity.getPlayer()!!.lowestTrackResolution == "480p" }, 10000))
        // Row 2 of the quality sheet, labelled 720p, is above 480p.
        PlayerControlsTest.pickQuality(activity, 2, "720p")
        val question = ShadowDialog.getLatestDialog()
        assertTrue(question.isShowing)
        assertEquals(activity.getString(R.string.turn_off_data_saver_mode), question.findViewById<TextView>(R.id.txtMessage).text.toString())
    }

    /** The full-screen button, and the phone turned as it asks: the player fills the screen and the system bars hide;
     *  turned back, it is as before. */
    @Test
    fun fullScreenGrowsTheLivePlayerToTheScreenAndPortraitBringsItBack() {
        val controller = openChannel("delta-news-24")
        val decor = controller.get().window.decorView
        val playerView = controller.get().findViewById<View>(R.id.playerView)
        val root = controller.get().findViewById<View>(R.id.rootContainer)
        // The player's portrait height is kept to compare after turning back.
        val portrait = playerView.layoutParams.height
        val fullScreen = controller.get().findViewById<View>(R.id.exo_full_screen)
        AppTestSupport.tapPlayerControl(fullScreen)
        // The button only requests landscape. Robolectric does not rotate by itself, so the test
        // changes the qualifiers and sends the configuration change.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        // The player matching the root, and the root being taller than the portrait player, means
        // it fills the landscape screen.
        assertTrue(waitUntil({ playerView.height == root.height && root.height > portrait }, 10000))
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0)
        AppTestSupport.tapPlayerControl(fullScreen)
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        assertTrue(waitUntil({ playerView.height == portrait }, 10000))
        // SYSTEM_UI_FLAG_VISIBLE is zero, so every flag set for full screen has been cleared.
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.systemUiVisibility)
    }

    /** The Bioscope build offers no live chat on the live screen, whatever the server's configuration says. */
    @Test
    fun theLiveScreenOffersNoChat() {
        val activity = openChannel("delta-news-24").get()
        // The button is gone even though the same channel's configuration comes from the server.
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.ibLiveChat).visibility)
    }

    @Test
    fun quizSlugOpensTheQuizShowPlayingItsChannel() {
        LiveVideoActivity.start(app, "10-at-10", null)
        // This slug opens the quiz activity instead of the live screen, and started checks that
        // class.
        val activity = started(ExtQuizLiveActivity::class.java)
        val player = activity.findViewById<StyledPlayerView>(R.id.playerView).player!!
        assertTrue(waitUntil({ player.currentMediaItem != null }, 10000))
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/live/10-at-10/"))
        val page = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webExtQuizLive)).lastLoadedUrl
        // The page's URL must start at that host and end with the access token from Config as its
        // last parameter.
        assertTrue(page.startsWith("https://livery.streamapp.example/") && page.endsWith("&livery_token=" + Config.getAccessToken()))
    }

    @Test
    fun worldCupSlugOpensTheExternalLiveEventPlayingItsFeed() {
        LiveVideoActivity.start(app, "icc-mens-world-cup-2023", null)
        // This slug opens the external live-event activity instead.
        val activity = started(ExtLiveVodActivity::class.java)
        val player = activity.findViewById<StyledPlayerView>(R.id.playerView).player!!
        assertTrue(waitUntil({ player.currentMediaItem != null }, 10000))
        // The feed is the slug's HLS playlist on the server.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/live/icc-mens-world-cup-2023/index.m3u8"))
    }
}
