/*
 * Passes each IMA ad event first to the ImaAdapter superclass, then to the player's state
 * listener, then to the AMP ads controller. Either of the last two is skipped when it is null.
 * Because the superclass runs first, it sees every event before the app's listeners, and both of
 * those are read from the player on each event.
 */
package app.player.internal;

import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BplayerEventListener.StateListener;
import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.npaw.ima.ImaAdapter;

public final class ImaEventListener extends ImaAdapter {
    public final BongoPlayer player;

    public ImaEventListener(BongoPlayer bongoPlayer) {
        this.player = bongoPlayer;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        super.onAdEvent(adEvent);
        StateListener stateListener = player.stateListener;
        if (stateListener != null) {
            stateListener.onAdEvent(adEvent);
        }
        BongoAmpAdsController bongoAmpAdsController = player.ampAdsController;
        if (bongoAmpAdsController != null) {
            bongoAmpAdsController.onImaAdEvent(adEvent);
        }
    }
}
