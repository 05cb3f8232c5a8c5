/*
 * Robolectric tests that load play-list items into a BongoPlayer built by BongoPlayerBuilder. They
 * check the current media item, the playback state, listener calls and the HTTP request sent for a
 * stream. One test loads a local file with preview thumbnails enabled. Another loads an offline
 * DRM item whose licence comes from a download written to the index beforehand. Each test builds
 * its own activity and player, and tearDown destroys the player and shuts the server down.
 */
package com.mirevio.bongoplayerlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.util.MimeTypes;
import com.mirevio.bongoplayerlib.drm.model.AxinomDrm;
import com.mirevio.bongoplayerlib.BplayerEventListener.BplayerStateListener;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BongoPlayerTest {
    /**
     * Only the first test queues a response and starts this server; tearDown shuts it down after
     * every test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Kept in a field so that tearDown can destroy the player even after a failed assertion.
     */
    private BongoPlayer bongoPlayer;

    @Before
    public void setUp() {
        // The HTTP factory is process-wide and keeps the user agent of the first player built.
        PlayerHelper.httpDataSourceFactory = null;
        PlayerHelper.cacheDataSourceFactory = null;
    }

    @After
    public void tearDown() throws Exception {
        if (bongoPlayer != null) bongoPlayer.onDestroy();
        server.shutdown();
    }

    @Test
    public void builtPlayerLoadsTheItemFromItsUrlWithTheCustomHeaders() throws Exception {
        // The single queued response, 2048 zero bytes, answers the player's first request.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(new byte[2048])));
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BongoPlayerView playerView = new BongoPlayerView(activity, null);
        // With autoplay on, playWhenReady is true, and the user agent set here is what the request
        // header must carry.
        bongoPlayer = new BongoPlayerBuilder(activity, playerView)
                .setAutoPlay(true)
                .setUserAgent("B Player")
                .build();
        List<String> states = new ArrayList<>();
        // Registered before load so that the transition into buffering is recorded; only
        // onBuffering is overridden, so states can hold nothing else.
        bongoPlayer.setStateListener(new BplayerStateListener() {
            @Override
            public void onBuffering() {
                states.add("buffering");
            }
        });
        // Set before load so that the header is sent with the stream request.
        bongoPlayer.setCustomHeader("x-sessionid", "session-1");
        String url = server.url("/vod/clip.mp4").toString();

        bongoPlayer.load(new PlayListItemBuilder().setPlayableSourceType(PlayListItemType.VOD).setStreamUrl(url).setTitle("Clip").build());
        // Runs the work the player posted to the main looper, so the state and the listener call
        // exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(bongoPlayer.getPlayer());
        assertEquals(url, bongoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(Player.STATE_BUFFERING, bongoPlayer.getPlayer().getPlaybackState());
        assertTrue(bongoPlayer.getPlayer().getPlayWhenReady());
        // Exactly one entry: a second buffering call or a missing one fails the test.
        assertEquals(List.of("buffering"), states);
        // Waits up to AppTestSupport.WAIT_MS and returns null if no request arrives, which the
        // message on the next line reports.
        RecordedRequest request = server.takeRequest(AppTestSupport.WAIT_MS, TimeUnit.MILLISECONDS);
        assertNotNull("the player never requested the stream", request);
        assertEquals("/vod/clip.mp4", request.getPath());
        assertEquals("session-1", request.getHeader("x-sessionid"));
        assertEquals("B Player", request.getHeader("User-Agent"));
    }

    @Test
    public void itemFromALocalFileLoadsWithThePreviewThumbnailsEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bongoPlayer = new BongoPlayerBuilder(activity, new BongoPlayerView(activity, null)).build();
        // Enabled before load, so the load runs with the feature already on.
        bongoPlayer.setPreviewThumFeatureEnable(true);
        String url = "file:///data/user/0/app/files/clip.mp4";

        bongoPlayer.load(new PlayListItemBuilder().setPlayableSourceType(PlayListItemType.VOD).setStreamUrl(url).build());

        assertEquals(url, bongoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** Offline, a protected download plays with the licence its download request holds (the keySetId the app's download
     *  stores), not one asked of the licence server. The app's own DRM download gets no licence here (the stand-in's
     *  licence server refuses every request), so the download is put in the index as the download manager keeps it. */
    @Test
    public void offlineProtectedDownloadPlaysWithTheLicenceItsDownloadHolds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://127.0.0.1:9/vod/bx150/manifest.mpd";
        // Arbitrary bytes; assertArrayEquals compares them by content, not by reference.
        byte[] licence = {7, 1, 5, 0};
        DownloadRequest request = new DownloadRequest.Builder(url, Uri.parse(url)).setMimeType(MimeTypes.APPLICATION_MPD)
                .setKeySetId(licence).build();
        long now = System.currentTimeMillis();
        // Writes a completed download of 1024 bytes, with the URL as its id, through
        // PlayerHelper's database provider. The offline player is expected to look it up there.
        new DefaultDownloadIndex(PlayerHelper.getDatabaseProvider(activity)).putDownload(new Download(request,
                Download.STATE_COMPLETED, now, now, 1024, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE));
        // Offline mode makes the player use the stored download and its key set id rather than ask
        // the licence URL.
        bongoPlayer = new BongoPlayerBuilder(activity, new BongoPlayerView(activity, null)).setOfflineModeEnabled(true).build();

        // The DRM data names widevine, which is why the expected scheme is C.WIDEVINE_UUID.
        bongoPlayer.load(new PlayListItemBuilder().setPlayableSourceType(PlayListItemType.VOD).setStreamUrl(url)
                .setDrmData(new AxinomDrm("widevine", "http://127.0.0.1:9/AcquireLicense", "", "c150")).build());

        MediaItem.DrmConfiguration drm = bongoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.drmConfiguration;
        assertEquals(C.WIDEVINE_UUID, drm.scheme);
        // Equal bytes show that the key set id came from the stored download request.
        assertArrayEquals(licence, drm.getKeySetId());
    }
}
