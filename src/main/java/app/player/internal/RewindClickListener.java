/*
 * Seeks back by player.seekBackMs from the current position, but only once the ExoPlayer exists.
 * At 5000 with a step of 10000, seekTo receives -5000 as computed here.
 */
package app.player.internal;

import android.view.View;

import com.mirevio.bongoplayerlib.BongoPlayer;

public final class RewindClickListener implements View.OnClickListener {
    public final BongoPlayer player;

    public RewindClickListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    @Override
    public final void onClick(View view) {
        if (player.player != null) {
            player.player.seekTo(player.player.getCurrentPosition() - player.seekBackMs);
        }
    }
}
