/*
 * Turns the progress broadcasts sent by BplayerDownloadService back into typed values and passes
 * them to downloadProgress, which a subclass overrides to react. Because the sender uses
 * LocalBroadcastManager, an instance only hears these when registered through it.
 */
package com.mirevio.bongoplayerlib.offline_download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BplayerOfflineBroadcastReceiver extends BroadcastReceiver {

    public void downloadProgress(int downloadState, String contentId, float progressPercent, long progressDownloaded) {
        // Has no visible effect unless a subclass overrides it.
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Absent keys read as Bundle defaults (null id, 0 for the numbers); an intent with no
        // extras throws NullPointerException, which is printed and otherwise ignored like any
        // other exception here.
        try {
            String id = intent.getExtras().getString("key_download_request_id");
            float progressPercent = intent.getExtras().getFloat("progress_percent");
            long progressDownloaded = intent.getExtras().getLong("progress_file_size");
            int downloadState = intent.getExtras().getInt("download_state");
            // The state is passed first and the id second, unlike the order of the extras.
            this.downloadProgress(downloadState, id, progressPercent, progressDownloaded);
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }
}
