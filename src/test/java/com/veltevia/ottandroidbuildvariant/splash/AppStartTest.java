/*
 * Drives the launcher (SplashActivity) under Robolectric from several entry points: a plain
 * launcher intent, the intent saved in a posted notification, opened links and a deferred app
 * link. Each test then checks which screen the launcher starts and what that screen's intent
 * carries. Some tests switch the inherited server to refuse the country, demand a newer version or
 * fail country detection. Those tests put the setting back in a finally block so later tests see
 * the default. The launch helpers build only the splash and wait for what it starts; home is built
 * by hand when a test needs what happens after home is up.
 */
package com.veltevia.ottandroidbuildvariant.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.applinks.AppLinkData;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.data.RMemory;
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper;
import com.veltevia.ottandroidbuildvariant.deeplink.notifications.FMService;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus;
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The start: the launcher against the backend stand-in, push messages and deep links. The offline start is in
 *  OfflineDownloadsTest, the restart for a refused token in LoginModalTest, the mireVioSaas onboarding in
 *  AppStartMireVioSaasTest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends BackendTest {

    /** Starts the launcher with the intent and returns the screen it goes on to. */
    private static Intent launch(Intent intent) throws Exception {
        // The splash's start-up work runs after setup returns, so its next screen has to be
        // awaited, not read right away.
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // Null here means the splash started nothing within fifteen seconds.
        Intent next = AppTestSupport.waitForNextActivity(15000);
        assertNotNull("splash started nothing", next);
        return next;
    }

    /**
     * The plain launcher intent, with no extras or data.
     */
    private static Intent launch() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** A later open from the launcher intent, up to the home it goes on to. */
    private static HomeActivity home(Intent splash) throws Exception {
        // Marks the first open as done so this launch counts as a later open.
        BaseSingleton.getPreferencesHelper().markFirstOpenDone();
        // Home is built from the splash's intent so that any extras the splash forwarded reach it.
        return Robolectric.buildActivity(HomeActivity.class, launch(splash)).setup().get();
    }

    /** The Bioscope build shows no onboarding, not even on the first open. */
    @Test
    public void firstOpenGoesHomeWithTheConfiguredMenus() throws Exception {
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash hands the menus to home as JSON in an extra; parsing it back checks both the
        // hand-off and its content.
        Menus menus = new Gson().fromJson(next.getStringExtra(IntentHelper.menusKey), Menus.class);
        assertEquals("movies", menus.getBottomNevigationNativeAndroid().get(1).getPageSlug());
    }

    @Test
    public void storedTokenSkipsTheAnonymousLogin() throws Exception {
        launch();
        String token = BaseSingleton.getPreferencesHelper().getUserAccessToken();
        // The first launch must have stored a token, not the "not_set" value.
        assertNotEquals("not_set", token);
        launch();
        // The second launch must keep the stored token rather than log in again.
        assertEquals(token, BaseSingleton.getPreferencesHelper().getUserAccessToken());
    }

    @Test
    public void refusedCountryEndsOnTheRegionMessage() throws Exception {
        // "US" is used for this test only; finally restores "BD" for the other tests.
        server.setClientCountry("US");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowWebView web = shadowOf((WebView) splash.findViewById(R.id.web));
            // The refusal is shown as HTML in the splash's WebView rather than on a new screen, so
            // the shadow's last loadDataWithBaseURL call is polled.
            assertTrue(AppTestSupport.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null, 15000));
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains("not available in your region"));
            assertNull(AppTestSupport.waitForNextActivity(500));
        } finally {
            server.setClientCountry("BD");
        }
    }

    @Test
    public void forcedUpdateStopsTheStartOnTheUpdatePrompt() throws Exception {
        // A minimum of 6.0.0 must be above the app's own version, since the splash is expected to
        // block on it.
        server.setMinimumAppVersion("6.0.0");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        try {
            SplashActivity splash = controller.get();
            // A one-slot array lets the polling lambda keep the dialog it found, because a lambda
            // cannot assign a local variable.
            BDialog[] prompt = new BDialog[1];
            // The wait also needs positiveButton, which is null until the dialog has its views.
            assertTrue(AppTestSupport.waitUntil(() -> (prompt[0] = (BDialog) splash.getSupportFragmentManager()
                    .findFragmentByTag("BDialog")) != null && prompt[0].positiveButton != null, 15000));
            assertEquals(splash.getString(R.string.update_required), prompt[0].titleView.getText().toString());
            assertNull(AppTestSupport.waitForNextActivity(500));
            tap(prompt[0].positiveButton);
            // The positive button must open this package's store page through a market URI and
            // finish the splash.
            assertEquals("market://details?id=" + splash.getPackageName(), AppTestSupport.waitForNextActivity(1000).getDataString());
            assertTrue(splash.isFinishing());
        } finally {
            // Reset even on failure, or later launches would stop on the prompt; the splash is
            // then destroyed.
            server.setMinimumAppVersion(null);
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void countryDetectionIsTriedThreeTimesBeforeTheStartGivesUp() throws Exception {
        // Two failed detections are recovered from and the launch reaches home; with three the
        // splash gives up.
        server.failClientDetection(2);
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        server.failClientDetection(3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The give-up comes only after the retries, so isFinishing is polled.
        assertTrue(AppTestSupport.waitUntil(splash::isFinishing, 15000));
        assertEquals("Failed to detect country.", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.waitForNextActivity(500));
    }

    @Test
    public void newPushTokenIsRegisteredWithTheBackend() throws Exception {
        // onNewToken is called directly on a created service; the registration reaches the server
        // later, hence the wait.
        Robolectric.buildService(FMService.class).create().get().onNewToken("fcm-device-1");
        assertTrue(AppTestSupport.waitUntil(() -> server.hasPushDevice("fcm-device-1"), 5000));
    }

    @Test
    public void pushNotificationTapOpensSplashWithItsDeepLink() throws Exception {
        FMService service = Robolectric.buildService(FMService.class).create().get();
        String link = "https://www.streambox.example/watch/c101";
        // The "message" value becomes the notification text, as the picture test checks, and the
        // link rides along under deepLinkKey.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("body", "New film")
                .addData("message", "Watch it now").addData(IntentHelper.deepLinkKey, link).build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Read at once: with no picture to fetch, the notification is expected to be posted by the
        // time onMessageReceived returns.
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        // The intent saved in the content PendingIntent is launched directly instead of firing the
        // PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        BaseSingleton.getPreferencesHelper().markFirstOpenDone();
        // The splash must pass the link unchanged to the screen it starts.
        assertEquals(link, launch(tap).getStringExtra(IntentHelper.deepLinkKey));
    }

    /** A push whose picture does not decode (its link answers with a playlist) is shown without the picture (the host's
     *  own graphics decode it as a device does). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pushWhosePictureDoesNotDecodeIsShownWithoutIt() throws Exception {
        FMService service = Robolectric.buildService(FMService.class).create().get();
        // The picture URL points at an HLS playlist, so decoding it as an image fails and the
        // notification must still be posted without the picture.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("body", "New film").addData("message", "Watch it now")
                .addData("imageUrl", server.baseUrl() + "cdn/teaser/bx130/master.m3u8").build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Unlike the plain push, this one is awaited, because the picture is fetched before the
        // notification is posted.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(nm).getAllNotifications().size() == 1, 5000));
        assertEquals("Watch it now", shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void watchLinkOpensTheContent() throws Exception {
        AppTestSupport.openLink("https://www.streambox.example/watch/c101");
        Intent next = AppTestSupport.waitForNextActivity(5000);
        assertEquals(VideoDetailsActivity2.class.getName(), next.getComponent().getClassName());
        // The content named in the link must be the one selected in RMemory.
        assertEquals("c101", RMemory.getSelectedContent().getId());
    }

    @Test
    public void channelLinkOpensTheChannel() throws Exception {
        AppTestSupport.openLink("https://www.streambox.example/channel/delta-news-24");
        Intent next = AppTestSupport.waitForNextActivity(5000);
        assertEquals(LiveVideoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void categoryLinkSelectsItsTab() throws Exception {
        HomeActivity home = AppTestSupport.openLink("https://www.streambox.example/movies");
        // The tab is chosen after home is up, so categoryId is polled until it matches the link's
        // slug.
        assertTrue(AppTestSupport.waitUntil(() -> "movies".equals(home.categoryId), 5000));
    }

    @Test
    public void deferredAppLinkOpensItsScreenOnceHomeIsUp() throws Exception {
        Bundle link = new Bundle();
        link.putString("target_url", "https://www.streambox.example/channel/delta-news-24");
        // Feeds a deferred app link into the splash's static callback, with its target under
        // "target_url" in the al_applink_data bundle that AppLinkData reads.
        BaseSplashActivity.onDeferredAppLinkData(AppLinkData.createFromAlApplinkData(new Intent().putExtra("al_applink_data", link)));
        // The link is pending before any launch; home is built so the link can act once home is
        // running.
        home(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The splash's own start was already taken by the launch, so this next start comes after
        // home is up.
        Intent next = AppTestSupport.waitForNextActivity(5000);
        assertEquals(LiveVideoActivity.class.getName(), next.getComponent().getClassName());
    }
}
