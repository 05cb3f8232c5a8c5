/*
 * Runs downloads as an ExoPlayer DownloadService whose DownloadManager and notification helper
 * come from the Application, which must implement BplayerOfflineDownloadHelper or the casts throw
 * ClassCastException. Each time the framework asks for the foreground notification, the service
 * sends one local broadcast per download under DOWNLOAD_PROGRESS_MESSAGE with the extras that
 * BplayerOfflineBroadcastReceiver reads, then has CustomDownloadNotificationHelper build the
 * progress notification. The extra key strings must stay identical on both sides.
 */
package com.mirevio.bongoplayerlib.offline_download;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirevio.bongoplayerlib.R;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.util.Util;

import offlinedownload.DownloadProgressListener;

import java.util.List;

public class BplayerDownloadService extends DownloadService {
    /**
     * Action of the progress broadcast; a receiver must register for this exact string with
     * LocalBroadcastManager to get updates.
     */
    public static final String DOWNLOAD_PROGRESS_MESSAGE = "bplayer_offline_download_progress";

    /**
     * Notification id 1, refreshed every 2000 ms, on channel "download_channel" named by the
     * string resource; 0 as the description resource means no description.
     */
    public BplayerDownloadService() {
        super(/* foregroundNotificationId= */ 1,
                /* foregroundNotificationUpdateInterval= */ 2000,
                /* channelId= */ "download_channel",
                /* channelNameResourceId= */ R.string.exo_download_notification_channel_name,
                /* channelDescriptionResourceId= */ 0);
    }

    @Override
    public final DownloadManager getDownloadManager() {
        // Each call registers another DownloadProgressListener on the manager that the
        // Application's PlayerHelper returns.
        DownloadManager proxyDownloadManager = ((BplayerOfflineDownloadHelper) getApplication()).getPlayerHelper().getDownloadManager(this);
        CustomDownloadNotificationHelper downloadNotificationHelper = ((BplayerOfflineDownloadHelper) getApplication()).getPlayerHelper().getDownloadNotificationHelper();
        proxyDownloadManager.addListener(new DownloadProgressListener(this, this, downloadNotificationHelper));
        return proxyDownloadManager;
    }

    @Override
    @Nullable
    public final Scheduler getScheduler() {
        // On API 21 and up a PlatformScheduler with job id 1 can restart downloads when
        // requirements are met again; below that null is returned and no scheduler is used.
        return Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PlatformScheduler(this, /* jobId= */ 1) : null;
    }

    @Override
    public final Notification getForegroundNotification(
            List<Download> downloads, int notMetRequirements) {
        String downloadContentId = null;
        boolean downloading = false;
        for (Download download : downloads) {
            if (download != null) {
                int downloadState = download.state;
                // Every state except queued is broadcast, so listeners also hear about completed,
                // failed, stopped and removing downloads.
                if (downloadState == Download.STATE_DOWNLOADING || downloadState == Download.STATE_COMPLETED || downloadState == Download.STATE_REMOVING || downloadState == Download.STATE_RESTARTING || downloadState == Download.STATE_FAILED || downloadState == Download.STATE_STOPPED) {
                    String requestId = download.request.id;
                    float downloadDownloadPercentage = download.getPercentDownloaded();
                    long downloadDownloadedBytes = download.getBytesDownloaded();
                    // The percentage may be ExoPlayer's unset value when the size is unknown, and
                    // the byte count is what has been fetched so far.
                    Intent intent = new Intent(DOWNLOAD_PROGRESS_MESSAGE);
                    intent.putExtra("key_download_request_id", requestId);
                    intent.putExtra("progress_percent", downloadDownloadPercentage);
                    intent.putExtra("progress_file_size", downloadDownloadedBytes);
                    intent.putExtra("download_state", downloadState);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    // The notification's message names the download in progress (the last one, as
                    // its cancel action does), else the last one listed.
                    if (downloadState == Download.STATE_DOWNLOADING || !downloading) downloadContentId = Util.fromUtf8Bytes(download.request.data);
                    // Example: with A downloading then B completed, A sets the id and the flag; B
                    // then matches neither test, so the message names A.
                    downloading |= downloadState == Download.STATE_DOWNLOADING;
                }
            }
        }
        // The message is the download's request data decoded as UTF-8, and no content intent is
        // attached.
        return ((BplayerOfflineDownloadHelper) getApplication()).getPlayerHelper().getDownloadNotificationHelper().buildProgressNotification(R.drawable.ic_download, null, downloadContentId, downloads);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
