package app.player.internal;

import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController;
import com.mirevio.bongoplayerlib.ads.CreativesItem;

/**
 * Non-linear ad asset callback. It formats its arguments and changes no player state.
 */
public final class NonLinearAdsListener implements BongoAmpAdsController.DogAdsAssetListener {
    public NonLinearAdsListener() {
    }

    @Override
    public final void onAdsAssetShowing(boolean isResourceReady, CreativesItem creativesItem) {
        StringBuilder message = new StringBuilder("onNonLinearAdsShowSuccess() called with: isResourceReady = [").append(isResourceReady).append("], creativesItem = [").append(creativesItem).append("]");
    }
}
