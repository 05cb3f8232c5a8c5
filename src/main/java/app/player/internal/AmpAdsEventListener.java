package app.player.internal;

import com.mirevio.bongoplayerlib.ads.AmpAdsTagRes;
import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController;
import com.mirevio.bongoplayerlib.ads.CreativesItem;

/**
 * Callbacks for AMP ad clicks, failures and impressions. Each formats its arguments and touches no
 * player state, so these events have no effect on playback.
 */
public final class AmpAdsEventListener implements BongoAmpAdsController.BongoAmpAdsEventListener {
    public AmpAdsEventListener() {
    }

    @Override
    public final void onAmpAdsClick(AmpAdsTagRes ampAdsTagRes, CreativesItem creativesItem) {
        StringBuilder message = new StringBuilder("onAmpAdsClick() called with: adsTag = [").append(ampAdsTagRes).append("], creativesItem = [").append(creativesItem).append("]");
    }

    @Override
    public final void onAmpAdsFailed(String msg) {
        StringBuilder message = new StringBuilder("onAmpAdsFailed() called with: msg = [").append(msg).append("]");
    }

    @Override
    public final void onAmpAdsImpression(AmpAdsTagRes ampAdsTagRes, CreativesItem creativesItem) {
        StringBuilder message = new StringBuilder("onAmpAdsImpression() called with: adsTag = [").append(ampAdsTagRes).append("], creativesItem = [").append(creativesItem).append("]");
    }
}
