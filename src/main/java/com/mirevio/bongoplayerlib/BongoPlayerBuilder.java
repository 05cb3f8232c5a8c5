/*
 * Collects player settings through chained setters, each returning the same builder, and turns
 * them into a BongoPlayer in build(). Only context, view, auto-play, user agent, analytics config
 * and the Youbora plugin are passed as constructor arguments. The builder itself is passed too, so
 * every other setting stays readable through its public fields and getters after build. The user
 * id and error listener are applied afterwards through the player's own setters. Setters may be
 * called in any order before build, and a later call to the same setter overwrites the earlier
 * value.
 */
package com.mirevio.bongoplayerlib;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.media_analytics.AnalyticsProvider;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfigImpl;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.npaw.youbora.lib6.plugin.Plugin;

public class BongoPlayerBuilder {
    /**
     * Public and not final, unlike playerView, so callers can assign it directly, including after
     * using the one-argument constructor, which leaves it null.
     */
    public Context context;
    public final StyledPlayerView playerView;
    public boolean autoPlay;
    public boolean portraitPlayer;
    public String userAgent;
    public BPlayerMediaAnalyticsConfig analyticsConfig;
    public String userId;
    public ErrorListener errorListener;
    /**
     * Stays -1 unless setSeekbarInterval is called; setAdsMediaLoadTimeoutMs works the same way
     * for its field below.
     */
    public long seekbarInterval = -1L;
    public boolean volumeCtrlEnable;
    public boolean brightnessCtrlEnable;
    public int adsMediaLoadTimeoutMs = -1;
    /**
     * Both seek increments default to 10000 ms, that is 10 seconds, until their setters change
     * them.
     */
    public long seekForwardIncrementMs = 10000L;
    public long seekBackIncrementMs = 10000L;
    public boolean doubleTapSeekEnable;
    public boolean offlineModeEnabled;
    public boolean videoResolutionDescendingOrder;
    public Plugin youboraPlugin;
    public boolean closeCaptionEnabled;

    public BongoPlayerBuilder(Context context, @NonNull StyledPlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
    }

    /**
     * Builds a new analytics config with a null analyticsId; any of the three overloads replaces
     * whatever config an earlier call set.
     */
    public BongoPlayerBuilder setBPlayerMediaAnalyticsConfig(
            @NonNull AnalyticsProvider analyticsProvider,
            @NonNull String apiKey) {
        this.analyticsConfig = new BPlayerMediaAnalyticsConfigImpl(analyticsProvider, apiKey, null);
        return this;
    }

    /**
     * playerView is final, so each constructor must assign it; context stays null here, and build
     * passes that null on.
     */
    public BongoPlayerBuilder(StyledPlayerView styledPlayerView) {
        playerView = styledPlayerView;
    }

    public BongoPlayerBuilder setBPlayerMediaAnalyticsConfig(
            @NonNull AnalyticsProvider analyticsProvider,
            @NonNull String apiKey, String analyticsId) {
        this.analyticsConfig = new BPlayerMediaAnalyticsConfigImpl(analyticsProvider, apiKey,
                analyticsId);
        return this;
    }

    /**
     * Stores the given config as is, so passing null clears a config set by an earlier overload.
     */
    public BongoPlayerBuilder setBPlayerMediaAnalyticsConfig(
            BPlayerMediaAnalyticsConfig analyticsConfig) {
        this.analyticsConfig = analyticsConfig;
        return this;
    }


    public BongoPlayerBuilder brightnessCtrlEnable(boolean brightnessCtrlEnable) {
        this.brightnessCtrlEnable = brightnessCtrlEnable;
        return this;
    }

    /**
     * userId and errorListener are forwarded only when non-null, so a null value never reaches the
     * player's setters.
     */
    public BongoPlayer build() {
        //set data in bplayer
        BongoPlayer bplayer = new BongoPlayer(context, playerView, autoPlay, userAgent,
                analyticsConfig, youboraPlugin, this);

        if (userId != null) {
            bplayer.setUserid(userId);
        }
        if (errorListener != null) {
            bplayer.setErrorListener(errorListener);
        }
        return bplayer;
    }

    public BongoPlayerBuilder doubleTapSeekEnable(boolean doubleTapSeekEnable) {
        this.doubleTapSeekEnable = doubleTapSeekEnable;
        return this;
    }

    public int getAdsMediaLoadTimeoutMs() {
        return adsMediaLoadTimeoutMs;
    }

    /**
     * Returns the same listener stored by setErrorListener.
     */
    public ErrorListener getEventListener() {
        return errorListener;
    }

    public long getSeekBackIncrementMs() {
        return seekBackIncrementMs;
    }

    public long getSeekForwardIncrementMs() {
        return seekForwardIncrementMs;
    }

    public long getSeekbarInterval() {
        return seekbarInterval;
    }

    public boolean isBrightnessCtrlEnable() {
        return brightnessCtrlEnable;
    }

    public boolean isCloseCaptionEnabled() {
        return closeCaptionEnabled;
    }

    public boolean isDoubleTapSeekEnable() {
        return doubleTapSeekEnable;
    }

    public boolean isOfflineModeEnabled() {
        return offlineModeEnabled;
    }

    public boolean isPortraitPlayer() {
        return portraitPlayer;
    }

    public boolean isVideoResolutionDescendingOrder() {
        return videoResolutionDescendingOrder;
    }

    public boolean isVolumeCtrlEnable() {
        return volumeCtrlEnable;
    }

    public BongoPlayerBuilder setAdsMediaLoadTimeoutMs(int adsMediaLoadTimeoutMs) {
        this.adsMediaLoadTimeoutMs = adsMediaLoadTimeoutMs;
        return this;
    }

    /**
     * Takes a boxed Boolean that is unboxed into the field, so a null argument throws
     * NullPointerException.
     */
    public BongoPlayerBuilder setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BongoPlayerBuilder setCloseCaptionEnabled(boolean closeCaptionEnabled) {
        this.closeCaptionEnabled = closeCaptionEnabled;
        return this;
    }

    public BongoPlayerBuilder setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public BongoPlayerBuilder setIsVideoResolutionDescendingOrder(boolean
            videoResolutionDescendingOrder) {
        this.videoResolutionDescendingOrder = videoResolutionDescendingOrder;
        return this;
    }

    public BongoPlayerBuilder setOfflineModeEnabled(boolean offlineModeEnabled) {
        this.offlineModeEnabled = offlineModeEnabled;
        return this;
    }

    public BongoPlayerBuilder setPortraitPlayer(boolean portraitPlayer) {
        this.portraitPlayer = portraitPlayer;
        return this;
    }

    public BongoPlayerBuilder setSeekBackIncrementMs(long seekBackIncrementMs) {
        this.seekBackIncrementMs = seekBackIncrementMs;
        return this;
    }

    public BongoPlayerBuilder setSeekForwardIncrementMs(long seekForwardIncrementMs) {
        this.seekForwardIncrementMs = seekForwardIncrementMs;
        return this;
    }

    public BongoPlayerBuilder setSeekbarInterval(long seekbarInterval) {
        this.seekbarInterval = seekbarInterval;
        return this;
    }

    public BongoPlayerBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public BongoPlayerBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Passed to the BongoPlayer constructor in build; null is passed through when no plugin is
     * set.
     */
    public BongoPlayerBuilder setYouboraPlugin(Plugin youboraPlugin) {
        this.youboraPlugin = youboraPlugin;
        return this;
    }

    public BongoPlayerBuilder volumeCtrlEnable(boolean volumeCtrlEnable) {
        this.volumeCtrlEnable = volumeCtrlEnable;
        return this;
    }
}
