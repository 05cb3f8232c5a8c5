/*
 * After the device finishes booting, schedules a reminder again for each download entry and each
 * placard entry stored in the app database, which it gets from the shared DatabaseHolder instance.
 * Intents with any other action are ignored.
 */
package com.veltevia.bioscope.utils.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltevia.bioscope.persistent_data.AppDb;
import com.veltevia.bioscope.persistent_data.DatabaseHolder;
import com.veltevia.bioscope.persistent_data.entity.DownloadEntry;
import com.veltevia.bioscope.persistent_data.entity.PlacardEntry;

public class BootAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a null action returns here instead of throwing.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }

        AppDb appDb = DatabaseHolder.getInstance().getAppDb();

        // Each row returned by getAll is passed to the matching NotificationHelper scheduler in
        // turn, downloads first, then placards.
        for (DownloadEntry downloadEntry : appDb.downloadEntryDao().getAll()) {
            NotificationHelper.scheduleDownloadReminder(context, downloadEntry);
        }

        for (PlacardEntry placardEntry : appDb.placardEntryDao().getAll()) {
            NotificationHelper.schedulePlacardReminder(context, placardEntry);
        }
    }

}
