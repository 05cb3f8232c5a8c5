package app.player.internal;

import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController;
import com.mirevio.bongoplayerlib.ads.CreativesItem;

/**
 * Non-linear ad asset callback. It changes no player state.
 */
public final class NonLinearAdsListener implements BongoAmpAdsController.DogAdsAssetListener {
    public NonLinearAdsListener() {
    }

    @Override
    public final void onAdsAssetShowing(boolean isResourceReady, CreativesItem creativesItem) {
    }
}
