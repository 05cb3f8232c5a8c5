/*
 * Turns download-manager state changes into calls on the player's offline download listener,
 * passing each download's request id so the receiver can tell downloads apart. The listener is
 * read again at every change, so one set or cleared later takes effect on the next event.
 */
package app.player.internal;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BplayerEventListener.OfflineDownloadListener;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;

public final class DownloadStateForwarder implements DownloadTracker.DownloadStatusListener {

    public final BongoPlayer player;

    public DownloadStateForwarder(BongoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download) {
        // A null download or a missing listener ends the call quietly, so nothing is forwarded.
        if (download == null) {
            return;
        }
        OfflineDownloadListener listener = player.offlineDownloadListener;
        if (listener == null) {
            return;
        }
        // A state with no case below, such as restarting, is ignored and produces no callback.
        switch (download.state) {
            case Download.STATE_COMPLETED:
                listener.onDownloadComplete(download.request.id);
                break;
            case Download.STATE_FAILED:
                listener.onDownloadFailed(download.request.id);
                break;
            case Download.STATE_DOWNLOADING:
                listener.onStartDownloading(download.request.id);
                break;
            case Download.STATE_QUEUED:
                listener.onDownloadQueued(download.request.id);
                break;
            case Download.STATE_REMOVING:
                listener.onDownloadRemoved(download.request.id);
                break;
            case Download.STATE_STOPPED:
                listener.onDownloadStopped(download.request.id);
                break;
        }
    }
}
