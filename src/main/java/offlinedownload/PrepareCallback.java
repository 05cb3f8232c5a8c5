/*
 * Receives the result of preparing a DownloadHelper for one item. On success it builds a download
 * request and asks BplayerDownloadService to add it; on failure it shows a toast and logs the
 * error. The request string becomes the request's custom data, which DownloadProgressListener
 * later decodes as the notification title.
 */
package offlinedownload;

import android.content.Context;
import android.widget.Toast;

import com.mirevio.bongoplayerlib.R;
import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class PrepareCallback implements DownloadHelper.Callback {

    public final DownloadHelper downloadHelper;
    public final String requestData;
    public final DownloadTracker downloadTracker;

    public PrepareCallback(DownloadTracker downloadTracker, DownloadHelper downloadHelper, String str) {
        this.downloadTracker = downloadTracker;
        this.downloadHelper = downloadHelper;
        this.requestData = str;
    }

    @Override
    public final void onPrepareError(DownloadHelper downloadHelper, IOException iOException) {
        Context context;
        DownloadTracker downloadTracker = this.downloadTracker;
        context = downloadTracker.context;
        String str = "DownloadTracker";
        Toast.makeText(context, R.string.download_start_error, Toast.LENGTH_LONG).show();
        // Live content gets its own log message, but the toast is the same for every error.
        Log.e(str, iOException instanceof DownloadHelper.LiveContentUnsupportedException ? "Downloading live content unsupported" : "Failed to start download", iOException);
    }

    @Override
    public final void onPrepared(DownloadHelper downloadHelper) {
        Context context;
        // Uses the helper stored at construction rather than the one passed in, and encodes the
        // string as UTF-8 bytes.
        DownloadRequest downloadRequest = this.downloadHelper.getDownloadRequest(Util.getUtf8Bytes(this.requestData));
        context = this.downloadTracker.context;
        // The last argument, false, does not ask for the service to be started in the foreground.
        DownloadService.sendAddDownload(context, (Class<? extends DownloadService>) BplayerDownloadService.class, downloadRequest, false);
    }
}
