/*
 * Toggles the fullscreen flag on the shared BongoPlayer, then asks the activity for the matching
 * orientation and tells the options listener the new state. Both receivers read the flag after the
 * flip, so they see the same value. A null activity skips only the orientation request, and the
 * listener is still told.
 */
package app.player.internal;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;

public final class FullScreenClickListener implements View.OnClickListener {
    public final BongoPlayer player;

    public FullScreenClickListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    @Override
    public final void onClick(View view) {
        // fullScreen is flipped first, then used as the new state. true requests
        // orientation 0 (landscape) and false requests 7 (sensor portrait).
        player.fullScreen = !player.fullScreen;
        Activity activity = player.activity;
        if (activity != null) {
            activity.setRequestedOrientation(player.fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        OptionsListener optionsListener = player.optionsListener;
        if (optionsListener != null) {
            optionsListener.onClickExpandOption(player.fullScreen);
        }
    }
}
