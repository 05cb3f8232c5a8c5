/*
 * Keeps the last playback state reported by the TV: volume, mute, playing flag, content URL and
 * video type. The launcher's player listener writes these through the setter-like methods and
 * other code reads them back; one static instance serves both sides.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

import android.app.Dialog;
import android.content.Context;

import com.veltevia.mirevio.view.model.pages.VideoType;

public class SamsungCastPlaybackControls extends Dialog {

    public static SamsungCastPlaybackControls instance;
    public int volume;
    public boolean muted, playing;
    public String currentContent;
    public VideoType videoType;

    public SamsungCastPlaybackControls(Context context) {
        super(context);
    }

    /**
     * The context of the first call is kept; contexts passed later are ignored.
     */
    public static SamsungCastPlaybackControls getInstance(Context context) {
        if (instance == null) {
            instance = new SamsungCastPlaybackControls(context);
        }

        return instance;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPlaying() {
        return playing;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    public int getVolume() {
        return volume;
    }

    public void updateStatus(int vol, Boolean mute) {
        volume = vol;
        // A null mute throws NullPointerException when unboxed into the field.
        muted = mute;
    }

    public void setContent(String url, VideoType videoType) {
        currentContent = url;
        this.videoType = videoType;
    }


    public void mute() {
        muted = true;
    }

    public void pause() {
        playing = false;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        // stop and end only clear the playing flag, the same as pause; play and resume set it.
        playing = false;
    }

    public void end() {
        playing = false;
    }

    public void unmute() {
        muted = false;
    }

    public void resume() {
        playing = true;
    }

    public void setVolume(int vol) {
        volume = vol;
    }

}
