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
        BongoPlayer bongoPlayer = this.player;
        // Skips when no ExoPlayer is attached. The target is not clamped here; for example, 3000 -
        // 10000 gives -7000.
        if (bongoPlayer.player != null) {
            bongoPlayer.player.seekTo(bongoPlayer.player.getCurrentPosition() - bongoPlayer.seekBackMs);
        }
    }
}
