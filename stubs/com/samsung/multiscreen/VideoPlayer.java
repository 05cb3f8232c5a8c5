// A stand-in for the Samsung Smart View (multiscreen) SDK's VideoPlayer (the TV's media player, driven over a
// channel); the SDK is not served by Maven Central. No TV can be reached here: the player keeps the state a TV would
// report (content, playing, volume, mute, position) and sends the events back on the main thread.
package com.samsung.multiscreen;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public class VideoPlayer extends Player {

    public interface OnVideoPlayerListener {
        void onBufferingStart();

        void onBufferingComplete();

        void onBufferingProgress(int progress);

        void onCurrentPlayTime(int progress);

        void onStreamingStarted(int duration);

        void onStreamCompleted();

        void onPlayerInitialized();

        void onPlayerChange(String playerType);

        void onPlay();

        void onPause();

        void onStop();

        void onForward();

        void onRewind();

        void onNext();

        void onPrevious();

        void onMute();

        void onUnMute();

        void onVolumeChange(int level);

        void onRepeat(RepeatMode mode);

        void onControlStatus(int volLevel, Boolean muteStatus, RepeatMode mode);

        void onCurrentPlaying(JSONObject currentItem, String playerType);

        void onAddToList(JSONObject enqueuedItem);

        void onRemoveFromList(JSONObject dequeuedItem);

        void onClearList();

        void onGetList(JSONArray queueList);

        void onApplicationResume();

        void onApplicationSuspend();

        void onError(Error error);
    }

    private final Service service;
    private final String appName;
    private final Client client = new Client("host");
    private OnVideoPlayerListener listener;
    private Channel.OnConnectListener onConnectListener;
    private Channel.OnDisconnectListener onDisconnectListener;
    private Channel.OnErrorListener onErrorListener;
    private boolean debug;
    private boolean connected;

    /** What the TV plays now, and its state. */
    public Uri contentUri;
    public String title;
    public boolean playing;
    public boolean muted;
    public int volume = 50;
    public long positionMillis;
    public RepeatMode repeatMode = RepeatMode.repeatOff;

    VideoPlayer(Service service, String appName) {
        this.service = service;
        this.appName = appName;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void addOnMessageListener(OnVideoPlayerListener listener) {
        this.listener = listener;
    }

    public void setOnConnectListener(Channel.OnConnectListener listener) {
        onConnectListener = listener;
    }

    public void setOnDisconnectListener(Channel.OnDisconnectListener listener) {
        onDisconnectListener = listener;
    }

    /**
     * Kept but never called, since no channel error can arise in this stub; the SDK reports
     * channel failures to it.
     */
    public void setOnErrorListener(Channel.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    public void playContent(final Uri uri, final String title, Uri thumbnail, final Result<Boolean> result) {
        if (uri == null || uri.toString().isEmpty()) {
            Service.post(() -> result.onError(new Error("No content URL")));
            return;
        }
        // Succeeds at once with no TV behind it, and calls onConnect only when the player was not
        // yet connected; the SDK sends the content to the TV and reports the TV's answer.
        Service.post(() -> {
            boolean wasConnected = connected;
            connected = true;
            contentUri = uri;
            VideoPlayer.this.title = title;
            positionMillis = 0;
            playing = true;
            result.onSuccess(true);
            if (!wasConnected && onConnectListener != null) {
                onConnectListener.onConnect(client);
            }
            if (listener != null) {
                JSONObject item = new JSONObject();
                try {
                    item.put("uri", uri.toString()).put("title", title);
                } catch (org.json.JSONException ignored) {
                }
                listener.onCurrentPlaying(item, "video");
                listener.onStreamingStarted(0);
            }
        });
    }

    public void resume() {
        playing = true;
        send(l -> l.onPlay());
    }

    public void pause() {
        playing = false;
        send(l -> l.onPause());
    }

    public void stop() {
        playing = false;
        send(l -> l.onStop());
    }

    public void next() {
        send(l -> l.onNext());
    }

    public void previous() {
        send(l -> l.onPrevious());
    }

    public void forward() {
        positionMillis += 10_000;
        send(l -> l.onForward());
    }

    public void rewind() {
        positionMillis = Math.max(0, positionMillis - 10_000);
        send(l -> l.onRewind());
    }

    public void seekTo(int time, TimeUnit unit) {
        // Only the position changes and no listener is told; this stub never sends
        // onCurrentPlayTime or the buffering events, which the SDK passes on from the TV as it
        // plays.
        positionMillis = unit.toMillis(time);
    }

    public void mute() {
        muted = true;
        send(l -> l.onMute());
    }

    public void unMute() {
        muted = false;
        send(l -> l.onUnMute());
    }

    public void setVolume(final int level) {
        volume = level;
        send(l -> l.onVolumeChange(level));
    }

    public void setRepeat(final RepeatMode mode) {
        repeatMode = mode;
        send(l -> l.onRepeat(mode));
    }

    /** What the TV reports when its user switches it to another of its apps: this player's app is suspended. */
    public void suspendApplication() {
        send(l -> l.onApplicationSuspend());
    }

    public void getControlStatus() {
        send(l -> l.onControlStatus(volume, muted, repeatMode));
    }

    public void disconnect(final boolean stopMedia, final Result<Client> result) {
        Service.post(() -> {
            if (stopMedia) {
                playing = false;
            }
            connected = false;
            if (result != null) {
                result.onSuccess(client);
            }
            if (onDisconnectListener != null) {
                onDisconnectListener.onDisconnect(client);
            }
        });
    }

    /** Closes the player on the TV and the channel to it. */
    public void close() {
        playing = false;
        disconnect(true, null);
    }

    /** Drops the listeners. */
    public void release() {
        listener = null;
        onConnectListener = null;
        onDisconnectListener = null;
        onErrorListener = null;
    }

    private interface Event {
        void send(OnVideoPlayerListener l);
    }

    private void send(final Event event) {
        Service.post(() -> {
            if (listener != null) {
                event.send(listener);
            }
        });
    }
}
