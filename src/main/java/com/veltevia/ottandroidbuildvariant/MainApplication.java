/*
 * Application class that, once created, publishes itself as the static instance and starts a
 * background network time sync. It initializes Firebase, Adjust, Clarity, Facebook and, when
 * BuildUtils.isBioscopeSaas() is true, the Connect SDK. It then copies stored user settings into
 * the shared Config and runs a ten-second multiscreen device search. It also lazily owns a single
 * PlayerHelper. As the player library's offline download callback, it keeps download records and
 * the last active download URL current and sends local progress broadcasts.
 */
package com.veltevia.ottandroidbuildvariant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils;
import com.veltevia.ottandroidbuildvariant.analytics.clarity.ClarityUtils;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadUtils;
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils;
import com.veltevia.ottandroidbuildvariant.utils.notification.NotificationUtils;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineDownloadHelper;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.exoplayer2.offline.Download;
import com.google.firebase.FirebaseApp;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.lyft.kronos.AndroidClockFactory;
import com.lyft.kronos.KronosClock;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.samsung.multiscreen.Search;
import com.samsung.multiscreen.Service;
import com.telenor.connect.ConnectSdk;
import com.telenor.connect.id.IdProvider;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class MainApplication extends Hilt_MainApplication implements BplayerOfflineDownloadHelper {
    private PlayerHelper playerHelper;
    /**
     * Null until onCreate assigns it, so getKronosClock returns null before then.
     */
    public KronosClock kronosClock; // handles the device time and Ntp time

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    public static MainApplication instance;

    /**
     * Set to true by the search listener when any device is found; nothing here resets it to
     * false.
     */
    public boolean castServiceFound = false;

    public MainApplication() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because it needs the attached base context to load
        // secondary dex files.
        MultiDex.install(this);
    }

    /**
     * Starts a device search whose listener sets castServiceFound, then stops the search 10000 ms
     * later on the main thread. Only devices found within those ten seconds are counted.
     */
    public final void searchMultiscreenDevices() {
        Search media = Service.search(getApplicationContext());
        media.setOnServiceFoundListener(new Search.OnServiceFoundListener() {
            @Override
            public void onFound(Service service) {
                castServiceFound = true;
            }
        });

        media.start();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                media.stop();
            }
        }, 10000);
    }

    public KronosClock getKronosClock() {
        return kronosClock;
    }

    public final void initAdjust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.WARN);

        // Returning true lets Adjust open each deep link it receives.
        config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(Uri deeplink) {
                return true;
            }
        });
        Adjust.onCreate(config);
        // Registered during onCreate, before any activity runs, so every activity resume and pause
        // reaches Adjust.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    public boolean isCastServiceFound() {
        return castServiceFound;
    }


    /**
     * Builds the helper with a fresh bandwidth meter on the first call and returns that same
     * instance on later calls.
     */
    @Override
    public PlayerHelper getPlayerHelper() {
        if (playerHelper == null) {
            DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(null).build();
            playerHelper = new PlayerHelper(this, "B Player", defaultBandwidthMeter);
            return playerHelper;
        } else {
            return playerHelper;
        }
    }

    public final void initClarity() {
        ClarityConfig config = ClarityUtils.INSTANCE.getClarityConfig();
        Clarity.initialize(getApplicationContext(), config);
    }

    public final void initConnectSdk() {
        // Skips initialization entirely unless BuildUtils.isBioscopeSaas() is true.
        if (!BuildUtils.isBioscopeSaas()) {
            return;
        }
        ConnectSdk.sdkInitialize(getApplicationContext(), IdProvider.TELENOR_ID, false, false);
    }

    /**
     * Copies a snapshot of the current user key, access token, language and theme from preferences
     * into the shared Config instance.
     */
    public final void initBongoConfig() {
        Config config = Config.instance;
        config.setAppId("YOUR_APP_ID");
        config.setUserKey(BaseSingleton.getCurrentUserKey());
        config.setAccessToken(BaseSingleton.getPreferencesHelper().getUserAccessToken());
        config.setLanguage(BaseSingleton.getPreferencesHelper().getSelectedLanguage());
        config.setTheme(BaseSingleton.getPreferencesHelper().getSelectedTheme());
    }

    public final void initFacebook() {
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        AppEventsLogger.activateApp(this);
    }

    /**
     * Forwards only activity resume and pause to Adjust; the other lifecycle events do nothing.
     */
    public static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private AdjustLifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }


    @Override
    public void onCreate() {
        // Must come first: it runs Hilt_MainApplication.onCreate, which injects dependencies
        // before anything below uses them.
        super.onCreate();
        instance = this;
        // FirebaseInitProvider does this on a device; returns the running app when it already has.
        FirebaseApp.initializeApp(this);
        kronosClock = AndroidClockFactory.createKronosClock(this);


        // The sync runs off the main thread, so startup does not wait on the network.
        kronosClock.syncInBackground();

        // The result is discarded; the call is made ahead of initBongoConfig, which reads from the
        // same preferences helper.
        BaseSingleton.getPreferencesHelper();

        initAdjust();
        initClarity();
        initFacebook();
        initConnectSdk();

        initBongoConfig();

        // Placed after FirebaseApp.initializeApp so that Firebase is ready when the user id is
        // set.
        AnalyticsUtils.setFirebaseUserId();
        NotificationUtils.createDefaultChannel(this);
        searchMultiscreenDevices();
    }

    /**
     * Each state gets its own separate check. REMOVING deletes the stored record and clears the
     * last URL. COMPLETED marks the record complete, broadcasts progress and tracks it.
     * DOWNLOADING stores the URL. getDownloadState then runs for every non-null download, whatever
     * its state.
     */
    @Override
    public void onOfflineDownloadStatusChanged(Download download) {
        if (download == null) return;
        // The request id serves as the URL key for stored download records.
        String url = download.request.id;
        if (download.state == Download.STATE_REMOVING) {
            MyDownloadUtils.removeContentByUrl(url);
            new PreferencesHelperImpl(this).setLastDownloadingUrl(null);
        }
        if (download.state == Download.STATE_COMPLETED) {
            MyDownloadUtils.updateDownloadAsCompleted(url);
            broadcastDownloadProgress(download.state, download.request.id, download.getPercentDownloaded(), download.getBytesDownloaded());
            MyDownloadUtils.trackDownloadStatus(download);
        }

        if (download.state == Download.STATE_DOWNLOADING) {
            new PreferencesHelperImpl(this).setLastDownloadingUrl(url);
        }
        MyDownloadUtils.getDownloadState(download);
    }


    /**
     * Sends an in-process broadcast with the bplayer_offline_download_progress action. Receivers
     * read the request id, percent, byte count and state from the four extras set below.
     */
    public final void broadcastDownloadProgress(int downloadState, String downloadRequestId, float progressPercent, long progressFileSize) {
        Intent intent = new Intent("bplayer_offline_download_progress");
        intent.putExtra("key_download_request_id", downloadRequestId);
        intent.putExtra("progress_percent", progressPercent);
        intent.putExtra("progress_file_size", progressFileSize);
        intent.putExtra("download_state", downloadState);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
