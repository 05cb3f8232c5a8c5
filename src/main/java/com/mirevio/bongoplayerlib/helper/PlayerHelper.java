/*
 * Keeps one process-wide set of playback and download objects in static fields, each built lazily
 * on first request under the class lock. These are a database provider, a download cache on disk,
 * an HTTP data source factory, a cache-backed data source factory, a download manager with its
 * tracker, and an ads loader. The getters chain, so initDownloads pulls in the database, cache and
 * HTTP factory it needs. Each instance holds a Context and turns pause, resume, start and remove
 * requests into DownloadService intents or manager calls.
 */
package com.mirevio.bongoplayerlib.helper;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.mirevio.bongoplayerlib.ads.BongoAmpAdsLoader;
import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.mirevio.bongoplayerlib.offline_download.CustomDownloadNotificationHelper;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.ext.cronet.CronetDataSource;
import com.google.android.exoplayer2.ext.cronet.CronetUtil;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.chromium.net.CronetEngine;

public class PlayerHelper {
    public static CacheDataSource.Factory cacheDataSourceFactory;
    public static HttpDataSource.Factory httpDataSourceFactory;
    /**
     * This field is static, so each constructor call overwrites it for every instance, and it only
     * affects an HTTP factory built after that call.
     */
    public static String userAgent;
    public Context context;

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";

    public static DownloadManager downloadManager;
    public static DownloadTracker downloadTracker;
    /**
     * The executor is kept here so that onDestroy can shut it down together with downloadManager.
     */
    private static ExecutorService downloadExecutor;

    public static BongoAmpAdsLoader adsLoader;

    public CustomDownloadNotificationHelper notificationHelper;

    public static File baseDirectory;
    public static SimpleCache downloadCache;

    public static StandaloneDatabaseProvider databaseProvider;

    /**
     * A null userAgent falls back to ExoPlayer's agent string built from the app and the name
     * CustomExoPlayer.
     */
    public PlayerHelper(Context context, String userAgent, TransferListener listener) {
        this.context = context;
        if (userAgent != null)
            PlayerHelper.userAgent = userAgent;
        else
            PlayerHelper.userAgent = Util.getUserAgent(context, "CustomExoPlayer");
    }

    /**
     * The null check under the class lock means the manager and tracker are built only once,
     * however many callers arrive together.
     */
    public static synchronized void initDownloads(Context context) {
        if (downloadManager == null) {
            downloadExecutor = Executors.newFixedThreadPool( /* nThreads= */ 6);
            downloadManager =
                    new DownloadManager(
                            context,
                            getDatabaseProvider(context),
                            getDownloadCache(context),
                            getHttpDataSourceFactory(context),
                            downloadExecutor);
            // The tracker reuses the same HTTP factory and manager, so its view of downloads
            // matches the manager's.
            downloadTracker =
                    new DownloadTracker( context, getHttpDataSourceFactory(context), downloadManager);
        }
    }

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            // Downloads live in a downloads folder inside getDownloadDirectory, and
            // NoOpCacheEvictor never evicts, so content stays until its download is removed.
            File downloadContentDirectory =
                    new File(getDownloadDirectory(context), "downloads");

            downloadCache =
                    new SimpleCache(downloadContentDirectory,
                            new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    public static synchronized File getDownloadDirectory(Context context) {
        if (baseDirectory == null) {
            // External app storage can be unavailable and give null, so the internal files
            // directory is the fallback; once chosen, the directory stays fixed for the process.
            baseDirectory = context.getExternalFilesDir( /* type= */ null);
            if (baseDirectory == null) {
                baseDirectory = context.getFilesDir();
            }
        }
        return baseDirectory;
    }

    public static synchronized BongoAmpAdsLoader getBongoAmpAdsLoader() {
        if (adsLoader == null) {
            adsLoader = new BongoAmpAdsLoader();
        }
        return adsLoader;
    }

    /**
     * Only the first call builds the factory, so a later caller's httpDataSourceFactory and
     * listener are ignored and that caller gets the first instance back.
     */
    public static synchronized DataSource.Factory getDataSourceFactory(Context context, @Nullable HttpDataSource.Factory httpDataSourceFactory, TransferListener listener) {
        if (cacheDataSourceFactory == null) {
            // The cached factory outlives any Activity, so it keeps the application context rather
            // than the caller's.
            context = context.getApplicationContext();
            if (httpDataSourceFactory == null) {
                httpDataSourceFactory = getHttpDataSourceFactory(context);
            }
            DefaultDataSource.Factory upstreamFactory =
                    new DefaultDataSource.Factory(context, httpDataSourceFactory)
                            .setTransferListener(listener);
            // Reads go through the same SimpleCache as downloads, so downloaded content plays from
            // disk. Because the write sink is null, streamed data is never stored in the cache,
            // and a cache read error sends the read upstream instead.
            CacheDataSource.Factory dataSourceFactory =  new CacheDataSource.Factory()
                    .setCache(getDownloadCache(context))
                    .setUpstreamDataSourceFactory(upstreamFactory)
                    .setCacheWriteDataSinkFactory(null)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);


            cacheDataSourceFactory = dataSourceFactory;
        }
        return cacheDataSourceFactory;
    }

