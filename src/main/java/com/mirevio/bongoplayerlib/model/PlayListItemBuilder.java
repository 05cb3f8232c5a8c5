/*
 * Gathers item values through chained setters, each returning the builder, and build() turns them
 * into a PlayListItem. For LIVE and LIVE_WITH_REWIND the stream URL is generated by ScreenUtil
 * from the profile id, server and feed symbol, and any URL set directly is ignored; for other
 * types the URL is used as given. build() reads the fields without clearing them, so one builder
 * can produce several items that share the same DrmData and analytics options objects.
 */
package com.mirevio.bongoplayerlib.model;

import android.text.TextUtils;

import com.mirevio.bongoplayerlib.drm.model.DrmData;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;

import util.ScreenUtil;

import subtitle.SubtitleInfo;

public class PlayListItemBuilder {

    public PlayListItemType playableSourceType;
    public String streamUrl;
    public String title;
    public String systemId;
    public String liveFeedSymbol;
    public String liveStreamServer;
    public String samsungCastUserAgent;
    public String userProfileId;
    public DrmData drmData;
    public String channelSlug;

    public PlayListItemBuilder setBPlayerMediaAnalyticsOptions(BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions) {
        this.bPlayerMediaAnalyticsOptions = bPlayerMediaAnalyticsOptions;
        return this;
    }

    public BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions;

    public PlayListItemBuilder setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
        return this;
    }

    public PlayListItemBuilder setSamsungCastUserAgent(String samsungCastUserAgent) {
        this.samsungCastUserAgent = samsungCastUserAgent;
        return this;
    }

    public PlayListItemBuilder() {
    }

    public PlayListItemBuilder setSubtitleInfo(SubtitleInfo subtitleInfo) {
        return this;
    }

    public PlayListItemBuilder setDrmData(DrmData drmData) {
        this.drmData = drmData;
        return this;
    }

    public PlayListItemBuilder setPlayableSourceType(PlayListItemType playableSourceType) {
        this.playableSourceType = playableSourceType;
        return this;
    }

    public PlayListItemBuilder setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
        return this;
    }

    public PlayListItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PlayListItemBuilder setSystemId(String systemId) {
        this.systemId = systemId;
        return this;
    }

    public PlayListItemBuilder setLiveFeedSymbol(String liveFeedSymbol) {
        this.liveFeedSymbol = liveFeedSymbol;
        return this;
    }

    public PlayListItemBuilder setLiveStreamServer(String liveStreamServer) {
        this.liveStreamServer = liveStreamServer;
        return this;
    }

    public PlayListItemBuilder setChannelSlug(String channelSlug) {
        this.channelSlug = channelSlug;
        return this;
    }

    public PlayListItem build() {

        // Copies the fields into locals, so the item is built from one consistent snapshot of the
        // builder.
        String userProfileId = this.userProfileId;
        PlayListItemType playableSourceType = this.playableSourceType;
        String title = this.title;
        String systemId = this.systemId;
        String liveStreamServer = this.liveStreamServer;
        String liveFeedSymbol = this.liveFeedSymbol;
        String streamUrl = this.streamUrl;
        DrmData drmData = this.drmData;
        String samsungCastUserAgent = this.samsungCastUserAgent;
        PlayListItem playListItem;
        // Calling equals on the enum constant is null-safe: a null type fails both tests and falls
        // to the non-live branch, giving an item whose type is null.
        if (PlayListItemType.LIVE.equals(playableSourceType) || PlayListItemType.LIVE_WITH_REWIND.equals(playableSourceType)) {
            playListItem = new PlayListItem(title, playableSourceType, systemId, drmData, null);
            // Both the feed symbol and the server must be set; if either is null the live item's
            // stream URL stays null.
            boolean shouldBuildLiveStreamUri = liveFeedSymbol != null & liveStreamServer != null;
            if (shouldBuildLiveStreamUri) {
                // The fixed string "B Player" fills the argument slot that the cast URL below
                // fills with the cast user agent; both URLs use the same profile id, server and
                // symbol.
                playListItem.setStreamUrl(ScreenUtil.buildStreamUrl(userProfileId, liveStreamServer, liveFeedSymbol, "B Player"));
                // TextUtils.isEmpty is true for null and "", so a cast URL is built only when a
                // non-empty cast user agent was given.
                if (!TextUtils.isEmpty(samsungCastUserAgent)) {
                    playListItem.setSamsungCastStreamUrl(ScreenUtil.buildStreamUrl(userProfileId, liveStreamServer, liveFeedSymbol, samsungCastUserAgent));
                }
            }

        } else {
            // On this path the feed symbol, server, profile id and cast user agent have no effect.
            playListItem = new PlayListItem(streamUrl, title, playableSourceType, systemId, drmData, null);
        }
        if (channelSlug != null) {
            playListItem.setChannelSlug(channelSlug);
        }

        if (bPlayerMediaAnalyticsOptions != null) {
            playListItem.setBPlayerMediaAnalyticsOptions(bPlayerMediaAnalyticsOptions);
        }

        return playListItem;
    }
}
