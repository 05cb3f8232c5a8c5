/*
 * Hides the player's error overlay on click by setting it to GONE. The overlay is read from the
 * BongoPlayer at click time and is not stored in this listener.
 */
package app.player.internal;

import android.view.View;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.google.android.exoplayer2.ExoPlayer;

public final class ErrorOverlayClickListener implements View.OnClickListener {
    public final BongoPlayer player;

    public ErrorOverlayClickListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    @Override
    public final void onClick(View view) {
        player.errorOverlay.setVisibility(View.GONE);
        ExoPlayer exoPlayer = player.player;
    }
}
