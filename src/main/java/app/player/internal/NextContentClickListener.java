/*
 * Hides the next-content view on the BongoPlayer and then asks the options listener to play the
 * next item. With no listener set, the view is still hidden and nothing else happens here.
 */
package app.player.internal;

import android.view.View;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;

public final class NextContentClickListener implements View.OnClickListener {
    public final BongoPlayer player;

    public NextContentClickListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    @Override
    public final void onClick(View view) {
        // The next-content view is hidden before the listener starts the next item.
        player.updateNextContentVisibility(View.GONE);
        OptionsListener optionsListener = player.optionsListener;
        if (optionsListener != null) {
            optionsListener.onClickPlayNext();
        }
    }
}
