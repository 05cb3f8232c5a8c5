package com.mirevio.bongoplayerlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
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
    private final MockWebServer server = new MockWebServer();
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
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(new byte[2048])));
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BongoPlayerView playerView = new BongoPlayerView(activity, null);
        bongoPlayer = new BongoPlayerBuilder(activity, playerView)
                .setAutoPlay(true)
                .setUserAgent("B Player")
                .build();
        List<String> states = new ArrayList<>();
        bongoPlayer.setStateListener(new BplayerStateListener() {
            @Override
            public void onBuffering() {
                states.add("buffering");
            }
        });
        bongoPlayer.setCustomHeader("x-sessionid", "session-1");
        String url = server.url("/vod/clip.mp4").toString();

        bongoPlayer.load(new PlayListItemBuilder().setPlayableSourceType(PlayListItemType.VOD).setStreamUrl(url).setTitle("Clip").build());
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(bongoPlayer.getPlayer());
        assertEquals(url, bongoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(Player.STATE_BUFFERING, bongoPlayer.getPlayer().getPlaybackState());
        assertTrue(bongoPlayer.getPlayer().getPlayWhenReady());
        assertEquals(List.of("buffering"), states);
        RecordedRequest request = server.takeRequest(AppTestSupport.WAIT_MS, TimeUnit.MILLISECONDS);
        assertNotNull("the player never requested the stream", request);
        assertEquals("/vod/clip.mp4", request.getPath());
        assertEquals("session-1", request.getHeader("x-sessionid"));
        assertEquals("B Player", request.getHeader("User-Agent"));
    }
}
