/*
 * Reacts to the Cast media channel result for a repeat-mode request by updating the player's
 * repeat mode and then flushing its listener events.
 */
package com.mirevio.bongoplayerlib.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

public final class RepeatModeCallback
  implements ResultCallback<RemoteMediaClient.MediaChannelResult>
{
  public final CastPlayer player;
  
  public RepeatModeCallback(CastPlayer player)
  {
    this.player = player;
  }
  
  @Override
  public final void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult)
  {
    // Nothing runs unless a remote media client is present.
    if (player.remoteMediaClient != null)
    {
      player.updateRepeatModeAndNotifyIfChanged(this);
      // The flush follows the repeat-mode update within the same check.
      player.listeners.flushEvents();
    }
  }
}
