/*
 * Checks that the download tracker loads the downloads already in the download manager's index,
 * treats failed ones as absent, and keeps both itself and its listener current as the manager
 * reports changes. The index, the cache and the manager share one database, so the downloads
 * written to the index before the tracker is built are the ones it loads.
 */
package com.mirevio.bongoplayerlib.offline_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class DownloadTrackerTest {

    /**
     * Builds a download with zero times and sizes; the Download constructor needs a failure reason
     * exactly when the state is failed.
     */
    private static Download download(String url, int state) {
        DownloadRequest request = new DownloadRequest.Builder(url, Uri.parse(url)).build();
        return new Download(request, state, 0, 0, 0, Download.STOP_REASON_NONE,
                state == Download.STATE_FAILED ? Download.FAILURE_REASON_UNKNOWN : Download.FAILURE_REASON_NONE);
    }

    @Test
    public void storedDownloadsAreLoadedFailedOnesCountAsNotDownloadedAndChangesAreForwarded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(context);
        DefaultDownloadIndex index = new DefaultDownloadIndex(database);
        index.putDownload(download("https://cdn.example/done.m3u8", Download.STATE_COMPLETED));
        index.putDownload(download("https://cdn.example/failed.m3u8", Download.STATE_FAILED));
        SimpleCache cache = new SimpleCache(new File(context.getCacheDir(), "dl"), new NoOpCacheEvictor(), database);
        // A single-thread executor does the download work off the main thread.
        DownloadManager manager = new DownloadManager(context, database, cache, new DefaultHttpDataSource.Factory(), Executors.newSingleThreadExecutor());

        DownloadTracker tracker = new DownloadTracker(context, new DefaultHttpDataSource.Factory(), manager);

        assertTrue(tracker.isDownloaded(Uri.parse("https://cdn.example/done.m3u8")));
        assertFalse(tracker.isDownloaded(Uri.parse("https://cdn.example/failed.m3u8")));
        assertFalse(tracker.isDownloaded(Uri.parse("https://cdn.example/other.m3u8")));
        // A failed download yields no request, just like one that was never stored.
        assertNull(tracker.getDownloadRequest(Uri.parse("https://cdn.example/failed.m3u8")));
        assertEquals("https://cdn.example/done.m3u8", tracker.getDownloadRequest(Uri.parse("https://cdn.example/done.m3u8")).id);

        java.util.List<Integer> forwarded = new java.util.ArrayList<>();
        // The listener records the state of every change the tracker forwards.
        tracker.setDownloadStatusListener((downloadManager, changed) -> forwarded.add(changed.state));
        manager.addDownload(download("https://cdn.example/new.m3u8", Download.STATE_QUEUED).request);
        // Manager callbacks land on the paused main looper, so it is idled every 50 ms until
        // something arrives, for at most 100 rounds, or about 5 seconds.
        for (int i = 0; i < 100 && forwarded.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Download.STATE_QUEUED, (int) forwarded.get(0));
        // The tracker's own map was updated from the same change.
        assertEquals(Download.STATE_QUEUED, tracker.getDownloaded(Uri.parse("https://cdn.example/new.m3u8")).state);
        // Released so the cache folder is unlocked; SimpleCache allows only one instance per
        // folder.
        manager.release();
        cache.release();
    }
}
