package app.player.internal;

import com.mirevio.bongoplayerlib.ads.AmpAdsTagRes;
import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController;
import com.mirevio.bongoplayerlib.ads.CreativesItem;

/**
 * Callbacks for AMP ad clicks, failures and impressions. None touches player state, so these events
 * have no effect on playback.
 */
public final class AmpAdsEventListener implements BongoAmpAdsController.BongoAmpAdsEventListener {
    public AmpAdsEventListener() {
    }

    @Override
    public final void onAmpAdsClick(AmpAdsTagRes ampAdsTagRes, CreativesItem creativesItem) {
    }

    @Override
    public final void onAmpAdsFailed(String msg) {
    }

    @Override
    public final void onAmpAdsImpression(AmpAdsTagRes ampAdsTagRes, CreativesItem creativesItem) {
    }
}
