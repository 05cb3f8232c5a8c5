/*
 * Counts bytes from media loads into the static total on PlaybackClock, which every instance
 * shares. It also sends a CDN cache zone, read from completed loads' response headers, to the
 * Youbora plugin options on the owning BongoPlayer. Canceled, completed and failed loads each add
 * loadEventInfo.bytesLoaded, so the total includes partial transfers. The last zone sent is kept
 * in player.cacheZone and compared ignoring case, so the options change only when the zone really
 * differs. No callback here relies on another having run first.
 */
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
 * Analytics listener for one BongoPlayer. Most callbacks hand their arguments unchanged to the
 * AnalyticsListener defaults. Only the three load-end callbacks are handled here, so byte totals and the
 * cache zone are kept in this class.
 */
public final class PlayerEventListener implements AnalyticsListener {
    /**
     * The BongoPlayer whose youboraPlugin and cacheZone are read and written in onLoadCompleted.
     * No other callback in this class reads this field.
     */
    public final BongoPlayer player;

    /**
     * Keeps the reference as given without a null check. The player is only dereferenced inside
     * the try block of onLoadCompleted, where any exception is caught and printed.
     */
    public PlayerEventListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    /**
     * Keeps no state. The call reaches the AnalyticsListener default method, so any handling added
     * here can sit before or after it without changing what the default receives.
     */
    @Override
    public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
        AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
    }

    /**
     * Audio codec errors are not counted or reported by this class; only the interface default
     * sees them.
     */
    @Override
    public void onAudioCodecError(EventTime eventTime, Exception error) {
        AnalyticsListener.super.onAudioCodecError(eventTime, error);
    }

    /**
     * Shorter overload of audio decoder initialisation. The four-argument version below also
     * carries the timestamp.
     */
    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs);
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // This overload and the shorter one above go to separate defaults, so both are
        // forwarded when both are called.
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onAudioDecoderReleased(EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onAudioDecoderReleased(eventTime, decoderName);
    }

    /**
     * The DecoderCounters are passed on untouched; no counts are read from them here.
     */
    @Override
    public void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onAudioDisabled(eventTime, decoderCounters);
    }

    @Override
    public void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);
    }

    /**
     * Two-argument overload. The three-argument one below, with the reuse evaluation, is forwarded
     * separately, so handling added to only one sees only the events delivered through it.
     */
    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format) {
        AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format);
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    @Override
    public void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {
        AnalyticsListener.super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs);
    }

    @Override
    public void onAudioSinkError(EventTime eventTime, Exception error) {
        AnalyticsListener.super.onAudioSinkError(eventTime, error);
    }

    /**
     * Underrun size and timing are not added to any total. PlaybackClock gains only bytes from
     * loads that have ended.
     */
    @Override
    public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        AnalyticsListener.super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
        AnalyticsListener.super.onAvailableCommandsChanged(eventTime, commands);
    }

    /**
     * The totalBytesLoaded argument here is a separate figure and is not added to
     * PlaybackClock.totalBytesLoaded, so bytes are not counted a second time through bandwidth
     * estimates.
     */
    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        AnalyticsListener.super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    public void onCues(EventTime eventTime, CueGroup cueGroup) {
        AnalyticsListener.super.onCues(eventTime, cueGroup);
    }

    /**
     * The raw List overload and the CueGroup overload above arrive as separate calls. A change to
     * subtitle handling has to cover whichever one the player delivers.
     */
    @Override
    public void onCues(EventTime eventTime, List cues) {
        AnalyticsListener.super.onCues(eventTime, cues);
    }





    @Override
    public void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
        AnalyticsListener.super.onDeviceInfoChanged(eventTime, deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(EventTime eventTime, int volume, boolean muted) {
        AnalyticsListener.super.onDeviceVolumeChanged(eventTime, volume, muted);
    }

    /**
     * Downstream format changes leave player.cacheZone alone; the zone changes only from completed
     * load headers.
     */
    @Override
    public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    @Override
    public void onDrmKeysLoaded(EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysLoaded(eventTime);
    }

    @Override
    public void onDrmKeysRemoved(EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRemoved(eventTime);
    }

    @Override
    public void onDrmKeysRestored(EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRestored(eventTime);
    }

    @Override
    public void onDrmSessionAcquired(EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime);
    }

    /**
     * Overload carrying the DRM session state, forwarded apart from the one-argument version
     * above.
     */
    @Override
    public void onDrmSessionAcquired(EventTime eventTime, int state) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime, state);
    }

    /**
     * DRM session errors are not caught, counted or shown here; only the interface default
     * receives them.
     */
    @Override
    public void onDrmSessionManagerError(EventTime eventTime, Exception error) {
        AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
    }

    @Override
    public void onDrmSessionReleased(EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionReleased(eventTime);
    }

    /**
     * Dropped frame counts are passed on as they come and are not summed anywhere in this class.
     */
    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        AnalyticsListener.super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
    }

    /**
     * The parameter named player shadows the field. Inside this method, player is the ExoPlayer
     * Player passed in, not the BongoPlayer, so this.player would be needed to reach the latter.
     */
    @Override
    public void onEvents(Player player, Events events) {
        AnalyticsListener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onIsLoadingChanged(eventTime, isLoading);
    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
    }

    /**
     * A canceled load still adds the bytes it received before cancellation. For example, 4096
     * bytes read from a larger segment add 4096. Headers are not read here, so a canceled load
     * never changes the cache zone.
     */
    @Override
    public final void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        PlaybackClock.totalBytesLoaded += loadEventInfo.bytesLoaded;
    }

    /**
     * Adds the bytes of a finished load, then checks its response headers for a cache zone. The
     * zone step needs, in order: headers present, a non-empty X-Cache-Zone list, a non-null first
     * value, a Youbora plugin, and a zone that differs from player.cacheZone ignoring case.
     */
    @Override
    public final void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // The bytes are added before the try block, so a failure in the zone lookup never loses
        // the count. For example, bytesLoaded 2048 on a total of 10000 gives 12048.
        PlaybackClock.totalBytesLoaded += loadEventInfo.bytesLoaded;
        // Reports a changed CDN cache zone from the response headers to the analytics options
        try {
            Map<String, List<String>> headers = loadEventInfo.responseHeaders;
            if (headers != null) {
                // Map.get looks up this exact key string. Whether another capitalisation of the
                // header name also matches depends on the map that the load supplies.
                List<String> cacheZones = headers.get("X-Cache-Zone");
                if (cacheZones != null && !cacheZones.isEmpty()) {
                    // Only the first value is used; further values of a repeated header are
                    // ignored.
                    String cacheZone = cacheZones.get(0);
                    // With no Youbora plugin, the zone is neither stored nor sent. A later load
                    // made after a plugin is set therefore still treats the same zone as new.
                    if (player.youboraPlugin != null && cacheZone != null) {
                        String currentZone = player.cacheZone;
                        // Example: with "edge-a" stored, a header of "EDGE-A" matches ignoring
                        // case and nothing changes, while "edge-b" is stored and passed to
                        // setCacheZone. A null stored zone always counts as a change.
                        if (currentZone == null || !cacheZone.equalsIgnoreCase(currentZone)) {
                            // The zone is stored even when getOptions() returns null, so a later load with
                            // the same zone will not retry the options update.
                            player.cacheZone = cacheZone;
                            // The options are fetched from the plugin each time a new zone
                            // appears, so the plugin's current options object is the one that gets
                            // updated.
                            Options options = player.youboraPlugin.getOptions();
                            if (options != null) {
                                options.setCacheZone(cacheZone);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the zone step, including one from a null player or from the options
            // call, is printed and dropped, so the callback returns normally to the player.
            e.printStackTrace();
        }
    }

    /**
     * Bytes from a failed load are counted too, whatever wasCanceled says. The IOException is
     * neither rethrown nor logged here.
     */
    @Override
    public final void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        PlaybackClock.totalBytesLoaded += loadEventInfo.bytesLoaded;
    }

    /**
     * Nothing is counted when a load starts. Bytes enter PlaybackClock.totalBytesLoaded only when
     * the load ends, so an in-flight load is not yet in the total.
     */
    @Override
    public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    /**
     * Older loading-flag callback, forwarded separately from onIsLoadingChanged. Neither one moves
     * the byte total.
     */
    @Override
    public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onLoadingChanged(eventTime, isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(EventTime eventTime, long maxSeekToPreviousPositionMs) {
        AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs);
    }

    /**
     * Neither the byte total nor player.cacheZone is reset here, so both carry over from one media
     * item to the next.
     */
    @Override
    public void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason) {
        AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    @Override
    public void onMetadata(EventTime eventTime, Metadata metadata) {
        AnalyticsListener.super.onMetadata(eventTime, metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
        AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    /**
     * Playback state changes (idle, buffering, ready, ended) leave the byte total and cacheZone as
     * they are.
     */
    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        AnalyticsListener.super.onPlaybackStateChanged(eventTime, state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason) {
        AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason);
    }

    /**
     * Player errors are only forwarded from this class. Nothing here changes the error overlay or
     * any listener on the BongoPlayer.
     */
    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException playbackException) {
        AnalyticsListener.super.onPlayerError(eventTime, playbackException);
    }

    @Override
    public void onPlayerErrorChanged(EventTime eventTime, PlaybackException playbackException) {
        AnalyticsListener.super.onPlayerErrorChanged(eventTime, playbackException);
    }

    /**
     * Release does not reset player.cacheZone or PlaybackClock.totalBytesLoaded in this method.
     */
    @Override
    public void onPlayerReleased(EventTime eventTime) {
        AnalyticsListener.super.onPlayerReleased(eventTime);
    }

    /**
     * Combined older state callback, forwarded apart from onPlayWhenReadyChanged and
     * onPlaybackStateChanged, which carry the same kinds of change as separate calls.
     */
    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, reason);
    }

    /**
     * Four-argument overload with the old and new positions, forwarded apart from the two-argument
     * version above.
     */
    @Override
    public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
        AnalyticsListener.super.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    @Override
    public void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
        AnalyticsListener.super.onRepeatModeChanged(eventTime, repeatMode);
    }

    /**
     * This increment belongs to the ExoPlayer. It is not written to player.seekBackMs, which the
     * rewind click listener uses.
     */
    @Override
    public void onSeekBackIncrementChanged(EventTime eventTime, long seekBackIncrementMs) {
        AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs);
    }

    /**
     * Likewise, this increment is not copied into player.seekForwardMs, which the forward click
     * listener adds to the position.
     */
    @Override
    public void onSeekForwardIncrementChanged(EventTime eventTime, long seekForwardIncrementMs) {
        AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, seekForwardIncrementMs);
    }


    @Override
    public void onSeekStarted(EventTime eventTime) {
        AnalyticsListener.super.onSeekStarted(eventTime);
    }

    @Override
    public void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
        AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
        AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
        AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        AnalyticsListener.super.onTimelineChanged(eventTime, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
        AnalyticsListener.super.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters);
    }

    @Override
    public void onTracksChanged(EventTime eventTime, Tracks tracks) {
        AnalyticsListener.super.onTracksChanged(eventTime, tracks);
    }

    /**
     * Discarded media data is not subtracted from the byte total; bytes once counted stay counted.
     */
    @Override
    public void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
    }

    @Override
    public void onVideoCodecError(EventTime eventTime, Exception error) {
        AnalyticsListener.super.onVideoCodecError(eventTime, error);
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializationDurationMs);
    }

    /**
     * Four-argument overload with the initialised timestamp, forwarded apart from the
     * three-argument version above.
     */
    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onVideoDecoderReleased(EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onVideoDecoderReleased(eventTime, decoderName);
    }

    @Override
    public void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onVideoDisabled(eventTime, decoderCounters);
    }

    @Override
    public void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);
    }

    @Override
    public void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
        AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, totalProcessingOffsetUs, frameCount);
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format) {
        AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format);
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    /**
     * Older size callback with separate width, height, rotation and pixel ratio, forwarded apart
     * from the VideoSize overload below.
     */
    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
    }

    @Override
    public void onVolumeChanged(EventTime eventTime, float volume) {
        AnalyticsListener.super.onVolumeChanged(eventTime, volume);
    }
}
