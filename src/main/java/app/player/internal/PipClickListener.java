/*
 * Passes a click to the player's options listener as a picture-in-picture request. The listener is
 * read at click time, so one set after this object is built is used, and a null listener skips the
 * call.
 */
package app.player.internal;

import android.view.View;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;

public final class PipClickListener implements View.OnClickListener {
    public final BongoPlayer player;

    public PipClickListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    @Override
    public final void onClick(View view) {
        OptionsListener optionsListener = this.player.optionsListener;
        if (optionsListener != null) {
            optionsListener.onClickPip();
        }
    }
}
