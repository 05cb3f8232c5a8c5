/*
 * Reacts to the Cast media channel result for a playback-rate request by updating the player's
 * rate and then flushing its listener events.
 */
package com.mirevio.bongoplayerlib.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

public final class PlaybackRateCallback
  implements ResultCallback<RemoteMediaClient.MediaChannelResult>
{
  public final CastPlayer player;
  
  public PlaybackRateCallback(CastPlayer player)
  {
    this.player = player;
  }
  
  @Override
  public final void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult)
  {
    // When the player has no remote media client, nothing is updated or flushed.
    if (player.remoteMediaClient != null)
    {
      player.updatePlaybackRateAndNotifyIfChanged(this);
      // Events are flushed only after the rate update call, inside the same client check.
      player.listeners.flushEvents();
    }
  }
}
