// A stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer:extension-ima), not served by Maven Central.
// No ad server can be reached here: each ad tag is answered with an empty ad schedule, so the content plays on.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {
        private final Context context;
        @Nullable private AdEvent.AdEventListener adEventListener;
        @Nullable private AdErrorEvent.AdErrorListener adErrorListener;
        private int mediaLoadTimeoutMs = -1;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        public Builder setMediaLoadTimeoutMs(int mediaLoadTimeoutMs) {
            this.mediaLoadTimeoutMs = mediaLoadTimeoutMs;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(adEventListener, adErrorListener, mediaLoadTimeoutMs);
        }
    }

    @Nullable public final AdEvent.AdEventListener adEventListener;
    @Nullable public final AdErrorEvent.AdErrorListener adErrorListener;
    /**
     * The listeners and the timeout are only kept. Nothing here calls the listeners, unlike
     * ExoPlayer's IMA extension, which hands them to the IMA SDK.
     */
    public final int mediaLoadTimeoutMs;
    @Nullable private Player player;

    private ImaAdsLoader(@Nullable AdEvent.AdEventListener adEventListener,
            @Nullable AdErrorEvent.AdErrorListener adErrorListener, int mediaLoadTimeoutMs) {
        this.adEventListener = adEventListener;
        this.adErrorListener = adErrorListener;
        this.mediaLoadTimeoutMs = mediaLoadTimeoutMs;
    }

    /** The IMA SDK loader; none exists without an ad server. */
    @Nullable
    public com.google.ads.interactivemedia.v3.api.AdsLoader getAdsLoader() {
        return null;
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
            AdViewProvider adViewProvider, EventListener eventListener) {
        // Reports a playback state with no ad groups at once and never loads the tag. ExoPlayer's
        // IMA extension requests ads from the tag and reports their cue points as they arrive.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }
}
