/*
 * Implemented by the Application so download code can reach the shared PlayerHelper and report a
 * download's status.
 */
package com.mirevio.bongoplayerlib.offline_download;

import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.google.android.exoplayer2.offline.Download;

public interface BplayerOfflineDownloadHelper {
    void onOfflineDownloadStatusChanged(Download download);

    PlayerHelper getPlayerHelper();
}
