/*
 * Pauses playback while the user drags the preview bar and resumes it afterwards only if it was
 * set to play when the drag began. playingBeforeScrub carries that state from the start of the
 * drag to its end.
 */
package app.player.internal;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.github.rubensousa.previewseekbar.PreviewBar;

public final class ScrubPlaybackController implements PreviewBar.OnScrubListener {

    public final BongoPlayer player;

    public ScrubPlaybackController(BongoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onScrubMove(PreviewBar previewBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onScrubStart(PreviewBar previewBar) {
        if (player.player != null) {
            player.playingBeforeScrub = player.player.getPlayWhenReady();
            player.player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onScrubStop(PreviewBar previewBar) {
        // If scrubbing started while paused, playback stays paused after the drag.
        if (player.player != null && player.playingBeforeScrub) {
            player.player.setPlayWhenReady(true);
        }
    }
}
