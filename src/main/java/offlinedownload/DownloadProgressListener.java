/*
 * Reacts to download-manager state changes for the download service. Every change is handed to the
 * application, and a completed or failed download also posts a notification. The notification
 * title is the request's custom data decoded as UTF-8, which PrepareCallback fills from its
 * request string. Each notification takes the next value of a per-listener counter, so earlier
 * notifications stay visible.
 */
package offlinedownload;

import android.app.PendingIntent;
import android.content.Context;

import com.mirevio.bongoplayerlib.R;
import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineDownloadHelper;
import com.mirevio.bongoplayerlib.offline_download.CustomDownloadNotificationHelper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

public final class DownloadProgressListener implements DownloadManager.Listener {
    /**
     * Next notification id. It starts at 2 and is post-incremented on every completed or failed
     * download, so the first such notification uses 2, the next 3, and so on within this listener
     * instance.
     */
    public int notificationId = 2;
    public final Context appContext;
    public final BplayerDownloadService downloadService;
    public final CustomDownloadNotificationHelper notificationHelper;

    public DownloadProgressListener(BplayerDownloadService service, Context context, CustomDownloadNotificationHelper notificationHelper) {
        this.downloadService = service;
        // Only the application context is kept, never the context that was passed in.
        this.appContext = context.getApplicationContext();
        this.notificationHelper = notificationHelper;
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exc) {
        BplayerDownloadService service = this.downloadService;
        String str = BplayerDownloadService.DOWNLOAD_PROGRESS_MESSAGE;
        // The application must implement BplayerOfflineDownloadHelper; otherwise the cast on the
        // next line throws.
        if (service.getApplication() != null) {
            ((BplayerOfflineDownloadHelper) this.downloadService.getApplication()).onOfflineDownloadStatusChanged(download);
        }
        // Any other state posts nothing and is only forwarded to the application above.
        int i = download.state;
        if (i == Download.STATE_COMPLETED) {
            NotificationUtil.setNotification(this.appContext, this.notificationId++, this.notificationHelper.buildDownloadCompletedNotification(null, R.drawable.ic_download_done, (PendingIntent) null, Util.fromUtf8Bytes(download.request.data)));
        } else if (i == Download.STATE_FAILED) {
            NotificationUtil.setNotification(this.appContext, this.notificationId++, this.notificationHelper.buildDownloadFailedNotification(null, R.drawable.ic_download_done, (PendingIntent) null, Util.fromUtf8Bytes(download.request.data)));
        }
    }
}
