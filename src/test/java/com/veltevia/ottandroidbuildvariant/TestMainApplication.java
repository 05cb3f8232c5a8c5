/*
 * Application for the tests, which tracks the lifecycle stage of each activity, resets the app's
 * static state at start and tears down leftovers at the end. onCreate registers the lifecycle
 * listener first, then fixes Retrofit's platform, clears the static state and runs the SDK's
 * setup; the app's own onCreate runs only after all that and so starts from clean state.
 * onTerminate takes each tracked activity down through pause, stop and destroy, waits for running
 * calls, releases the download manager and cache, and restores the locale before the superclass's
 * onTerminate runs.
 */
package com.veltevia.ottandroidbuildvariant;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.data.RMemory;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.PlayerFragment;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginRedirection;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Robolectric picks this up in place of MainApplication ("Test" + its name). On a device the Facebook SDK's init
 * provider, declared in the app's manifest, runs before Application.onCreate; Robolectric starts no providers, so this
 * does that step and then runs the app's own onCreate.
 * <p>
 * Retrofit is made to choose its platform as on a device (AppTestSupport.retrofitAsOnDevice): its callbacks then come
 * on the main thread, as the app's views and Glide require.
 * <p>
 * Each test is a fresh start of the app, but static fields outlive it in Robolectric's class loader: the cached
 * preferences helper would still read the previous test's application, the country the splash detected, the global
 * configuration, the token, the packages, the last click, selected content, preference prompt, login redirect,
 * picture-in-picture mark and in-app messaging listeners would still be the previous test's, and the player library's download manager, tracker, download
 * service helpers, data sources, cache and codec list and the offline Room controller would still use it and its files,
 * so they are dropped as a new process drops them.
 * <p>
 * The screens a test started end with it (Robolectric calls onTerminate at the end of each test), and so do their
 * calls: a call still running would hand its answer to the main looper after the test, that is during the next one,
 * where a closed screen would go on with it (a category page asking for its rails with the next test's token). Each is
 * waited for here, and what it hands on is dropped with this test's main looper, as a process that ends drops it. The
 * player library's download manager and cache are released with them, and the default locale the app switched to is
 * put back.
 */
public class TestMainApplication extends MainApplication {
    /** Each open screen with how far it got: 1 created, 2 started, 3 resumed. */
    private final Map<Activity, Integer> open = new LinkedHashMap<>();
    /**
     * The locale is captured when this application is constructed, before the app's onCreate can
     * switch the default, so onTerminate can restore the value in force before it started.
     */
    private final Locale locale = Locale.getDefault();

    @Override
    public void onTerminate() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The loop iterates over a copy because callActivityOnDestroy fires onActivityDestroyed,
        // which removes the entry from open mid-loop; iterating the map itself would throw
        // ConcurrentModificationException.
        for (Map.Entry<Activity, Integer> entry : new ArrayList<>(open.entrySet())) {
            Activity activity = entry.getKey();
            // Each stage maps to the steps still owed: a resumed activity (3) is paused, stopped
            // and destroyed, a started one (2) is stopped and destroyed, and a created one (1) is
            // only destroyed.
            if (entry.getValue() == 3) instrumentation.callActivityOnPause(activity);
            if (entry.getValue() >= 2) instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
            // peekDecorView returns null if no window content was ever made, so activities that
            // were never shown skip the removal.
            View decor = activity.getWindow().peekDecorView();
            // removeViewImmediate detaches the window's views now, so their detach callbacks run
            // during this test.
            if (decor != null && decor.isAttachedToWindow()) activity.getWindowManager().removeViewImmediate(decor);
        }
        try {
            // The loop polls at most WAIT_MS / 20 = 3000 times at 20 ms each, about 60 s, and
            // stops at the first check that finds no call running. The looper is not run here, so
            // answers posted meanwhile stay queued.
            for (int i = 0; i < AppTestSupport.WAIT_MS / 20 && AppTestSupport.callsRunning(); i++) Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers still see it; the cleanup below runs
            // either way.
            Thread.currentThread().interrupt();
        }
        // The null checks let a test that never used downloads leave these fields null after
        // onCreate cleared them.
        if (PlayerHelper.downloadManager != null) PlayerHelper.downloadManager.release();
        if (PlayerHelper.downloadCache != null) PlayerHelper.downloadCache.release();
        Locale.setDefault(locale);
        super.onTerminate();
    }

    @Override
    public void onCreate() {
        // The listener moves each activity between stages: pause takes 3 to 2, stop takes 2 to 1,
        // and destroy removes it.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { open.put(activity, 1); }
            @Override public void onActivityStarted(Activity activity) { open.put(activity, 2); }
            @Override public void onActivityResumed(Activity activity) { open.put(activity, 3); }
            @Override public void onActivityPaused(Activity activity) { open.put(activity, 2); }
            @Override public void onActivityStopped(Activity activity) { open.put(activity, 1); }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { open.remove(activity); }
        });
        // This runs before the app's onCreate and before any test code in the sandbox, so this
        // call is where Retrofit's platform class is first loaded.
        AppTestSupport.retrofitAsOnDevice();
        // With the cached helper set to null, the next getPreferencesHelper call builds a helper
        // for this test's application.
        BaseSingleton.preferencesHelper = null;
        BaseSingleton.setCurrentUserId(null);
        BaseSingleton.globalConfig = null;
        Config.INSTANCE.setAccessToken(null);
        BaseSingleton.lastContentClick = null;
        BaseSingleton.firstLaunch = false;  // no subscription known yet
        RMemory.selectedContent = null;
        RMemory.pendingUserPref = false;
        LoginRedirection.clearRedirection();
        // The map is cleared in place rather than replaced, because it belongs to the singleton
        // INSTANCE.
        PackUtils.INSTANCE.getPackageMap().clear();
        FirebaseInAppMessaging.getInstance().removeAllListeners();
        PlayerHelper.downloadManager = null;
        PlayerHelper.downloadTracker = null;
        PlayerHelper.downloadCache = null;
        PlayerHelper.databaseProvider = null;
        PlayerHelper.baseDirectory = null;
        PlayerHelper.httpDataSourceFactory = null;
        PlayerHelper.cacheDataSourceFactory = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(DownloadService.class, "downloadManagerHelpers")).clear();
        // Clearing the cache makes the next decoder query build its list afresh.
        MediaCodecUtil.clearDecoderInfoCache();
        PlayerFragment.isInPictureInPicture = false;
        DbController.instance = null;
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
    }
}
