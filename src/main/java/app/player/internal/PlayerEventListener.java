package app.player.internal;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.npaw.youbora.lib6.plugin.Options;
import stats.PlaybackClock;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Analytics listener for one BongoPlayer. Most callbacks hand this listener and their arguments
 * unchanged to a_2. Only the three load-end callbacks are handled here, so byte totals and the
 * cache zone are kept in this class.
 */
public final class PlayerEventListener implements AnalyticsListener {
    /**
     * The player whose cacheZone and youboraPlugin are read and written on each completed load.
     */
    public final BongoPlayer player;

    public PlayerEventListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    @Override
    public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
        // Every delegate passes this listener first and its own arguments in the same order. No
        // callback below filters or reorders them.
        com.microsoft.clarity.i6.a_2.a(this, eventTime, audioAttributes);
    }

    @Override
    public void onAudioCodecError(EventTime eventTime, Exception error) {
        com.microsoft.clarity.i6.a_2.b(this, eventTime, error);
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
        com.microsoft.clarity.i6.a_2.c(this, eventTime, decoderName, initializationDurationMs);
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // This overload and the shorter one above go to separate a_2 entries, so both are
        // forwarded when both are called.
        com.microsoft.clarity.i6.a_2.d(this, eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onAudioDecoderReleased(EventTime eventTime, String decoderName) {
        com.microsoft.clarity.i6.a_2.e(this, eventTime, decoderName);
    }

    @Override
    public void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
        com.microsoft.clarity.i6.a_2.f(this, eventTime, decoderCounters);
    }

    @Override
    public void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
        com.microsoft.clarity.i6.a_2.g(this, eventTime, decoderCounters);
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format) {
        com.microsoft.clarity.i6.a_2.h(this, eventTime, format);
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        com.microsoft.clarity.i6.a_2.i(this, eventTime, format, decoderReuseEvaluation);
    }

    @Override
    public void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {
        com.microsoft.clarity.i6.a_2.j(this, eventTime, playoutStartSystemTimeMs);
    }

    @Override
    public void onAudioSinkError(EventTime eventTime, Exception error) {
        com.microsoft.clarity.i6.a_2.l(this, eventTime, error);
    }

    @Override
    public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        com.microsoft.clarity.i6.a_2.m(this, eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
        com.microsoft.clarity.i6.a_2.n(this, eventTime, commands);
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        com.microsoft.clarity.i6.a_2.o(this, eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    public void onCues(EventTime eventTime, CueGroup cueGroup) {
        com.microsoft.clarity.i6.a_2.p(this, eventTime, cueGroup);
    }

    @Override
    public void onCues(EventTime eventTime, List cues) {
        com.microsoft.clarity.i6.a_2.q(this, eventTime, cues);
    }

    @Override
    public void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        com.microsoft.clarity.i6.a_2.r(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        com.microsoft.clarity.i6.a_2.s(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
        com.microsoft.clarity.i6.a_2.t(this, eventTime, trackType, decoderName, initializationDurationMs);
    }

    @Override
    public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
        com.microsoft.clarity.i6.a_2.u(this, eventTime, trackType, format);
    }

    @Override
    public void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
        com.microsoft.clarity.i6.a_2.v(this, eventTime, deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(EventTime eventTime, int volume, boolean muted) {
        com.microsoft.clarity.i6.a_2.w(this, eventTime, volume, muted);
    }

    @Override
    public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
        com.microsoft.clarity.i6.a_2.x(this, eventTime, mediaLoadData);
    }

    @Override
    public void onDrmKeysLoaded(EventTime eventTime) {
        com.microsoft.clarity.i6.a_2.y(this, eventTime);
    }

    @Override
    public void onDrmKeysRemoved(EventTime eventTime) {
        com.microsoft.clarity.i6.a_2.z(this, eventTime);
    }

    @Override
    public void onDrmKeysRestored(EventTime eventTime) {
        com.microsoft.clarity.i6.a_2.A(this, eventTime);
    }

    @Override
    public void onDrmSessionAcquired(EventTime eventTime) {
        com.microsoft.clarity.i6.a_2.B(this, eventTime);
    }

    @Override
    public void onDrmSessionAcquired(EventTime eventTime, int state) {
        com.microsoft.clarity.i6.a_2.C(this, eventTime, state);
    }

    @Override
    public void onDrmSessionManagerError(EventTime eventTime, Exception error) {
        com.microsoft.clarity.i6.a_2.D(this, eventTime, error);
    }

    @Override
    public void onDrmSessionReleased(EventTime eventTime) {
        com.microsoft.clarity.i6.a_2.E(this, eventTime);
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        com.microsoft.clarity.i6.a_2.F(this, eventTime, droppedFrames, elapsedMs);
    }

    @Override
    public void onEvents(Player player, Events events) {
        // Unlike the other callbacks, this one gets the Player and a batch of events, not an
        // EventTime.
        com.microsoft.clarity.i6.a_2.G(this, player, events);
    }

    @Override
    public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
        com.microsoft.clarity.i6.a_2.H(this, eventTime, isLoading);
    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        com.microsoft.clarity.i6.a_2.I(this, eventTime, isPlaying);
    }

    @Override
    public final void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Canceled loads still add their bytes, so the shared total counts every byte transferred,
        // not just completed segments.
        PlaybackClock.totalBytesLoaded += (long) loadEventInfo.bytesLoaded;
        StringBuilder message = new StringBuilder("onLoadCanceled() called with: eventTime = [").append(eventTime).append("], loadEventInfo = [").append(loadEventInfo).append("], mediaLoadData = [").append(mediaLoadData).append("]");
    }

    @Override
    public final void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Bytes are added before the header handling below, so a failure in the try block cannot
        // skip the count.
        PlaybackClock.totalBytesLoaded += (long) loadEventInfo.bytesLoaded;
        BongoPlayer bongoPlayer = this.player;
        // Reports a changed CDN cache zone from the response headers to the analytics options
        try {
            Map<String, List<String>> headers = loadEventInfo.responseHeaders;
            if (headers != null) {
                List<String> cacheZones = headers.get("X-Cache-Zone");
                if (cacheZones != null && !cacheZones.isEmpty()) {
                    String cacheZone = cacheZones.get(0);
                    // Without a youbora plugin the zone is not stored either, so cacheZone stays
                    // at its last value.
                    if (bongoPlayer.youboraPlugin != null && cacheZone != null) {
                        String currentZone = bongoPlayer.cacheZone;
                        // The comparison ignores case, so "Dhaka" after "DHAKA" is not reported
                        // again. Only a real change reaches the options.
                        if (currentZone == null || !cacheZone.equalsIgnoreCase(currentZone)) {
                            // The zone is stored even when f3() returns null, so a later load with
                            // the same zone will not retry the options update.
                            bongoPlayer.cacheZone = cacheZone;
                            Options options = bongoPlayer.youboraPlugin.f3();
                            if (options != null) {
                                options.U1(cacheZone);
                            }
                            StringBuilder zoneMessage = new StringBuilder("X-Cache-Zone = ").append(bongoPlayer.cacheZone);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only printed, so the callback always returns normally and playback
            // events keep flowing.
            e.printStackTrace();
        }
        StringBuilder message = new StringBuilder("onLoadCompleted() called with: strings.get(0) = [").append(eventTime).append("], loadEventInfo = [").append(loadEventInfo).append("], mediaLoadData = [").append(mediaLoadData).append("]");
    }

    @Override
    public final void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // Failed loads also add their partial bytes to the shared total.
        PlaybackClock.totalBytesLoaded += (long) loadEventInfo.bytesLoaded;
        StringBuilder message = new StringBuilder("onLoadError() called with: eventTime = [").append(eventTime).append("], loadEventInfo = [").append(loadEventInfo).append("], mediaLoadData = [").append(mediaLoadData).append("], error = [").append(error).append("], wasCanceled = [").append(wasCanceled).append("]");
    }

    @Override
    public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Load start adds nothing to totalBytesLoaded; bytes are counted only when a load ends.
        com.microsoft.clarity.i6.a_2.M(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        com.microsoft.clarity.i6.a_2.N(this, eventTime, isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(EventTime eventTime, long maxSeekToPreviousPositionMs) {
        com.microsoft.clarity.i6.a_2.O(this, eventTime, maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason) {
        com.microsoft.clarity.i6.a_2.P(this, eventTime, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
        com.microsoft.clarity.i6.a_2.Q(this, eventTime, mediaMetadata);
    }

    @Override
    public void onMetadata(EventTime eventTime, Metadata metadata) {
        com.microsoft.clarity.i6.a_2.R(this, eventTime, metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
        com.microsoft.clarity.i6.a_2.S(this, eventTime, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        com.microsoft.clarity.i6.a_2.T(this, eventTime, playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        com.microsoft.clarity.i6.a_2.U(this, eventTime, state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason) {
        com.microsoft.clarity.i6.a_2.V(this, eventTime, playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException playbackException) {
        com.microsoft.clarity.i6.a_2.W(this, eventTime, playbackException);
    }

    @Override
    public void onPlayerErrorChanged(EventTime eventTime, PlaybackException playbackException) {
        com.microsoft.clarity.i6.a_2.X(this, eventTime, playbackException);
    }

    @Override
    public void onPlayerReleased(EventTime eventTime) {
        com.microsoft.clarity.i6.a_2.Y(this, eventTime);
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        com.microsoft.clarity.i6.a_2.Z(this, eventTime, playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
        com.microsoft.clarity.i6.a_2.a0(this, eventTime, mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        com.microsoft.clarity.i6.a_2.b0(this, eventTime, reason);
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        com.microsoft.clarity.i6.a_2.c0(this, eventTime, oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
        com.microsoft.clarity.i6.a_2.d0(this, eventTime, output, renderTimeMs);
    }

    @Override
    public void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
        com.microsoft.clarity.i6.a_2.e0(this, eventTime, repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(EventTime eventTime, long seekBackIncrementMs) {
        com.microsoft.clarity.i6.a_2.f0(this, eventTime, seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(EventTime eventTime, long seekForwardIncrementMs) {
        com.microsoft.clarity.i6.a_2.g0(this, eventTime, seekForwardIncrementMs);
    }

    @Override
    public void onSeekProcessed(EventTime eventTime) {
        com.microsoft.clarity.i6.a_2.h0(this, eventTime);
    }

    @Override
    public void onSeekStarted(EventTime eventTime) {
        com.microsoft.clarity.i6.a_2.i0(this, eventTime);
    }

    @Override
    public void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
        com.microsoft.clarity.i6.a_2.j0(this, eventTime, shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
        com.microsoft.clarity.i6.a_2.k0(this, eventTime, skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
        com.microsoft.clarity.i6.a_2.l0(this, eventTime, width, height);
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        com.microsoft.clarity.i6.a_2.m0(this, eventTime, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
        com.microsoft.clarity.i6.a_2.n0(this, eventTime, trackSelectionParameters);
    }

    @Override
    public void onTracksChanged(EventTime eventTime, Tracks tracks) {
        com.microsoft.clarity.i6.a_2.o0(this, eventTime, tracks);
    }

    @Override
    public void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
        com.microsoft.clarity.i6.a_2.p0(this, eventTime, mediaLoadData);
    }

    @Override
    public void onVideoCodecError(EventTime eventTime, Exception error) {
        com.microsoft.clarity.i6.a_2.q0(this, eventTime, error);
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
        com.microsoft.clarity.i6.a_2.r0(this, eventTime, decoderName, initializationDurationMs);
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        com.microsoft.clarity.i6.a_2.s0(this, eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onVideoDecoderReleased(EventTime eventTime, String decoderName) {
        com.microsoft.clarity.i6.a_2.t0(this, eventTime, decoderName);
    }

    @Override
    public void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
        com.microsoft.clarity.i6.a_2.u0(this, eventTime, decoderCounters);
    }

    @Override
    public void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
        com.microsoft.clarity.i6.a_2.v0(this, eventTime, decoderCounters);
    }

    @Override
    public void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
        com.microsoft.clarity.i6.a_2.w0(this, eventTime, totalProcessingOffsetUs, frameCount);
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format) {
        com.microsoft.clarity.i6.a_2.x0(this, eventTime, format);
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        com.microsoft.clarity.i6.a_2.y0(this, eventTime, format, decoderReuseEvaluation);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        com.microsoft.clarity.i6.a_2.z0(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        com.microsoft.clarity.i6.a_2.A0(this, eventTime, videoSize);
    }

    @Override
    public void onVolumeChanged(EventTime eventTime, float volume) {
        com.microsoft.clarity.i6.a_2.B0(this, eventTime, volume);
    }
}
