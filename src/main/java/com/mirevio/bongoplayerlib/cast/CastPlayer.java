/*
 * Presents a Cast receiver as an ExoPlayer Player. Commands go to the current session's
 * RemoteMediaClient, and the receiver's status updates come back as Player events. StatusListener
 * follows session start, resume, suspend and end to swap the client. On each status update, the
 * three update methods re-read play state, repeat mode and rate, queue events and flush them
 * together. Play/pause, repeat and rate each keep a CallbackHolder whose callback marks a request
 * in flight, and until an update arrives with that callback the value is left alone. A seek stores
 * a pending index and position that the getters report while set, and calls for surfaces, volume,
 * tracks, shuffle and playlist edits are accepted and ignored.
 */
package com.mirevio.bongoplayerlib.cast;

import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Size;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A Player that plays on a Cast receiver through the current cast session. Each request to the
 * receiver keeps its result callback in a CallbackHolder; status updates are not applied to a
 * value while its own request is pending.
 */
public final class CastPlayer extends BasePlayer {

    /**
     * Null leaves the player without sessions: no listener is registered, the client stays null
     * and every command returns early.
     */
    @Nullable public final CastContext castContext;
    /**
     * Events run on the main looper; the flags collected for a flush become the Events passed to
     * onEvents.
     */
    public final ListenerSet<Player.Listener> listeners;
    /**
     * Set while a cast session is connected and null otherwise; isCastSessionAvailable reads it.
     */
    @Nullable public RemoteMediaClient remoteMediaClient;
    @Nullable public SessionAvailabilityListener sessionAvailabilityListener;
    /**
     * Each holder pairs the last known value with the result callback of a request still pending,
     * if any.
     */
    public final CallbackHolder playWhenReady = new CallbackHolder(false);
    public final CallbackHolder repeatMode = new CallbackHolder(Player.REPEAT_MODE_OFF);
    public final CallbackHolder playbackParameters = new CallbackHolder(PlaybackParameters.DEFAULT);
    /**
     * Changed by status updates, which queue an event, and by stop, which does not.
     */
    public int playbackState = Player.STATE_IDLE;
    public int pendingSeekCount;
    public int currentWindowIndex;
    /**
     * C.INDEX_UNSET means no seek is pending; otherwise getCurrentMediaItemIndex reports this
     * index.
     */
    public int pendingSeekWindowIndex = C.INDEX_UNSET;
    /**
     * While set, getCurrentPosition and the buffered and content positions report it instead of
     * the receiver's estimate.
     */
    public long pendingSeekPositionMs = C.TIME_UNSET;
    /**
     * Set by setMediaItems to the start item; getMediaMetadata and getCurrentTimeline read it.
     */
    @Nullable public MediaItem currentMediaItem;
    /**
     * One object serves as session listener, status callback and progress listener, so the same
     * reference must be used to unregister each role.
     */
    private final StatusListener statusListener = new StatusListener();

