/*
 * Starts the app's SDKs once per process, keeps static flags about which key screens exist, and
 * handles finished offline downloads. onCreate sets the singleton, then sets up analytics,
 * Facebook, AppInitializer, the stored id, StrictMode, Connect, the P2P engine, Matomo and Adjust,
 * registers the activity callbacks, and builds the PlayerHelper last. The lifecycle callbacks
 * update the public static flags and pass each activity pause and resume to Adjust. A completed
 * download is removed by URL through DownloadHelper, announced by a local broadcast and saved as
 * completed. Static strings such as userToken are shared with the rest of the app, and
 * getEncodedToken makes userToken safe for a query string.
 */
package com.veltevia.bioscope;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.login.view.LoginActivity;
import com.veltevia.bioscope.offline.my_download.DownloadHelper;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.utils.notification.NotificationHelper;
import com.veltevia.bioscope.videodetails.view.VideoDetailsActivity;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineDownloadHelper;
import com.cdnbye.core.p2p.EngineExceptionListener;
import com.cdnbye.core.p2p.P2pConfig;
import com.cdnbye.core.p2p.P2pStatisticsListener;
import com.cdnbye.core.segment.HlsSegmentIdGenerator;
import com.cdnbye.core.utils.EngineException;
import com.cdnbye.core.utils.LogLevel;
import com.cdnbye.sdk.P2pEngine;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.exoplayer2.g.n_2;
import com.google.android.gms.analytics.g_2;
import com.telenor.connect.ConnectSdk;
import com.telenor.connect.id.IdProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matomo.sdk.extra.MatomoApplication;
import org.matomo.sdk.f_2;

/**
 * The overrides getPlayerHelper and onOfflineDownloadStatusChanged serve the
 * BplayerOfflineDownloadHelper interface.
 */
public class BioscopeApplication extends MatomoApplication implements BplayerOfflineDownloadHelper {
    /**
     * Only isLiveVideoActive, isVideoDetailsActive, isLoginActive and isHomeInactive change in
     * this class. The rest keep their initial values here: false, except isAnalyticsActive, which
     * is true.
     */
    public static boolean isAnalyticsActive = true, isHomeInactive = true, isOfflineDownloadEnabled,
                        isVideoDetailsActive, isLiveVideoActive, isLoginActive, isP2pEnabled,
                        isStatsEnabled, isAdjustEnabled, isNotificationsEnabled, isDebugLoggingEnabled,
                        isPlayerReady;

    /**
     * None of these is assigned in this class; only userToken is read, by getEncodedToken.
     */
    public static String sessionToken, deviceId, userToken, appVersion, userAgent;

    public static Location lastKnownLocation;

    /**
     * A singleton instance of the application class for easy access in other places
     */
    private static BioscopeApplication instance;
    /**
     * Assigned in onCreate, and getTracker needs it, so a tracker can only be made after onCreate
     * has run.
     */
    private static com.google.android.gms.analytics.c_2 analyticsInstance;
    /**
     * Null until the last step of onCreate, so getPlayerHelper returns null before then.
     */
    private PlayerHelper playerHelper;

    /**
     * Built when the object is constructed, before onCreate, and handed to the PlayerHelper at the
     * end of onCreate.
     */
    private n_2 exoPlayerConfig = new n_2.a_2(null).a();

    // Log tag
    private static final String TAG = BioscopeApplication.class.getSimpleName();
    /**
     * Static, so the whole process shares one tracker, which getTracker creates on first use.
     */
    private static g_2 defaultTracker;

    /**
     * Gives us access to the application instance when a reference to Context isn't available.
     *
     * @return Application singleton instance
     */
    public static BioscopeApplication getInstance() {
        // Null until onCreate assigns it.
        return instance;
    }

