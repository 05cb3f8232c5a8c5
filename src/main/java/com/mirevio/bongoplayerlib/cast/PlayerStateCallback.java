/*
 * Reacts to the Cast media channel result for a player-state request by updating the player's
 * state and then flushing its listener events.
 */
package com.mirevio.bongoplayerlib.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

public final class PlayerStateCallback
  implements ResultCallback<RemoteMediaClient.MediaChannelResult>
{
  public final CastPlayer player;
  
  public PlayerStateCallback(CastPlayer player)
  {
    this.player = player;
  }
  
  @Override
  public final void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult)
  {
    // With a null remote media client the callback does nothing.
    if (player.remoteMediaClient != null)
    {
      player.updatePlayerStateAndNotifyIfChanged(this);
      // The flush comes after the state update, so it runs once per result.
      player.listeners.flushEvents();
    }
  }
}