    public CastPlayer(@Nullable CastContext castContext) {
        this.castContext = castContext;
        listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT,
                (listener, flags) -> listener.onEvents(this, new Events(flags)));
        // Picks up a session that is already connected when the player is built, since the session
        // listener only hears about later changes.
        if (castContext != null) {
            SessionManager sessionManager = castContext.getSessionManager();
            sessionManager.addSessionManagerListener(statusListener, CastSession.class);
            CastSession session = sessionManager.getCurrentCastSession();
            setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
        }
    }

    public boolean isCastSessionAvailable() {
        return remoteMediaClient != null;
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    private void setRemoteMediaClient(@Nullable RemoteMediaClient client) {
        // Passing the current client again does nothing, so callbacks are never registered twice.
        if (remoteMediaClient == client) {
            return;
        }
        // The old client's callbacks go first, so a stale session cannot update this player.
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(statusListener);
            remoteMediaClient.removeProgressListener(statusListener);
        }
        remoteMediaClient = client;
        if (client != null) {
            // The availability listener hears of the new session before the first status is read
            // and applied.
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
            client.registerCallback(statusListener);
            // Progress is requested every 1000 ms; state changes arrive through the callback
            // registered just above.
            client.addProgressListener(statusListener, 1000);
            updateInternalStateAndNotifyIfChanged();
        } else if (sessionAvailabilityListener != null) {
            sessionAvailabilityListener.onCastSessionUnavailable();
        }
    }

    /**
     * Runs all three updates with no callback, so only values without a pending request are
     * refreshed. Their queued events are then delivered in one batch.
     */
    private void updateInternalStateAndNotifyIfChanged() {
        if (remoteMediaClient == null) {
            return;
        }
        updatePlayerStateAndNotifyIfChanged(null);
        updateRepeatModeAndNotifyIfChanged(null);
        updatePlaybackRateAndNotifyIfChanged(null);
        listeners.flushEvents();
    }

    /** Applies the receiver's play/pause state, unless a different request is still pending. */
    public void updatePlayerStateAndNotifyIfChanged(@Nullable ResultCallback<?> resultCallback) {
        // Without a client or status nothing changes, and any pending callback stays set.
        MediaStatus status = remoteMediaClient == null ? null : remoteMediaClient.getMediaStatus();
        if (status == null) {
            return;
        }
        int remoteState = status.getPlayerState();
        // A pending play/pause request blocks this part unless the call passes that request's own
        // callback; applying the value clears the holder. Example: after setPlayWhenReady(true), a
        // status still saying PAUSED leaves the value unchanged until an update arrives with that
        // callback.
        if (playWhenReady.callback == null || playWhenReady.callback == resultCallback) {
            playWhenReady.callback = null;
            // Buffering and loading count as wanting to play; paused, idle and any other state
            // give false.
            boolean newPlayWhenReady = remoteState == MediaStatus.PLAYER_STATE_PLAYING
                    || remoteState == MediaStatus.PLAYER_STATE_BUFFERING
                    || remoteState == MediaStatus.PLAYER_STATE_LOADING;
            if (!playWhenReady.value.equals(newPlayWhenReady)) {
                playWhenReady.value = newPlayWhenReady;
                listeners.queueEvent(EVENT_PLAY_WHEN_READY_CHANGED, listener -> listener.onPlayWhenReadyChanged(newPlayWhenReady, PLAY_WHEN_READY_CHANGE_REASON_REMOTE));
            }
        }
        // The playback state is updated even while a play/pause request is pending. PLAYING and
        // PAUSED both map to READY, and any state other than buffering or loading maps to IDLE.
        int newState;
        switch (remoteState) {
            case MediaStatus.PLAYER_STATE_BUFFERING:
            case MediaStatus.PLAYER_STATE_LOADING:
                newState = STATE_BUFFERING;
                break;
            case MediaStatus.PLAYER_STATE_PLAYING:
            case MediaStatus.PLAYER_STATE_PAUSED:
                newState = STATE_READY;
                break;
            default:
                newState = STATE_IDLE;
        }
        if (newState != playbackState) {
            playbackState = newState;
            listeners.queueEvent(EVENT_PLAYBACK_STATE_CHANGED, listener -> listener.onPlaybackStateChanged(newState));
        }
    }

    /** Applies the receiver's queue repeat mode, unless a different request is still pending. */
    public void updateRepeatModeAndNotifyIfChanged(@Nullable ResultCallback<?> resultCallback) {
        MediaStatus status = remoteMediaClient == null ? null : remoteMediaClient.getMediaStatus();
        // Same gating as play/pause: a pending repeat request blocks updates that do not carry its
        // callback.
        if (status == null || (repeatMode.callback != null && repeatMode.callback != resultCallback)) {
            return;
        }
        repeatMode.callback = null;
        int newMode;
        // Repeat-all with shuffle maps to REPEAT_MODE_ALL, since getShuffleModeEnabled always
        // reports false here; any other value maps to OFF.
        switch (status.getQueueRepeatMode()) {
            case MediaStatus.REPEAT_MODE_REPEAT_SINGLE:
                newMode = REPEAT_MODE_ONE;
                break;
            case MediaStatus.REPEAT_MODE_REPEAT_ALL:
            case MediaStatus.REPEAT_MODE_REPEAT_ALL_AND_SHUFFLE:
                newMode = REPEAT_MODE_ALL;
                break;
            default:
                newMode = REPEAT_MODE_OFF;
        }
        if (!repeatMode.value.equals(newMode)) {
            repeatMode.value = newMode;
            listeners.queueEvent(EVENT_REPEAT_MODE_CHANGED, listener -> listener.onRepeatModeChanged(newMode));
        }
    }

    /** Applies the receiver's playback rate, unless a different request is still pending. */
    public void updatePlaybackRateAndNotifyIfChanged(@Nullable ResultCallback<?> resultCallback) {
        MediaStatus status = remoteMediaClient == null ? null : remoteMediaClient.getMediaStatus();
        if (status == null || (playbackParameters.callback != null && playbackParameters.callback != resultCallback)) {
            return;
        }
        playbackParameters.callback = null;
        // The receiver's double rate is narrowed to float with pitch left at 1. Example: a status
        // rate of 1.5 gives speed 1.5, and equals stops an event when nothing changed.
        PlaybackParameters newParameters = new PlaybackParameters((float) status.getPlaybackRate());
        if (!playbackParameters.value.equals(newParameters)) {
            playbackParameters.value = newParameters;
            listeners.queueEvent(EVENT_PLAYBACK_PARAMETERS_CHANGED, listener -> listener.onPlaybackParametersChanged(newParameters));
        }
    }

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        // Delegates with start index 0 and position 0.
        setMediaItems(mediaItems, 0, 0L);
    }

    /** Loads the items as the receiver's queue, each with its metadata extras as custom data. */
    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        // No session or an empty list does nothing, and currentMediaItem keeps its old value.
        if (remoteMediaClient == null || mediaItems.isEmpty()) {
            return;
        }
        MediaQueueItem[] queueItems = new MediaQueueItem[mediaItems.size()];
        for (int i = 0; i < queueItems.length; i++) {
            queueItems[i] = toMediaQueueItem(mediaItems.get(i));
        }
        // startIndex must lie inside the list; otherwise get throws before anything is sent to the
        // receiver.
        currentMediaItem = mediaItems.get(startIndex);
        currentWindowIndex = startIndex;
        // Each load resets the receiver's repeat mode to off and sends no custom data for the
        // queue.
        remoteMediaClient.queueLoad(queueItems, startIndex, MediaStatus.REPEAT_MODE_REPEAT_OFF, startPositionMs, null);
    }

    /**
     * Builds one receiver queue entry from the item's request and local data; the stream is always
     * marked buffered and the metadata as a movie that carries only the title.
     */
    public static MediaQueueItem toMediaQueueItem(MediaItem mediaItem) {
        MediaItem.LocalConfiguration configuration = mediaItem.localConfiguration;
        // requestMetadata.mediaUri comes before the local URI; with neither, the URI is an empty
        // string.
        String uri = mediaItem.requestMetadata.mediaUri != null ? mediaItem.requestMetadata.mediaUri.toString()
                : configuration != null ? configuration.uri.toString() : "";
        com.google.android.gms.cast.MediaMetadata metadata = new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
        if (mediaItem.mediaMetadata.title != null) {
            metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, mediaItem.mediaMetadata.title.toString());
        }
        // requestMetadata extras, when present, replace the mediaMetadata extras instead of
        // merging with them.
        Bundle extras = mediaItem.requestMetadata.extras != null ? mediaItem.requestMetadata.extras : mediaItem.mediaMetadata.extras;
        JSONObject customData = new JSONObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    customData.put(key, extras.get(key));
                } catch (JSONException ignored) {
                    // a value JSON can't hold is left out
                }
            }
        }
        MediaInfo mediaInfo = new MediaInfo.Builder(uri)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(configuration != null && configuration.mimeType != null ? configuration.mimeType : "application/x-mpegURL")
                .setMetadata(metadata)
                .setCustomData(customData)
                .build();
        return new MediaQueueItem.Builder(mediaInfo).build();
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
    }

    @Override
    public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {
    }

    @Override
    public Commands getAvailableCommands() {
        // Commands not listed here, such as next/previous and volume, are reported as unavailable
        // to UIs that check them.
        return new Commands.Builder()
                .addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                        COMMAND_SET_REPEAT_MODE, COMMAND_SET_SPEED_AND_PITCH, COMMAND_GET_TIMELINE,
                        COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_SET_MEDIA_ITEM, COMMAND_CHANGE_MEDIA_ITEMS,
                        COMMAND_STOP, COMMAND_RELEASE)
                .build();
    }

    /** The receiver loads as soon as the queue is set, so there is nothing to prepare. */
    @Override
    public void prepare() {
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Nullable
    @Override
    public PlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (remoteMediaClient == null) {
            return;
        }
        // The cached value does not change here; it moves only when a status update applies it.
        PendingResult<RemoteMediaClient.MediaChannelResult> result = playWhenReady ? remoteMediaClient.play() : remoteMediaClient.pause();
        PlayerStateCallback callback = new PlayerStateCallback(this);
        // The callback is stored before setResultCallback, so a result that arrives at once
        // already finds it registered.
        this.playWhenReady.callback = callback;
        result.setResultCallback(callback);
    }

    @Override
    public boolean getPlayWhenReady() {
        // This holder is only given Booleans, by its constructor and by
        // updatePlayerStateAndNotifyIfChanged.
        return (Boolean) playWhenReady.value;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (remoteMediaClient == null) {
            return;
        }
        // ONE maps to single-item repeat, ALL to repeat-all, and any other value to off.
        int castMode = repeatMode == REPEAT_MODE_ONE ? MediaStatus.REPEAT_MODE_REPEAT_SINGLE
                : repeatMode == REPEAT_MODE_ALL ? MediaStatus.REPEAT_MODE_REPEAT_ALL : MediaStatus.REPEAT_MODE_REPEAT_OFF;
        RepeatModeCallback callback = new RepeatModeCallback(this);
        this.repeatMode.callback = callback;
        remoteMediaClient.queueSetRepeatMode(castMode, null).setResultCallback(callback);
    }

    @Override
    public int getRepeatMode() {
        return (Integer) repeatMode.value;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs, int seekCommand, boolean isRepeatingCurrentItem) {
        if (remoteMediaClient == null) {
            return;
        }
        // TIME_UNSET stands for the default position and is sent as 0.
        if (positionMs == C.TIME_UNSET) {
            positionMs = 0;
        }
        MediaStatus status = remoteMediaClient.getMediaStatus();
        // A different index jumps to that queue item by its receiver item id. The same index, or a
        // missing status or item, becomes a seek within the current item. Example: at index 0,
        // seekTo(2, 5000) jumps to queue item 2 at 5 s.
        MediaQueueItem item = mediaItemIndex != getCurrentMediaItemIndex() && status != null ? status.getQueueItem(mediaItemIndex) : null;
        PendingResult<RemoteMediaClient.MediaChannelResult> result = item != null
                ? remoteMediaClient.queueJumpToItem(item.getItemId(), positionMs, null)
                : remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(positionMs).build());
        result.setResultCallback(new SeekResultCallback(this));
        // The pending fields are set so the getters report the target at once; the flush then
        // delivers any queued events.
        pendingSeekCount++;
        pendingSeekWindowIndex = mediaItemIndex;
        pendingSeekPositionMs = positionMs;
        listeners.flushEvents();
    }

    @Override
    public long getSeekBackIncrement() {
        // The library's default increments are returned whatever the receiver supports.
        return C.DEFAULT_SEEK_BACK_INCREMENT_MS;
    }

    @Override
    public long getSeekForwardIncrement() {
        return C.DEFAULT_SEEK_FORWARD_INCREMENT_MS;
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return C.DEFAULT_MAX_SEEK_TO_PREVIOUS_POSITION_MS;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (remoteMediaClient == null) {
            return;
        }
        PlaybackRateCallback callback = new PlaybackRateCallback(this);
        this.playbackParameters.callback = callback;
        // Only the speed is sent to the receiver; pitch is not.
        remoteMediaClient.setPlaybackRate(playbackParameters.speed, null).setResultCallback(callback);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return (PlaybackParameters) playbackParameters.value;
    }

    @Override
    public void stop() {
        // No event is queued here, so a later status that also reports idle raises none either.
        playbackState = STATE_IDLE;
        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
    }

    @Override
    public void release() {
        // The session listener goes first, so no new session can attach a client after release.
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(statusListener, CastSession.class);
        }
        // Unregisters the client callbacks and tells the availability listener the session is
        // gone.
        setRemoteMediaClient(null);
        listeners.release();
    }

    @Override
    public Tracks getCurrentTracks() {
        return Tracks.EMPTY;
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return currentMediaItem != null ? currentMediaItem.mediaMetadata : MediaMetadata.EMPTY;
    }

    @Override
    public MediaMetadata getPlaylistMetadata() {
        return MediaMetadata.EMPTY;
    }

    @Override
    public void setPlaylistMetadata(MediaMetadata mediaMetadata) {
    }

    /** One window for the item on the receiver, as long as the receiver reports. */
    @Override
    public Timeline getCurrentTimeline() {
        if (currentMediaItem == null) {
            return Timeline.EMPTY;
        }
        // The receiver's duration in ms becomes µs, and unknown stays TIME_UNSET; the single
        // window is seekable, not dynamic and not live.
        long durationMs = getDuration();
        return new SinglePeriodTimeline(durationMs == C.TIME_UNSET ? C.TIME_UNSET : Util.msToUs(durationMs),
                true, false, false, null, currentMediaItem);
    }

    @Override
    public int getCurrentPeriodIndex() {
        return getCurrentMediaItemIndex();
    }

    @Override
    public int getCurrentMediaItemIndex() {
        // A pending seek's index takes precedence over the last known one.
        return pendingSeekWindowIndex != C.INDEX_UNSET ? pendingSeekWindowIndex : currentWindowIndex;
    }

    @Override
    public long getDuration() {
        // A stream duration of zero or less counts as unknown.
        return remoteMediaClient != null && remoteMediaClient.getStreamDuration() > 0 ? remoteMediaClient.getStreamDuration() : C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        if (pendingSeekPositionMs != C.TIME_UNSET) {
            return pendingSeekPositionMs;
        }
        return remoteMediaClient != null ? remoteMediaClient.getApproximateStreamPosition() : 0L;
    }

    @Override
    public long getBufferedPosition() {
        // There is no buffer information, so the buffered position equals the current position.
        return getCurrentPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public float getVolume() {
        return 1f;
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public Size getSurfaceSize() {
        return Size.UNKNOWN;
    }

    @Override
    public CueGroup getCurrentCues() {
        return CueGroup.EMPTY_TIME_ZERO;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Reported as remote playback with a volume range of 0 to 0.
        return new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 0, 0);
    }

    @Override
    public int getDeviceVolume() {
        return 0;
    }

    @Override
    public boolean isDeviceMuted() {
        return false;
    }

    @Override
    public void setDeviceVolume(int volume) {
    }

    @Override
    public void setDeviceVolume(int volume, int flags) {
    }

    @Override
    public void increaseDeviceVolume() {
    }

    @Override
    public void increaseDeviceVolume(int flags) {
    }

    @Override
    public void decreaseDeviceVolume() {
    }

    @Override
    public void decreaseDeviceVolume(int flags) {
    }

    @Override
    public void setDeviceMuted(boolean muted) {
    }

    @Override
    public void setDeviceMuted(boolean muted, int flags) {
    }

    /**
     * Takes session lifecycle, media status and progress callbacks; each one either swaps the
     * client or refreshes the status.
     */
    private final class StatusListener extends RemoteMediaClient.Callback
            implements SessionManagerListener<CastSession>, RemoteMediaClient.ProgressListener {

        @Override
        public void onStatusUpdated() {
            // Each status change from the receiver re-runs the three updates and flushes their
            // events.
            updateInternalStateAndNotifyIfChanged();
        }

        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            // A suspended session drops the client like an ended one; onSessionResumed hands it
            // back.
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }
    }
}
