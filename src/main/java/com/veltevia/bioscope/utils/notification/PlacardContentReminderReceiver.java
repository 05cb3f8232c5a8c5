/*
 * Turns a placard alarm into a notification that opens SplashActivity. It copies the content id,
 * content type and premium flag from the alarm intent, plus the channel slug when the type is
 * "Live Video". The request code comes from the content id, so notifications for different
 * contents keep separate extras.
 */
package com.veltevia.bioscope.utils.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.veltevia.bioscope.splash.view.SplashActivity;

/**
 * This receiver handles placard content related notification.
 */

public class PlacardContentReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }

        if (intent == null) {
            return;
        }

        String notificationTitle = intent.getStringExtra("placardNotificationTitle");
        String notificationBody = intent.getStringExtra("placardNotificationBody");
        // Uses the two-argument NotificationData constructor, so no notification id is passed
        // here, unlike the download-expiry path.
        NotificationData notificationData = new NotificationData(notificationTitle, notificationBody);

        String videoId = intent.getStringExtra("bongoId");
        String contentType = intent.getStringExtra("contentType");
        // A missing isPremium extra reads as false.
        boolean isPremium = intent.getBooleanExtra("isPremium", false);

        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null videoId is copied as null; String.valueOf then turns it into "null" for the
        // request code, so all alarms without an id share one PendingIntent.
        notificationIntent.putExtra("bongoId", videoId);
        notificationIntent.putExtra("contentType", contentType);
        notificationIntent.putExtra("isPremium", isPremium);
        // TextUtils.equals accepts null, so a missing contentType simply skips the channel slug.
        if (TextUtils.equals(contentType, "Live Video")) {
            String channelSlug = intent.getStringExtra("channelSlug");
            notificationIntent.putExtra("channelSlug", channelSlug);
        }

        // The request code is derived from the content id, so each content keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, String.valueOf(videoId).hashCode(),
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // NotificationHelper shows the notification; this receiver only supplies its text and the
        // tap action.
        NotificationHelper.showPlacardNotification(context, notificationData, pendingIntent);
    }

}
