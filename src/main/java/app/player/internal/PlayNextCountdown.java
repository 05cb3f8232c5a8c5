/*
 * Runs a ten-second countdown, ticking each second, that shows the remaining whole seconds in the
 * play-next text. When it expires, it clears that text, hides the next-content view and triggers
 * play-next on the options listener.
 */
package app.player.internal;

import android.os.CountDownTimer;
import android.view.View;

import com.mirevio.bongoplayerlib.BongoPlayer;

public final class PlayNextCountdown extends CountDownTimer {

    public final BongoPlayer player;

    public PlayNextCountdown(BongoPlayer player) {
        super(10000, 1000);
        this.player = player;
    }

    @Override
    public final void onFinish() {
        if (player.playNextText != null) {
            player.playNextText.setText("");
        }
        player.updateNextContentVisibility(View.GONE);
        if (player.optionsListener != null) {
            player.optionsListener.onClickPlayNext();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (player.playNextText != null) {
            // Integer division drops the remainder, so 9,999 ms left shows as 9.
            String millisToText = "" + millisUntilFinished / 1000;
            player.playNextText.setText(millisToText);
        }
    }
}
