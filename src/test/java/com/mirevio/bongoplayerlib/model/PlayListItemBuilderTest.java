/*
 * Checks how the builder picks a stream URL for each item type.
 */
package com.mirevio.bongoplayerlib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayListItemBuilderTest {

    @Test
    public void liveItemsGetTheirUrlFromServerAndFeedSymbolVodItemsKeepTheirs() {
        PlayListItem live = new PlayListItemBuilder().setPlayableSourceType(PlayListItemType.LIVE)
                .setStreamUrl("https://ignored/x.m3u8").setLiveStreamServer("https://live.example/hls")
                .setLiveFeedSymbol("ch7").build();
        PlayListItem liveWithoutServer = new PlayListItemBuilder().setPlayableSourceType(PlayListItemType.LIVE_WITH_REWIND)
                .setLiveFeedSymbol("ch7").build();
        PlayListItem vod = new PlayListItemBuilder().setPlayableSourceType(PlayListItemType.VOD)
                .setStreamUrl("https://vod.example/a.m3u8").setLiveStreamServer("https://live.example/hls").build();

        // A live URL is the server, "/", the feed symbol and ".m3u8", followed by an anonymous
        // user id and the encoded user agent; the given stream URL is dropped.
        assertEquals("https://live.example/hls/ch7.m3u8?user_id=anonymous&user_agent=B%20Player", live.getStreamUrl());
        // Without a live server, a live item has no URL at all.
        assertNull(liveWithoutServer.getStreamUrl());
        // A VOD item keeps its own URL and ignores the live server.
        assertEquals("https://vod.example/a.m3u8", vod.getStreamUrl());
    }
}
