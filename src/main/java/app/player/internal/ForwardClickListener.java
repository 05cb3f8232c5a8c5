/*
 * Seeks forward by player.seekForwardMs from the current position, but only once the ExoPlayer
 * exists. For example, 30000 plus 10000 seeks to 40000. A click made earlier does nothing.
 */
package app.player.internal;

import android.view.View;

import com.mirevio.bongoplayerlib.BongoPlayer;

public final class ForwardClickListener implements View.OnClickListener {
    public final BongoPlayer player;

    public ForwardClickListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    @Override
    public final void onClick(View view) {
        if (player.player != null) {
            player.player.seekTo(player.player.getCurrentPosition() + player.seekForwardMs);
        }
    }
}