    /**
     * The getter calls initDownloads first, so the manager is built on demand and rebuilt after
     * onDestroy has cleared it.
     */
    public static synchronized DownloadManager getDownloadManager(Context context) {
        initDownloads(context);
        return downloadManager;
    }

    public static synchronized DownloadTracker getDownloadTracker(Context context) {
        initDownloads(context);
        return downloadTracker;
    }

    public static synchronized HttpDataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            // CronetUtil returns null when no Cronet provider is available, which leaves the field
            // null for the fallback below.
            @Nullable CronetEngine cronetEngine = CronetUtil.buildCronetEngine(context.getApplicationContext());
            if (cronetEngine != null) {
                // The factory takes whatever userAgent holds at this moment, and later constructor
                // calls do not change it.
                httpDataSourceFactory = new CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor()).setUserAgent(userAgent);
            }
            if (httpDataSourceFactory == null) {
                // This sets the process-wide default cookie handler, which accepts cookies only
                // from the server that was contacted, and it applies to all HttpURLConnection use
                // in the app.
                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
                CookieHandler.setDefault(cookieManager);

                httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
            }
        }
        return httpDataSourceFactory;
    }

    public void downloadOverMobileData(boolean flag){
        // true allows downloads on any network, while false restricts the shared manager to
        // unmetered networks.
        if (flag)
            getDownloadManager(context).setRequirements(new Requirements(Requirements.NETWORK));
        else
            getDownloadManager(context).setRequirements(new Requirements(Requirements.NETWORK_UNMETERED));
    }

    public CustomDownloadNotificationHelper getDownloadNotificationHelper() {
        if (notificationHelper == null) {
            notificationHelper =
                    new CustomDownloadNotificationHelper(
                            context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return notificationHelper;
    }

    public Download getDownloaded(String uri) {
        return getDownloadTracker(context) != null ? getDownloadTracker(context).getDownloaded(Uri.parse(uri)) : null;
    }

    public boolean isDownloaded(String uri) {
        return getDownloadTracker(context) != null ? getDownloadTracker(context).isDownloaded(Uri.parse(uri)) : false;
    }

    /**
     * The shared manager is released and its executor stopped under the class lock, so this cannot
     * race initDownloads. Nulling both lets the next getter build new ones, while the cache,
     * database provider, data source factory and ads loader are kept.
     */
    public void onDestroy(){
        context = null;
        // This clears the HTTP factory for every instance, but cacheDataSourceFactory keeps the
        // factory it already holds.
        httpDataSourceFactory = null;
        synchronized (PlayerHelper.class) {
            if (downloadManager != null)
                downloadManager.release();
            if (downloadExecutor != null)
                downloadExecutor.shutdown();
            downloadExecutor = null;
            downloadManager = null;
        }
        downloadTracker = null;
    }

    public void pauseDownload(String contentId) {
        // Any non-zero stop reason halts just this download until its reason is set back to 0, and
        // foreground false means the service is not started in the foreground.
        if (context != null)
            DownloadService.sendSetStopReason(
                    context,
                    BplayerDownloadService.class,
                    contentId,
                    1 /* stopReason */,
                    false /* foreground */);
    }

    public void pauseDownloads() {
        if (context != null)
            if (getDownloadManager(context) != null)
                getDownloadManager(context).pauseDownloads();
    }

    public void removeDownload(String contentId) {
        if (getDownloadTracker(context) != null)
            getDownloadTracker(context).removeDownload(contentId);
    }

    public void resumeDownload(String contentId) {
        if (context != null) {
            // This first clears any global pause set by pauseDownloads, because a download whose
            // stop reason is 0 still does not run while the manager is paused.
            resumeDownloads();
            DownloadService.sendSetStopReason(
                    context,
                    BplayerDownloadService.class,
                    contentId,
                    0 /* stopReason */,
                    false /* foreground */);
        }
    }

    public void resumeDownloads() {
        if (context != null)
            if (getDownloadManager(context) != null)
                getDownloadManager(context).resumeDownloads();
    }

    public void startDownload(DownloadRequest request) {
        // A null context or a null request is dropped without any error.
        if (context != null && request != null)
            DownloadService.sendAddDownload(
                    context,
                    BplayerDownloadService.class,
                    request,
                    false /* foreground */);
    }
}
