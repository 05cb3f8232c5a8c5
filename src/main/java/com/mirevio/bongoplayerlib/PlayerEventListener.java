/*
 * Receives ExoPlayer's player events and applies them to one BongoPlayer, reading and writing its
 * public fields directly. State changes go to the optional state listener and also drive the
 * controls, error layout, progress timer and shared retry counter. Cues drive subtitle visibility.
 * Track changes report unsupported audio or video and then call applyLowestQualityTrack.
 */
package com.mirevio.bongoplayerlib;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class PlayerEventListener implements Player.Listener {
    public final BongoPlayer player;

    public PlayerEventListener(BongoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCues(List<Cue> list) {
        // Cues are ignored entirely when captions are off, and a null or empty list changes
        // nothing, so subtitleAvailable only ever turns true here.
        if (!player.closeCaptionEnabled) return;
        if (list != null && list.size() >= 1) {
            player.subtitleAvailable = true;
            if (player.settingsStore != null) {
                boolean subIsEnabled = player.settingsStore.isSubtitleEnabled();
                if (player.playerView != null && player.playerView.getSubtitleView() != null) {
                    // The stored subtitle setting is reapplied to the view each time non-empty
                    // cues arrive.
                    player.playerView.getSubtitleView().setVisibility(subIsEnabled ? View.VISIBLE :
                            View.GONE);
                }
            }
            // An open settings dialog gets its subtitle switch and label enabled as soon as cues
            // appear, without being reopened.
            if (player.settingsDialog != null && player.settingsDialog.isShowing()) {
                Switch aSwitch = player.settingsDialog.findViewById(R.id.switchSubtitle);
                ((TextView) player.settingsDialog.findViewById(R.id.tvSettingsSub))
                        .setEnabled(player.subtitleAvailable);
                aSwitch.setEnabled(player.subtitleAvailable);

            }
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            if (player.stateListener != null) {
                player.stateListener.onResume();
            }
            // progressPending is set when playback ends, so playing again afterwards restarts the
            // progress timer that the end state stopped.
            if (player.progressPending) {
                /// re create the progress timer from state
                player.restartProgressTimer();
            }
        } else {
            if (player.stateListener != null) {
                player.stateListener.onPause();
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // This check runs before the switch, so the preview is hidden whenever the player is ready
        // with play requested.
        if (state == Player.STATE_READY) {

            if (player.player.getPlayWhenReady()) {
                if (player.previewTimeBar != null) {
                    player.previewTimeBar.hidePreview();
                }
            }
        }
        switch (state) {
            case Player.STATE_IDLE:
                if (player.stateListener != null) {
                    player.stateListener.onIdle();
                }
                break;
            case Player.STATE_BUFFERING:
                if (player.playerView != null) {
                    player.playerView.hideController();
                }
                if (player.stateListener != null) {
                    player.stateListener.onBuffering();
                }
                break;
            case Player.STATE_READY:
                // With controls locked, READY leaves both control views as they are.
                if (!player.controlsLocked) {
                    if (player.controlsView != null) {
                        player.controlsView.setVisibility(View.VISIBLE);
                    }
                    if (player.extraControlsView != null) {
                        player.extraControlsView.setVisibility(View.VISIBLE);
                    }
                }
                if (player.errorLayout != null) {
                    player.errorLayout.setVisibility(View.GONE);
                }
                if (player.stateListener != null) {
                    player.stateListener.onReady();
                    // onStart fires on any READY at position 0 or earlier with play requested,
                    // which includes seeking back to the start, not only the first play.
                    if (player.player != null && player.player.getCurrentPosition() <= 0L
                            && player.player.getPlayWhenReady()) {
                        player.stateListener.onStart();
                    }
                }
                player.setTargetPositionForPlaynextButtonToShow(10);
                // Clearing the counter here gives each later failure the full set of retries in
                // PlaybackErrorMessageProvider.
                player.errorRetryCount = 0;
                break;
            case Player.STATE_ENDED:
                if (player.controlsView != null) {
                    player.controlsView.setVisibility(View.GONE);
                }
                if (player.extraControlsView != null) {
                    player.extraControlsView.setVisibility(View.GONE);
                }
                if (player.stateListener != null) {
                    player.stateListener.onEnded();
                }
                if (player.mediaAnalytics != null) {
                    player.mediaAnalytics.onComplete();
                }
                // Stop the progress updates until playback resumes
                if (player.progressHandler != null) {
                    // Without a handler the flag stays as it was, so no restart follows.
                    player.progressPending = true;
                    player.progressHandler.removeCallbacks(player.progressRunnable);
                }
                break;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Only falling behind the live window is handled. Seeking to the default position before
        // prepare makes the reload start there instead of at the old position. Other error codes
        // do nothing here.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            player.player.seekToDefaultPosition();
            player.player.prepare();
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // This is a reference comparison, so only the very same Tracks object is skipped; an equal
        // but new instance runs all the checks again.
        if (tracks == player.currentTracks) {
            return;
        }
        // isTypeSupported is also false when the media has no track of that type, so an item
        // without video reports the unsupported video message.
        if (!tracks.isTypeSupported(C.TRACK_TYPE_VIDEO)) {
            try {
                if (player.errorListener != null && player.playerView != null) {
                    player.errorListener.onBplayerError(player.playerView.getContext()
                            .getString(R.string.error_unsupported_video));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!tracks.isTypeSupported(C.TRACK_TYPE_AUDIO)) {
            try {
                if (player.errorListener != null && player.playerView != null) {
                    player.errorListener.onBplayerError(player.playerView.getContext()
                            .getString(R.string.error_unsupported_audio));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stored after the checks, so a repeat of this same object returns at the top.
        player.currentTracks = tracks;
        player.applyLowestQualityTrack();
    }
}
