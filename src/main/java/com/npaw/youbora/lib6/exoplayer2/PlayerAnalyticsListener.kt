/*
 * Collects playback statistics from an ExoPlayer analytics stream for the Exoplayer2Adapter, and
 * reports two kinds of event back to it. The player invokes the overridden callbacks. Most of them
 * only forward to the interface's default body. The rest store the latest video and audio MIME
 * types, the last load URI, a running byte total, the latest bitrate estimate and a dropped-frame
 * tally in public read-only properties that the adapter can poll. An audio sink error is forwarded
 * as an adapter error, and an audio-enabled event in an audio-only session triggers the adapter's
 * start. Calling reset returns every collected value to its initial state.
 */
package com.npaw.youbora.lib6.exoplayer2

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.video.VideoSize
import com.npaw.youbora.lib6.YouboraLog

class PlayerAnalyticsListener(adapter: Exoplayer2Adapter) : AnalyticsListener {
    /**
     * Used for error reporting, for the audio-only check in onEvents and for firing start.
     */
    private val adapter: Exoplayer2Adapter = adapter
    var videoMimeType: String? = null
    private set

    var audioMimeType: String? = null
        private set

    var loadUri: String? = null
        private set

    var bytesLoaded: Long = 0
        private set

    var bitrateEstimate: Long = 0
        private set

    /**
     * Holds -1 until the first drop report arrives. That report adds onto -1, and reset restores
     * -1.
     */
    var droppedVideoFrames = -1
        private set

    /**
     * Clears every collected statistic so values from one playback do not carry into the next. It
     * leaves the adapter reference untouched.
     */
    fun reset() {
        droppedVideoFrames = -1
        bytesLoaded = 0
        bitrateEstimate = 0
        loadUri = null
        videoMimeType = null
        audioMimeType = null
    }

    /**
     * Like the other overrides that only call super, this callback has no effect here.
     */
    override fun onMediaMetadataChanged(time: EventTime, mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(time, mediaMetadata)
    }

    override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
        super.onPlaybackStateChanged(eventTime, state)
    }

    override fun onPlayWhenReadyChanged(eventTime: EventTime, playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason)
    }

    override fun onIsLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
        super.onIsLoadingChanged(eventTime, isLoading)
    }

    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        super.onIsPlayingChanged(eventTime, isPlaying)
    }

    override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
        super.onTimelineChanged(eventTime, reason)
    }

    override fun onPositionDiscontinuity(eventTime: EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
    }

    override fun onSeekStarted(eventTime: EventTime) {
        super.onSeekStarted(eventTime)
    }

    override fun onPlaybackParametersChanged(eventTime: EventTime, playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(eventTime, playbackParameters)
    }

    override fun onPlaybackSuppressionReasonChanged(eventTime: EventTime, playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason)
    }

    override fun onPositionDiscontinuity(eventTime: EventTime, reason: Int) {
        super.onPositionDiscontinuity(eventTime, reason)
    }

    override fun onRepeatModeChanged(eventTime: EventTime, repeatMode: Int) {
        super.onRepeatModeChanged(eventTime, repeatMode)
    }

    override fun onShuffleModeChanged(eventTime: EventTime, shuffleModeEnabled: Boolean) {
        super.onShuffleModeChanged(eventTime, shuffleModeEnabled)
    }

    override fun onLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
        super.onLoadingChanged(eventTime, isLoading)
    }

    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)
    }

    override fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {
        super.onTracksChanged(eventTime, tracks)
    }

    override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
        super.onMetadata(eventTime, metadata)
    }

    override fun onAudioEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
        super.onAudioEnabled(eventTime, decoderCounters)
    }

    override fun onAudioSinkError(eventTime: EventTime, audioSinkError: Exception) {
        // The error class is the name of the exception's cause. It is null when the exception has
        // no cause, and the message may also be null; both go to fireError as they are.
        with(adapter) {
            fireError(audioSinkError.cause?.javaClass?.name, audioSinkError.message)
        }
    }

    override fun onAudioAttributesChanged(eventTime: EventTime, audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(eventTime, audioAttributes)
    }

    override fun onVolumeChanged(eventTime: EventTime, volume: Float) {
        super.onVolumeChanged(eventTime, volume)
    }

    override fun onAudioDisabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
        super.onAudioDisabled(eventTime, decoderCounters)
    }

    override fun onAudioInputFormatChanged(eventTime: EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        // Replaced on every audio format change, so it reflects only the most recent format. A
        // Format without a sample MIME type sets it back to null.
        audioMimeType = format.sampleMimeType
    }

    override fun onAudioPositionAdvancing(eventTime: EventTime, playoutStartSystemTimeMs: Long) {
        super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs)
    }

    override fun onAudioUnderrun(eventTime: EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs)
    }

    override fun onDroppedVideoFrames(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) {
        // Accumulates across reports until reset. For example, reports of 3 and then 2 frames
        // after a reset give -1 + 3 + 2 = 4.
        droppedVideoFrames += droppedFrames
    }

    override fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {
        super.onVideoSizeChanged(eventTime, videoSize)
    }

    override fun onSkipSilenceEnabledChanged(eventTime: EventTime, skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled)
    }

    override fun onRenderedFirstFrame(eventTime: EventTime, output: Any, renderTimeMs: Long) {
        super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
    }

    override fun onLoadStarted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // Overwritten by each load start, so it always holds the URI of the most recently started
        // load, whether that is media, a manifest or another resource.
        loadUri = loadEventInfo.uri.toString()
    }

    override fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) {
        super.onDownstreamFormatChanged(eventTime, mediaLoadData)
    }

    override fun onAudioDecoderInitialized(eventTime: EventTime, decoderName: String, initializedTimestampMs: Long) {
        super.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs)
    }

    override fun onBandwidthEstimate(eventTime: EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        // Sums the byte counts reported with each estimate rather than keeping the latest one. For
        // example, estimates carrying 1000 and then 2500 bytes leave 3500 until reset.
        bytesLoaded += totalBytesLoaded
        // Unlike the byte total, the bitrate is replaced by each new estimate.
        this.bitrateEstimate = bitrateEstimate
    }

    override fun onVideoInputFormatChanged(eventTime: EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        // Mirrors the audio case: the latest video format wins, and a missing sample MIME type
        // stores null.
        videoMimeType = format.sampleMimeType
    }

    /**
     * Receives events in batches after the individual callbacks, so a single batch can be checked
     * for several event types at once.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        if (events.contains(AnalyticsListener.EVENT_AUDIO_ENABLED)) {
            // The start is fired here only when the adapter's data marks the content as
            // audio-only. For other content, enabling audio does nothing on this path.
            if (adapter.playerAnalyticsData.isAudioOnly) {
                YouboraLog.info("onEvents: EVENT_AUDIO_ENABLED")
                adapter.fireStart()
            }
        }
    }
}