    /**
     * Each flag reflects the latest create or destroy of its activity type, not a count of live
     * instances.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Opening a live video screen clears the details and login flags even if those
            // activities still exist. For example, creating LoginActivity, then
            // VideoDetailsActivity, then LiveVideoActivity leaves only isLiveVideoActive true.
            if (activity instanceof LiveVideoActivity) {
                isLiveVideoActive = true;
                isVideoDetailsActive = false;
                isLoginActive = false;
            }

            if (activity instanceof VideoDetailsActivity) {
                isLiveVideoActive = false;
                isVideoDetailsActive = true;
                isLoginActive = false;
            }

            // Creating LoginActivity sets only its own flag and leaves the other two as they were.
            if (activity instanceof LoginActivity) {
                isLoginActive = true;
            }

            // The flag is inverted: it starts true and becomes false once HomeActivity is created.
            if (activity instanceof HomeActivity) {
                isHomeInactive = false;
            }

            Log.d(TAG, "onActivityCreated() called with: activity = [" + activity + "], savedInstanceState = [" + savedInstanceState + "]");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Each destroy clears only the flag for its own activity type.
            if (activity instanceof LiveVideoActivity) {
                isLiveVideoActive = false;
            }

            if (activity instanceof VideoDetailsActivity) {
                isVideoDetailsActive = false;
            }

            if (activity instanceof LoginActivity) {
                isLoginActive = false;
            }

            if (activity instanceof HomeActivity) {
                isHomeInactive = true;
            }

            Log.d(TAG, "onActivityDestroyed() called with: activity = [" + activity + "]");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Every activity's pause and resume reaches Adjust from this one place rather than
            // from each activity.
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public void onActivityStarted(Activity activity) { }

        @Override
        public void onActivityStopped(Activity activity) { }
    };

    /**
     * Receivers must register for the action bplayer_offline_download_progress and read the extras
     * with matching types: a String id, a float percentage, a long size and an int state.
     */
    private void sendDownloadProgress(int state, String downloadRequestId, float downloadPercentage, long downloadSize) {
        Intent intent = new Intent("bplayer_offline_download_progress");

        intent.putExtra("key_download_request_id", downloadRequestId);
        intent.putExtra("progress_percent", downloadPercentage);
        intent.putExtra("progress_file_size", downloadSize);
        intent.putExtra("download_state", state);

        // LocalBroadcastManager delivers only within this app's process, and it calls receivers on
        // the main thread.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(intent);
    }

