/*
 * Helpers shared by the Robolectric tests, which drive the app against a local BackendServer.
 * startBackend starts the server on a free port and points the app's base-URL system properties at
 * it; stopBackend clears those properties again. online() marks the device as connected. Every
 * wait in the helpers goes through waitUntil, which steps the main looper in 20 ms slices while
 * OkHttp threads answer on their own. The activity helpers read intents from the ShadowApplication
 * queue and use them up as they go, and the view helpers check that a view is shown with a size
 * before they click it.
 */
package com.veltevia.ottandroidbuildvariant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.veltevia.bioscope.BuildConfig;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.deeplink.uris.LinkDispatcherActivity;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test helper: the backend stand-in on 127.0.0.1 with the app's base URLs pointed at it, an online device, and waits
 *  that run the main looper while the app's network calls come back on their own threads. */
public final class AppTestSupport {
    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private AppTestSupport() {}

    /** Retrofit hands its callbacks to the main thread only when it sees Android's VM ("Dalvik"); on the JVM it calls them
     *  on OkHttp's threads. It chooses once per Robolectric sandbox, so whatever runs first there (the test application,
     *  or a test on a plain Application) makes it choose as a device does; the VM name is put back at once. */
    public static void retrofitAsOnDevice() {
        // The old value is kept so that the finally block restores it, whether the class loads or
        // fails to.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // With initialize set to true, Platform's static initializer runs now, while the
            // property reads Dalvik. A load without initializing would leave the choice to a later
            // first use, after the name has been put back.
            Class.forName("retrofit2.Platform", true, AppTestSupport.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // A missing Retrofit class means a broken test classpath, so the test fails at once.
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the stand-in as the backend of the build under test (its flavour's login codes) and points the app at it. */
    public static BackendServer startBackend() throws Exception {
        // BuildConfig.FLAVOR is the product flavour of the build whose unit tests are running.
        System.setProperty("backend.flavor", BuildConfig.FLAVOR);
        // The port number used is only known from the server's URLs afterwards, so both properties
        // below are read from it.
        BackendServer server = BackendServer.start(0);
        System.setProperty("bioscope.api.base", server.baseUrl());
        // replace removes every "websocket" substring, so a chat URL ending in "/websocket" is
        // passed on ending in "/".
        System.setProperty(Config.CHAT_BASE_PROPERTY, server.chatUrl().replace("websocket", ""));
        return server;
    }

    public static void stopBackend(BackendServer server) {
        // The properties are cleared before the server stops, so no later reader picks up the URL
        // of a stopped server.
        System.clearProperty("bioscope.api.base");
        System.clearProperty(Config.CHAT_BASE_PROPERTY);
        // The null check lets an @AfterClass that follows a failed start finish without adding a
        // NullPointerException to the start's failure.
        if (server != null) server.stop();
    }

    /** The device is online: its active network reports validated internet access, as a phone with data does (the
     *  download service's network requirement asks for it). */
    public static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are bound to whatever network the shadow reports as active, so code
        // that asks about the active network sees them.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** How long a wait for something to happen may take: a busy machine (CI running many builds at once) can take many
     *  times what an idle one does. The wait ends as soon as its condition holds, so only a failing test waits this long. */
    public static final long WAIT_MS = 60_000;

    /** Runs the main looper until the condition holds or the time is up; returns whether it held. The looper's clock
     *  moves on with the wait, so delayed posts (debounces, splash delays) run as they would on a device. A wait of a
     *  second or more waits for something to happen and gets at least WAIT_MS; a shorter one is a pause, or a check that
     *  nothing happens, and keeps its length. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // Some worked values: 500 stays 500 ms, 5000 becomes max(5000, 60000) = 60000 ms, and
        // 90000 stays 90000 ms. The deadline is in wall-clock time, not looper time.
        long end = System.currentTimeMillis() + (timeoutMs < 1000 ? timeoutMs : Math.max(timeoutMs, WAIT_MS));
        while (System.currentTimeMillis() < end) {
            // idleFor moves the shadow clock on by 20 ms and runs whatever falls due, so a post
            // delayed by 300 ms runs after about 15 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            // The real sleep gives the network threads wall time to finish and post their answers
            // before the next round checks.
            Thread.sleep(20);
        }
        // A last idle runs anything already queued without moving the clock, so an answer posted
        // during the final sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Whether a thread runs one of the app's OkHttp calls (a WebSocket's reader aside: it runs as long as its socket is
     *  open). */
    public static boolean callsRunning() {
        // Every live thread's stack is scanned, and a thread counts only while some frame in it is
        // inside RealCall.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            String frames = Arrays.toString(stack);
            // The match is on the joined frame text, so a RealCall frame anywhere in the stack
            // counts.
            if (frames.contains("okhttp3.internal.connection.RealCall") && !frames.contains("okhttp3.internal.ws.")) return true;
        }
        return false;
    }

    /** Waits until the app's calls have all come back and the main looper has handled their answers (seen twice in a row:
     *  a call that the looper has just made may not run yet). */
    public static void waitForCalls() throws InterruptedException {
        // A one-element array is used because the lambda may only capture effectively final
        // locals, yet it must keep its count across rounds.
        int[] quiet = {0};
        // The count goes up in each round where no call runs and the looper is idle, and falls
        // back to 0 otherwise. For example, the rounds quiet, busy, quiet, quiet succeed on the
        // fourth.
        assertTrue("calls still running", waitUntil(() -> (quiet[0] = !callsRunning()
                && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0) >= 2, WAIT_MS));
    }

    /** Starts the app as the launcher does (SplashActivity under the real MainApplication) and returns the screen it
     *  hands on to, null if none in time. The splash leaves behind what every screen needs: the detected country (the
     *  user key sent as Access-Code), the global configuration, the token. */
    public static Intent startApp(long timeoutMs) throws InterruptedException {
        // setup() runs create, start, postCreate, resume and visible, so the splash starts its
        // work at once; its delayed steps run in the wait that follows.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return waitForNextActivity(timeoutMs);
    }

    /** The next activity of this class the app starts (others started on the way are passed over); null if none in time. */
    public static Intent waitForNextActivity(Class<?> type, long timeoutMs) throws InterruptedException {
        // getNextStartedActivity removes each intent it returns from the queue, so intents of
        // other classes looked at here are gone for later waits.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // Each round takes at most one intent off the queue. With two other activities queued
        // ahead, the wanted one is reached on the third round, about 40 ms later.
        return waitUntil(() -> (next[0] = app.getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()), timeoutMs) ? next[0] : null;
    }

    /** The next activity of this class the app starts, which it must start (others started on the way are passed over). */
    public static Intent nextActivity(Class<?> type) throws InterruptedException {
        Intent next = waitForNextActivity(type, WAIT_MS);
        assertTrue(type.getSimpleName() + " not started", next != null);
        return next;
    }

    /** The next activity the app starts, waiting for it while the main looper runs; null if none in time. */
    public static Intent waitForNextActivity(long timeoutMs) throws InterruptedException {
        // This reads the same queue: the returned intent is taken off it, and next[0] stays null
        // if time runs out.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = app.getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** A user's tap: the control is on screen with a size (the app laid it out; the main looper runs until it has), as a
     *  finger needs it, and then it is clicked. */
    public static void tap(View control) throws InterruptedException {
        assertShown(control);
        // performClick calls the click listener directly, without touch events; the check above
        // keeps it to views a user could reach.
        control.performClick();
    }

    /** A tap on a control of a player's bar: when the bar has hidden (as it does while playing), a tap on the picture
     *  brings it back first, as a user does. */
    public static void tapPlayerControl(View control) throws InterruptedException {
        // The walk goes up to the first StyledPlayerView ancestor, so the control may sit at any
        // depth inside the controller layout.
        ViewParent parent = control.getParent();
        while (parent != null && !(parent instanceof StyledPlayerView)) parent = parent.getParent();
        assertTrue(describe(control) + " is in no player", parent != null);
        StyledPlayerView player = (StyledPlayerView) parent;
        // A tap on the player view toggles its controller, so it is tapped only when the bar is
        // not fully visible; a tap on a visible bar would hide it.
        if (!player.isControllerFullyVisible()) tap(player);
        tap(control);
    }

    /** The view is shown (it and every parent visible, in a window) and laid out with a non-zero width and height. */
    public static void assertShown(View view) throws InterruptedException {
        // On this path a view that is already laid out passes without stepping the looper, so the
        // clock does not move.
        if (isShownWithSize(view)) return;
        // The message is built before the wait, so it reports the size and shown state from when
        // the wait began.
        assertTrue(describe(view) + " is not shown with a size: " + view.getWidth() + "x" + view.getHeight()
                + ", shown " + view.isShown(), waitUntil(() -> isShownWithSize(view), WAIT_MS));
    }

    private static boolean isShownWithSize(View view) {
        // isShown holds only when the view and all its ancestors are VISIBLE and it is attached. A
        // zero width or height means layout has not given the view room yet.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    private static String describe(View view) {
        try {
            // getResourceEntryName throws a RuntimeException for NO_ID or for an id missing from
            // the resources, so views without a name fall back to toString.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.toString();
        }
    }

    /** Opens a share link as the system does (to the activity whose filter takes it) and returns the home it leads to,
     *  started; the screen the link names is the next the home starts. */
    public static HomeActivity openLink(String link) throws InterruptedException {
        // ACTION_VIEW with CATEGORY_BROWSABLE matches only activities whose filters accept links
        // opened from a browser.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks the manifest's intent filters, so the
        // assertion fails if the link would reach any activity other than LinkDispatcherActivity.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
        assertEquals(LinkDispatcherActivity.class.getName(), target.name);
        Robolectric.buildActivity(LinkDispatcherActivity.class, view).setup();
        Intent splash = waitForNextActivity(SplashActivity.class, WAIT_MS);
        // This mark is set before the splash is built, as HomeJobsTest.startHome does before each
        // splash it starts.
        BaseSingleton.getPreferencesHelper().markFirstOpenDone();
        // The splash is built from the intent the dispatcher started, so it keeps that intent's
        // data and extras.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        Intent home = waitForNextActivity(HomeActivity.class, WAIT_MS);
        assertTrue("the link's start reached no home", home != null);
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /** The home's drawer, opened as a user opens it (the title bar's menu button); returns its list. */
    public static RecyclerView openDrawer(HomeActivity home) throws InterruptedException {
        Toolbar toolbar = home.binding.contentHome.appBar.toolbar;
        ArrayList<View> menuButton = new ArrayList<>();
        // The navigation button is found by matching the toolbar's own navigation content
        // description against its children's.
        toolbar.findViewsWithText(menuButton, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one view must match; a second view with the same description could take the tap.
        assertEquals(1, menuButton.size());
        tap(menuButton.get(0));
        DrawerLayout drawer = home.findViewById(com.veltevia.bioscope.R.id.drawer_layout);
        // The drawer slides in frame by frame, from its computeScroll, which a frame's drawing calls; the host draws no
        // frames, so the wait calls it as each frame would.
        assertTrue("drawer not opened", waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        }, WAIT_MS));
        // The list is looked up only once the drawer is open, after its rows have been laid out.
        return home.findViewById(com.veltevia.bioscope.R.id.rvNav);
    }
}
