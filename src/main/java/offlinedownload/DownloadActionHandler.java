/*
 * Drives one download from preparation to the service request. The constructor starts
 * DownloadHelper preparation, and its callback either reports the error or carries on. For items
 * with a DRM configuration and a protected video track, an OfflineLicenseTask runs first and the
 * flow resumes in onLicenseReady; otherwise onLicenseReady runs at once. onLicenseReady applies
 * the tracker's quality cap, builds the request with any keySetId and hands it to the download
 * service, then releases the helper, so each handler serves a single start.
 */
package offlinedownload;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mirevio.bongoplayerlib.R;
import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * One download start: prepares the helper, fetches an offline licence for protected media, picks
 * the video quality the tracker asks for and sends the request to the download service.
 */
public final class DownloadActionHandler implements DownloadHelper.Callback {
    public final DownloadTracker downloadTracker;
    public final FragmentManager fragmentManager;
    public final DownloadHelper helper;
    public final MediaItem mediaItem;
    @Nullable
    public DialogFragment dialog;
    @Nullable
    public OfflineLicenseTask task;
    @Nullable
    public byte[] keySetId;

    public DownloadActionHandler(DownloadTracker downloadTracker, FragmentManager fragmentManager, DownloadHelper helper, MediaItem mediaItem) {
        this.downloadTracker = downloadTracker;
        this.fragmentManager = fragmentManager;
        this.helper = helper;
        this.mediaItem = mediaItem;
        // Called last, so the fields the callbacks read are already assigned.
        helper.prepare(this);
    }

    @Override
    public void onPrepared(DownloadHelper helper) {
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        // The track search runs only when the item declares a DRM configuration; without one, no
        // licence is fetched even if a track is protected.
        Format drmFormat = localConfiguration == null || localConfiguration.drmConfiguration == null ? null : findDrmFormat(helper);
        if (drmFormat != null) {
            // The licence is fetched first; onLicenseReady goes on from there.
            task = new OfflineLicenseTask(drmFormat, localConfiguration.drmConfiguration, downloadTracker.httpDataSourceFactory, this, helper);
            task.execute();
            return;
        }
        onLicenseReady(helper);
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
        Toast.makeText(downloadTracker.context, R.string.download_start_error, Toast.LENGTH_LONG).show();
        // Live content gets its own log text; both cases show the same toast.
        Log.e("DownloadTracker", e instanceof DownloadHelper.LiveContentUnsupportedException ? "Downloading live content unsupported" : "Failed to start download", e);
    }

    public void onLicenseReady(DownloadHelper helper) {
        int maxHeight = parseHeight(downloadTracker.downloadQuality);
        // A cap of 0 keeps the helper's default selections. For "720p", every period's selection
        // is replaced by the tracker's parameters limited to height 720, with width unbounded.
        if (maxHeight > 0) {
            for (int i = 0; i < helper.getPeriodCount(); i++) {
                helper.clearTrackSelections(i);
                helper.addTrackSelection(i, downloadTracker.trackSelectorParameters.buildUpon().setMaxVideoSize(Integer.MAX_VALUE, maxHeight).build());
            }
        }
        CharSequence title = mediaItem.mediaMetadata.title;
        // The title becomes the request's data as UTF-8 bytes; a missing title gives an empty
        // array.
        DownloadRequest request = helper.getDownloadRequest(Util.getUtf8Bytes(title == null ? "" : title.toString()));
        if (keySetId != null) {
            request = request.copyWithKeySetId(keySetId);
        }
        // The last argument, false, sends the add without asking the service to run in the
        // foreground.
        DownloadService.sendAddDownload(downloadTracker.context, BplayerDownloadService.class, request, false);
        // Released after sending, so this handler cannot use the helper again.
        helper.release();
    }

    /** "720p" gives 720; "auto" or anything without a number gives 0 (no limit). */
    public static int parseHeight(String quality) {
        // Null also means no limit.
        if (quality == null) return 0;
        String digits = quality.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Nullable
    private static Format findDrmFormat(DownloadHelper helper) {
        for (int period = 0; period < helper.getPeriodCount(); period++) {
            for (Tracks.Group group : helper.getTracks(period).getGroups()) {
                if (group.getType() != C.TRACK_TYPE_VIDEO) continue;
                for (int i = 0; i < group.length; i++) {
                    Format format = group.getTrackFormat(i);
                    if (format.drmInitData != null) return format;
                }
            }
        }
        return null;
    }
}
