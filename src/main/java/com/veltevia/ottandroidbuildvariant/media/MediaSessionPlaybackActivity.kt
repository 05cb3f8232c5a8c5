/*
 * startMediaSession creates and activates a session, makes it this activity's media controller,
 * sets the title and publishes a first state. Later savePlaybackPosition calls refresh the state
 * and position from the player that subclasses return in getPlayer. MediaSessionCallback turns
 * session commands into player calls, and onDestroy releases the session.
 */
package com.veltevia.ottandroidbuildvariant.media

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.mirevio.bongoplayerlib.BongoPlayer
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity

/**
 * Base of the live player screen: publishes a media session for the activity's player, so that
 * picture-in-picture and headset buttons can play and pause it, and enters picture-in-picture.
 */
abstract class MediaSessionPlaybackActivity : BaseActivity() {

    private val logTag = "MediaSessionPlayback"

    private var mediaSession: MediaSessionCompat? = null

    /**
     * Only play, pause and play/pause are advertised, so the session's controllers are offered no
     * skip or seek commands.
     */
    val mediaActions: Long =
        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE

    abstract fun getPlayer(): BongoPlayer?

    fun startMediaSession(currentProgress: Int, contentTitle: String?) {
        mediaSession = MediaSessionCompat(this, logTag)
        mediaSession?.isActive = true
        MediaControllerCompat.setMediaController(this, mediaSession!!.controller)

        val metadata = MediaMetadataCompat.Builder().putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, contentTitle
        ).build()
        mediaSession?.setMetadata(metadata)
        mediaSession?.setCallback(MediaSessionCallback())
        // The first state uses currentProgress as the buffered position.
        savePlaybackPosition(currentProgress)
    }

    /**
     * Publishes the player's current state and position to the media session.
     */
    fun savePlaybackPosition(bufferedProgress: Int) {
        // With no player, nothing is published and the session keeps its last state.
        val player = getPlayer() ?: return
        val state = if (player.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        // The position is narrowed to Int milliseconds, which wraps beyond about 24.8 days.
        setPlaybackState(state, player.currentPosition.toInt(), bufferedProgress)
    }

    private fun setPlaybackState(state: Int, position: Int, bufferedProgress: Int) {
        // A speed of 1.0 lets controllers extrapolate the position during playback from the time
        // of this update.
        val playbackState = PlaybackStateCompat.Builder().setActions(mediaActions)
            .setBufferedPosition(bufferedProgress.toLong())
            .setState(state, position.toLong(), 1.0f)
            .build()
        mediaSession?.setPlaybackState(playbackState)
    }

    fun enterPictureInPicture() {
        // Picture-in-picture exists from API 24 and the params form from API 26, so API levels 24
        // and 25 use the no-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                } else {
                    enterPictureInPictureMode()
                }
                // Returning here means the log below runs only below API 24 or on a device without
                // the PiP feature.
                return
            }
        }
        Log.e("PIP", "Device is not support Picture-in-Picture")
    }

    override fun onDestroy() {
        // Cleared before the base teardown, so no session outlives the activity's player.
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }

    /**
     * Forwards the session's play and pause commands to the player.
     */
    inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() {
            super.onPlay()
            val player = getPlayer() ?: return
            player.play()
            // The state is reported right after the call, without waiting for the player, and the
            // buffered position is given as 1.
            setPlaybackState(PlaybackStateCompat.STATE_PLAYING, player.currentPosition.toInt(), 1)
        }

        override fun onPause() {
            super.onPause()
            val player = getPlayer() ?: return
            player.pause()
            setPlaybackState(PlaybackStateCompat.STATE_PAUSED, player.currentPosition.toInt(), 1)
        }
    }
}
