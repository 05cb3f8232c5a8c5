/*
 * Finishes one Cast seek: it logs unexpected status codes, counts down the player's pending seeks,
 * and applies the pending window once none remain.
 */
package com.mirevio.bongoplayerlib.cast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

public final class SeekResultCallback
  implements ResultCallback<RemoteMediaClient.MediaChannelResult>
{
  public final CastPlayer player;
  
  public SeekResultCallback(CastPlayer player) {
    this.player = player;
  }

  public SeekResultCallback(CastPlayer player, int b) {
    this(player);
  }

  public final void handleSeekResult(RemoteMediaClient.MediaChannelResult mediaChannelResult)
  {
    int i = mediaChannelResult.getStatus().getStatusCode();
    // Codes 0 and 2103 are not logged, and any other code is logged at debug level with its
    // StatusCodeMessages text. The count drops either way.
    if ((i != 0) && (i != 2103))
    {
      StringBuilder sb = new StringBuilder("Seek failed. Error code ");
      sb.append(i);
      sb.append(": ");
      sb.append(StatusCodeMessages.getStatusMessage(i));
      Log.d("CastPlayer", sb.toString());
    }

    int pendingSeekCount = player.pendingSeekCount;
    --pendingSeekCount;
    player.pendingSeekCount = pendingSeekCount;
    // Only the last outstanding result applies the window: with two seeks pending, the first
    // result moves the count from 2 to 1 and changes nothing.
    if (pendingSeekCount == 0) {
      // The pending window becomes current and the markers go back to -1 and unset.
      player.currentWindowIndex = player.pendingSeekWindowIndex;
      player.pendingSeekWindowIndex = -1;
      player.pendingSeekPositionMs = C.TIME_UNSET;
    }
  }

  @Override
  public final void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
    handleSeekResult(mediaChannelResult);
  }
}
