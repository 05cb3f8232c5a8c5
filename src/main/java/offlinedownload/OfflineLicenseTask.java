/*
 * Fetches an offline Widevine license for one format off the main thread, then hands the key set
 * id to a DownloadActionHandler on the main thread. doInBackground records either the key set id
 * or the DRM exception in fields, and onPostExecute reads them. The two steps share state only
 * through those fields.
 */
package offlinedownload;

import android.os.AsyncTask;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;

public final class OfflineLicenseTask extends AsyncTask<Void, Void, Void> {
    public final Format format;
    public final MediaItem.DrmConfiguration drmConfiguration;
    public final HttpDataSource.Factory dataSourceFactory;
    public final DownloadActionHandler callback;
    public final DownloadHelper downloadHelper;
    /**
     * Set by doInBackground when the fetch fails; when it is non-null, onPostExecute stops without
     * calling back.
     */
    public DrmSession.DrmSessionException licenseException;
    public byte[] keySetId;

    public OfflineLicenseTask(Format format, MediaItem.DrmConfiguration drmConfiguration, HttpDataSource.Factory factory, DownloadActionHandler callback, DownloadHelper downloadHelper) {
        this.format = format;
        this.drmConfiguration = drmConfiguration;
        this.dataSourceFactory = factory;
        this.callback = callback;
        this.downloadHelper = downloadHelper;
    }

    @Override
    public final Void doInBackground(Void[] voidArr) {
        // The configuration must carry a license URI. forceDefaultLicenseUri and the request
        // headers are passed through unchanged.
        String licenseUrl = this.drmConfiguration.licenseUri.toString();
        OfflineLicenseHelper licenseHelper = OfflineLicenseHelper.newWidevineInstance(licenseUrl, this.drmConfiguration.forceDefaultLicenseUri, this.dataSourceFactory, this.drmConfiguration.licenseRequestHeaders, new DrmSessionEventListener.EventDispatcher());
        try {
            this.keySetId = licenseHelper.downloadLicense(this.format);
            return null;
        } catch (DrmSession.DrmSessionException e) {
            this.licenseException = e;
            return null;
        } finally {
            // Runs whether the fetch succeeds or throws, so the helper is released on every path.
            // Exceptions other than DrmSessionException still propagate after it.
            licenseHelper.release();
        }
    }

    @Override
    public final void onPostExecute(Void r3) {
        DrmSession.DrmSessionException drmSessionException = this.licenseException;
        if (drmSessionException != null) {
            // On failure only a log entry is written; the handler is never called, so the download
            // goes no further.
            Log.e("DownloadTracker", "Failed to fetch offline DRM license", drmSessionException);
            return;
        }
        DownloadActionHandler downloadActionHandler = this.callback;
        DownloadHelper downloadHelper = this.downloadHelper;
        byte[] bArr = this.keySetId;
        // The key set id is stored in the handler before onLicenseReady runs, so the handler can
        // read it there. checkNotNull throws if no id was recorded.
        downloadActionHandler.keySetId = (byte[]) Assertions.checkNotNull(bArr);
        downloadActionHandler.onLicenseReady(downloadHelper);
    }
}
