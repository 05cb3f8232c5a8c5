/*
 * When a dialog is dismissed, reapplies the player's full-screen mode, turning full screen on only
 * when fullScreenState equals 1.
 */
package app.player.internal;

import android.content.DialogInterface;

import com.mirevio.bongoplayerlib.BongoPlayer;

public final class DialogDismissResumer implements DialogInterface.OnDismissListener {

    public final BongoPlayer player;

    public DialogDismissResumer(BongoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        player.setFullScreenMode(player.fullScreenState == 1);
    }
}