    /**
     * Returns the user token as UTF-8 Base64 without line breaks (Base64.NO_WRAP),
     * then URL-encoded so "+", "/" and "=" survive in a query string. With no token the result is
     * the empty string.
     */
    public static String getEncodedToken() {
        String encodedToken = "";

        if (userToken != null) {
            try {
                encodedToken = Base64.encodeToString(userToken.getBytes("UTF-8"), Base64.NO_WRAP);
                // Base64.NO_WRAP adds no newlines, so none can be URL-encoded into the
                // value; trim only removes surrounding whitespace.
                encodedToken = encodedToken.trim();
                // For the token "ab?", the Base64 step gives "YWI/" and this step gives "YWI%2F".
                encodedToken = URLEncoder.encode(encodedToken, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return encodedToken;
    }

    private void initP2pEngine() {
        P2pConfig config = new P2pConfig.Builder()
                .logEnabled(true)
                .logLevel(LogLevel.DEBUG)
                .p2pEnabled(true)
                .waitForPeer(true)
                .logPersistent(true)
                .build();

        // Runs before the getInstance() calls below, which configure the engine set up here.
        P2pEngine.init(this, "YOUR_CDNBYE_TOKEN", config);
        // Each HLS segment gets an id built from its stream id and sequence number; the url and
        // range arguments are only logged.
        P2pEngine.getInstance().setHlsSegmentIdGenerator(new HlsSegmentIdGenerator() {
            @Override
            public String onSegmentId(String streamId, long sn, String url, String range) {

                Log.d("cdnbyeP2pEngine", "streamId: " + streamId);
                Log.d("cdnbyeP2pEngine", "sn: " + sn);
                Log.d("cdnbyeP2pEngine", "segmentUrl: " + url);
                Log.d("cdnbyeP2pEngine", "range: " + range);

                // segment id is the second to last path part of the stream id, "-", then the sequence number
                String [] streamParts = streamId.split("/");
                // Takes the second-to-last path part of the stream id; for "a/b/c" that is "b",
                // and with sequence number 7 the segment id is "b-7". A stream id with no "/" has
                // only one part, so this index is -1 and throws.
                String childPlaylistId = streamParts[streamParts.length - 2];
                // The separator keeps the parts apart: "b1" with segment 12 gives "b1-12" and
                // "b11" with segment 2 gives "b11-2".
                String segmetId = childPlaylistId + "-" + sn;

                Log.d("cdnbyeP2pEngine", "childPlaylistId: " + childPlaylistId);
                Log.d("cdnbyeP2pEngine", "segmentId: " + segmetId);

                return segmetId;
            }
        });

        // Engine errors in all four groups are only logged and change no state in this class.
        P2pEngine.getInstance().registerExceptionListener(new EngineExceptionListener() {
            @Override
            public void onTrackerException(EngineException e) {
                Log.d("cdnbyeP2pEngine", "onTrackerException: " + e.getMessage());

            }

            @Override
            public void onSchedulerException(EngineException e) {
                Log.d("cdnbyeP2pEngine", "onSchedulerException: " + e.getMessage());
            }

            @Override
            public void onSignalException(EngineException e) {
                Log.d("cdnbyeP2pEngine", "onSignalException: " + e.getMessage());
            }

            @Override
            public void onOtherException(EngineException e) {
                Log.d("cdnbyeP2pEngine", "onOtherException: " + e.getMessage());
            }
        });

        // Only the peer list and the server connection status are logged; the three download and
        // upload callbacks do nothing.
        P2pEngine.getInstance().addP2pStatisticsListener(new P2pStatisticsListener() {
            @Override
            public void onPeers(List<String> list) {
                Log.d("cdnbyeP2pEngine", "Number of connected peers: " + list.size());
                Log.d("cdnbyeP2pEngine", "List of connected peers: " + list.toString());
            }

            @Override
            public void onServerConnected(boolean b) {
                Log.d("cdnbyeP2pEngine", "Is server connected: " + b);
            }

            @Override
            public void onHttpDownloaded(long l) { }

            @Override
            public void onP2pDownloaded(long l, int i) { }

            @Override
            public void onP2pUploaded(long l) { }
        });


        // The engine sends these headers with its HLS requests. The User-Agent value is the same
        // name passed to PlayerHelper in onCreate.
        Map<String, String> customHeaders = new HashMap<>();
        customHeaders.put("User-Agent", "B Player");

        P2pEngine.getInstance().setHttpHeadersForHls(customHeaders);    // use this for HLS
    }

    /**
     * Called from onCreate after the P2P engine and before Adjust. Because of the L suffix, the
     * value given at the next step is computed as a long: 2 * 60 * 1000 = 120000.
     */
    private void initMatomo() {
        q.a.a_2.a(new q.a.a_2.a_3());

        f().a(2 * 60 * 1000L);

        org.matomo.sdk.extra.b_2.a().b().a(new org.matomo.sdk.extra.a_2.a_3.a_4(this)).a(f());
    }

    private void initAdjust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        // Events from this config are recorded in Adjust's production environment.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // super must attach the base context first, because MultiDex.install works through it.
        // This runs before onCreate, so code from onCreate onward can load classes from the
        // secondary dex files.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public f_2 b() {
        return f_2.a("https://stats.example/matomo.php", 2);
    }

    /**
     * Gets the default analytics tracker, creating it on first use.
     *
     * @return tracker instance.
     */
    public synchronized g_2 getTracker() {
        // Being synchronized means concurrent first calls create only one tracker.
        if (defaultTracker == null) {
            defaultTracker = analyticsInstance.a(R.xml.app_tracker);
        }
        return defaultTracker;
    }

    @Override
    public PlayerHelper getPlayerHelper() {
        return playerHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.google.firebase.b_2.a(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Until this point getInstance returns null, including during the Firebase and AppCompat
        // steps above.
        instance = this;

        //setup google analytics
        analyticsInstance = com.google.android.gms.analytics.c_2.a((Context) this);

        //Set up facebook SDK
        AppEventsLogger.a(this);
        FacebookSdk.a(this.getApplicationContext());

        AppInitializer.init(this.getApplicationContext());

        // A new id is generated only when none is stored or the stored one is empty, so an
        // existing id is kept.
        if (ViewUtils.getStoredId() == null || ViewUtils.getStoredId().isEmpty()) {
            ViewUtils.generateStoredId();
        }

        // All VM policy violations are detected but only logged, so none of them crashes the app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());

        ConnectSdk.sdkInitialize(this.getApplicationContext(), IdProvider.TELENOR_ID, false, false);

        initP2pEngine();
        initMatomo();
        initAdjust();

        // Registered after initAdjust, so the Adjust pause and resume calls in the callbacks come
        // after Adjust.onCreate.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        NotificationHelper.init(this);

        // Built last, using the configuration created when this object was constructed.
        playerHelper = new PlayerHelper(this, "B Player", exoPlayerConfig);
    }

    @Override
    public void onOfflineDownloadStatusChanged(com.google.android.exoplayer2.offline.e_2 download) {
        // A null report is ignored.
        if (download == null) {
            return;
        }

        // The URL is the key for DownloadHelper.removeDownload and is also the request id in the
        // broadcast.
        String downloadedUrl = download.a.a;

        Log.d(TAG, "onOfflineDownloadStatusChanged: url: " + downloadedUrl);
        Log.d(TAG, "onOfflineDownloadStatusChanged: state: " + download.b);

        // Meaning download complete
        if (download.b == 3) {
            Log.d(TAG, "onOfflineDownloadStatusChanged: state completed");
            // Order: the URL is removed first, then the broadcast is sent, then
            // saveDownloadAsCompleted receives the whole download object.
            DownloadHelper.removeDownload(downloadedUrl);

            // The state sent here is always 3, because this line runs only inside that branch.
            sendDownloadProgress(download.b, download.a.a, download.c(), download.b());

            DownloadHelper.saveDownloadAsCompleted(download);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs the level before the default handling; nothing is released in this method.
        Log.d(TAG, "onTrimMemory " + level);
        super.onTrimMemory(level);
    }
}
