/*
 * Shows a download-expiry notification built from the alarm intent's title, body and id, and
 * tapping it opens MyDownloadActivity. When the intent carries an id, the notification is shown
 * only if a stored download entry still maps to that id. A reminder for a download removed after
 * scheduling therefore never appears.
 */
package com.veltevia.bioscope.utils.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltevia.bioscope.offline.my_download.DownloadHelper;
import com.veltevia.bioscope.offline.my_download.MyDownloadActivity;
import com.veltevia.bioscope.persistent_data.DatabaseHolder;
import com.veltevia.bioscope.persistent_data.entity.DownloadEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * This receiver handles download expiry related notification.
 */

public class DownloadExpiryReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }

        if (intent == null) {
            return;
        }

        String notificationTitle = intent.getStringExtra("downloadExpiryNotificationTitle");
        String notificationBody = intent.getStringExtra("downloadExpiryNotificationBody");
        // -1 marks a missing id; in that case the database check below is skipped and the
        // notification is built with id -1.
        int notificationId = intent.getIntExtra("downloadExpiryNotificationId", -1);

        if (notificationId != -1) {
            List<DownloadEntry> entries = DatabaseHolder.getInstance().getAppDb().downloadEntryDao().getAll();

            // Each entry's id comes from DownloadHelper.fromEntry(entry).getNotificationId(), so
            // it has to match the id put into the alarm intent when the reminder was scheduled.
            List<Integer> downloadedAssetIds = new ArrayList<>();
            for (DownloadEntry entry : entries) {
                downloadedAssetIds.add(DownloadHelper.fromEntry(entry).getNotificationId());
            }

            // With no stored downloads nothing can match, so it stops early.
            if (downloadedAssetIds.size() == 0) {
                return;
            }

            // Example: alarm id 42 with stored entries giving [17, 42] is shown; with entries
            // giving only [17] it is dropped.
            if (!downloadedAssetIds.contains(notificationId)) {
                return;
            }
        }

        NotificationData notificationData = new NotificationData(notificationId, notificationTitle, notificationBody);

        Intent notificationIntent = new Intent(context, MyDownloadActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing MyDownloadActivity on the back stack and
        // clears the activities above it instead of stacking a new copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT gives all expiry notifications one shared
        // PendingIntent; this intent carries no extras, so sharing it loses nothing.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationHelper.showDownloadExpiryNotification(context, notificationData, pendingIntent);
    }

}
