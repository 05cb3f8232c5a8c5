/*
 * Contract between a cast presenter and the screen it drives: the presenter loads items and
 * reports cast state, while the view supplies context, the route button, players, DRM values and
 * the CastItem used to build cast metadata.
 */
package com.veltevia.ottandroidbuildvariant.chrome_cast;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

import com.veltevia.ottandroidbuildvariant.chrome_cast.model.CastItem;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.mirevio.bongoplayerlib.model.PlayListItem;

public interface CastContract {

  interface CastPresenter {

    boolean isCastConnected();

    void loadItem(PlayListItem item);

    void clear();
  }

  interface CastView {

    void onNoCastDevices();

    void onCastDevicesAvailable();

    void onCastSessionAvailable();

    void onCastSessionUnavailable();

    Context getContext();

    MediaRouteButton getMediaRouteButton();

    BongoPlayer getPlayer();

    BongoPlayerView getPlayerView2();

    /**
     * Decides whether the license URL and token are sent with on-demand items.
     */
    boolean isDrmEnabled();

    String getDrmToken();

    String getLicenseUrl();

    CastItem getCastItem();
  }
}
