/*
 * Runs on the player's progress handler and reports the position to the ads controller and the
 * state listener. Every fifth run it also pushes byte totals to analytics, and it shows the
 * next-content view once the target position is reached. After each run it posts the player's
 * progressRunnable again with a one-second delay, so the cycle goes on for as long as that
 * runnable stays posted.
 */
package app.player.internal;

import android.view.View;

import com.mirevio.bongoplayerlib.BongoPlayer;

import stats.PlaybackClock;
import stats.PlaybackGlobals;

public final class ProgressTicker implements Runnable {

    public final BongoPlayer player;

    public ProgressTicker(BongoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        long playerPosition = player.getCurrentPosition();
        player.progressTick += 1000;
        if (player.ampAdsController != null) {
            // Live streams report the tick counter, which grows by 1000 on each run, instead of
            // the player position.
            if (player.isLive) {
                player.ampAdsController.onContentProgress(player.progressTick);
            } else {
                player.ampAdsController.onContentProgress(playerPosition);
            }
        }
        if (player.stateListener != null) {
            player.stateListener.onProgress(playerPosition);
        }
        // Every fifth tick, report the bytes counted so far.
        if (++player.byteReportTicks >= 5) {
            player.byteReportTicks = 0;
            if (player.mediaAnalytics != null) {
                if (player.totalBytesMetre == 2) {
                    player.mediaAnalytics.setTotalBytes(PlaybackGlobals.getTotalBytes());
                } else if (player.totalBytesMetre == 1) {
                    player.mediaAnalytics.setTotalBytes(PlaybackClock.totalBytesLoaded);
                }
            }
        }
        // The position is divided by 1000 before the comparison, so 95,400 becomes 95 and reaches
        // a target of 95; a target of -1 turns the check off.
        long adjustedPosition = playerPosition / 1000;
        if (adjustedPosition >= BongoPlayer.targetNextPosition && BongoPlayer.targetNextPosition != -1) {
            player.updateNextContentVisibility(View.VISIBLE);
        }
        player.progressHandler.postDelayed(player.progressRunnable, 1000);
    }
}
