package app.player.internal;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BplayerEventListener.VideoQualityChangeListener;

/**
 * Takes the quality row picked in the quality sheet to the player.
 */
public final class BottomSheetCallback {
    public final BongoPlayer player;

    public BottomSheetCallback(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    /** Limits the video tracks to the picked height ("auto": no limit), then tells the quality listener. */
    public final void onClickBottomSheetItem(String item) {
        int maxHeight = "auto".equals(item) ? Integer.MAX_VALUE : Integer.parseInt(item.replace("p", ""));
        player.trackSelector.setParameters(player.trackSelector.buildUponParameters().setMaxVideoSize(Integer.MAX_VALUE, maxHeight));
        VideoQualityChangeListener listener = player.videoQualityChangeListener;
        if (listener != null) {
            listener.onSelectedQuality(item);
        }
    }
}
