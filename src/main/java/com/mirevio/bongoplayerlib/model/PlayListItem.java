/*
 * Holds one playable entry: its stream URL, source type, title, system id, live channel symbol and
 * server, a separate cast stream URL, ad tag, slug, DRM data and analytics options. Every field is
 * public and also has a getter and setter, so both paths read and change the same state. isLive
 * and isProtected derive flags from the source type and the DRM data, and PlayListItemBuilder
 * fills items through the constructors and setters.
 */
package com.mirevio.bongoplayerlib.model;

import com.mirevio.bongoplayerlib.drm.model.DrmData;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;

import subtitle.SubtitleInfo;

@SuppressWarnings("ALL")
public class PlayListItem {

    /**
     * Defaults to VOD, so an item made with the no-argument or URL-only constructor is not live;
     * the constructors that take a type overwrite it, even with null, which isLive treats as not
     * live.
     */
    public PlayListItemType playableSourceType = PlayListItemType.VOD;
    public String streamUrl;
    public boolean skipPreRoll;
    public String channelSymbol;
    public String channelServer;;
    public String title;
    public String systemId;
    public String samsungCastStreamUrl;
    public String adsTag;
    public String channelSlug;

    //Live cast data fields
    public static long LIVE_TV_MAX_OFFSET_MS = 150 * 1000;
    /**
     * The maximum offset above is 150 * 1000 = 150000 ms (two and a half minutes) and this target
     * is 60 * 60 * 1000 = 3600000 ms (one hour); both are static and not final, so a write from
     * anywhere changes the value every item sees.
     */
    public static long LIVE_TV_TARGET_OFFSET_MS = 60 * 60 * 1000;

    //DRM keys
    public DrmData drmData;

    //BongoPlayerMediaAnalaticsOptions
    public BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions;

    /**
     * Leaves the type at VOD and every other field null or false.
     */
    public PlayListItem(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public PlayListItem() {
    }
    /**
     * Stores URL, title, type, system id and DRM data; PlayListItemBuilder uses it for non-live
     * items and passes null for the subtitle argument.
     */
    public PlayListItem(String streamUrl, String title, PlayListItemType playableSourceType, String systemId, DrmData drmData,
                        SubtitleInfo subtitleInfo) {
        this.streamUrl = streamUrl;
        this.title = title;
        this.playableSourceType = playableSourceType;
        this.systemId = systemId;
        this.drmData = drmData;
    }
    /**
     * Takes no URL; PlayListItemBuilder uses it for live items and sets the stream URL afterwards
     * from the channel server and feed symbol.
     */
    public PlayListItem(String title, PlayListItemType playableSourceType, String systemId, DrmData drmData,
                        SubtitleInfo subtitleInfo) {
        this.title = title;
        this.playableSourceType = playableSourceType;
        this.systemId = systemId;
        this.drmData = drmData;
    }

    /**
     * Builds a channel-based item with no URL and no DRM data; the symbol and server are stored as
     * given.
     */
    public PlayListItem(String title, PlayListItemType playableSourceType, String systemId, String channelSymbol,
                        String channelServer) {
        this.title = title;
        this.playableSourceType = playableSourceType;
        this.systemId = systemId;
        this.channelSymbol = channelSymbol;
        this.channelServer = channelServer;
    }

    public SubtitleInfo getSubtitleInfo() {
        return null;
    }

    public void setSubtitleInfo(SubtitleInfo subtitleInfo) {
    }

    public PlayListItemType getPlayableSourceType() {
        return playableSourceType;
    }

    public void setPlayableSourceType(PlayListItemType playableSourceType) {
        this.playableSourceType = playableSourceType;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getChannelSymbol() {
        return channelSymbol;
    }

    public void setChannelSymbol(String channelSymbol) {
        this.channelSymbol = channelSymbol;
    }

    public String getChannelServer() {
        return channelServer;
    }

    public void setChannelServer(String channelServer) {
        this.channelServer = channelServer;
    }

    public DrmData getDrmData() {
        return drmData;
    }

    public void setDrmData(DrmData drmData) {
        this.drmData = drmData;
    }

    public String getAdsTag() {
        return adsTag;
    }

    public void setAdsTag(String adsTag) {
        this.adsTag = adsTag;
    }

    public BPlayerMediaAnalyticsOptions getBPlayerMediaAnalyticsOptions() {
        return bPlayerMediaAnalyticsOptions;
    }

    public void setBPlayerMediaAnalyticsOptions(BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions) {
        this.bPlayerMediaAnalyticsOptions = bPlayerMediaAnalyticsOptions;
    }

    public String getChannelSlug() {
        return channelSlug;
    }

    public void setChannelSlug(String channelSlug) {
        this.channelSlug = channelSlug;
    }

    /**
     * Compares enum names ignoring case, which for an enum value matches just LIVE or
     * LIVE_WITH_REWIND; VOD and a null type both give false.
     */
    public boolean isLive() {
        if (playableSourceType == null) return false;
        return PlayListItemType.LIVE.name().equalsIgnoreCase(playableSourceType.name()) ||
                PlayListItemType.LIVE_WITH_REWIND.name().equalsIgnoreCase(playableSourceType.name());
    }

    /**
     * True only when DRM data is present and names a provider, so a DrmData whose provider is null
     * counts as unprotected.
     */
    public boolean isProtected() {
        if (drmData == null) return false;
        return drmData.getProvider() != null;
    }

    public String getSamsungCastStreamUrl() {
        return samsungCastStreamUrl;
    }

    public void setSamsungCastStreamUrl(String samsungCastStreamUrl) {
        this.samsungCastStreamUrl = samsungCastStreamUrl;
    }

    public boolean isSkipPreRoll() {
        return skipPreRoll;
    }

    public void setSkipPreRoll(boolean skipPreRoll) {
        this.skipPreRoll = skipPreRoll;
    }

    /**
     * Prints the URL, title, type, system id, channel fields, DRM data and subtitle info; the cast
     * URL, ad tag, slug, pre-roll flag and analytics options are not included.
     */
    @Override
    public String toString() {
        return "PlayListItem{" +
                "streamUrl='" + streamUrl + '\'' +
                ", title='" + title + '\'' +
                ", playableSourceType=" + playableSourceType +
                ", systemId='" + systemId + '\'' +
                ", channelSymbol='" + channelSymbol + '\'' +
                ", channelServer='" + channelServer + '\'' +
                ", drmData=" + drmData +
                ", subtitleInfo=" + getSubtitleInfo() +
                '}';
    }
}
