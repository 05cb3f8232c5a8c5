/*
 * Turns a fired reminder alarm into a visible notification: onReceive reads the title, body and
 * content extras that NotificationUtils.scheduleContentReminder put into the broadcast. It then
 * builds a SplashActivity intent that carries the content id, type, premium flag and, for live TV
 * only, the channel slug. That intent is wrapped in a PendingIntent, and
 * NotificationUtils.showBigTextNotificationWithUniqueId uses it as the tap action. The extra keys
 * must match the scheduler's, or the values arrive as null or false.
 */
package com.veltevia.ottandroidbuildvariant.utils.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;

import java.util.Objects;

public class ContentStartReminderReceiver extends BroadcastReceiver {
    public ContentStartReminderReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) return;
        if (intent == null) return;

        String title = intent.getStringExtra("placardNotificationTitle");
        String message = intent.getStringExtra("placardNotificationBody");
        NotBundle notBundle = new NotBundle(
                title,
                message
        );

        String bongoId = intent.getStringExtra("bongoId");
        String contentType = intent.getStringExtra("contentType");
        boolean isPremium = intent.getBooleanExtra("isPremium", false);

        Intent splashIntent = new Intent(context, SplashActivity.class);

        // If a SplashActivity is already in the task, the activities above it are cleared and it
        // receives this intent instead of a new copy starting.
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        splashIntent.putExtra("bongoId", bongoId);
        splashIntent.putExtra("contentType", contentType);
        splashIntent.putExtra("isPremium",isPremium);
        if(TextUtils.equals(contentType, "live_tv")) {
            String channelSlug = intent.getStringExtra("channelSlug");
            splashIntent.putExtra("channelSlug", channelSlug);
        }

        PendingIntent pendingIntent;
        // Objects.hashCode gives 0 for a null bongoId, so reminders without an id share one
        // request code; FLAG_UPDATE_CURRENT then overwrites the extras of the earlier
        // PendingIntent. FLAG_IMMUTABLE only exists from API 23, hence the split.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the title's, so each reminder's notification opens its own title.
            pendingIntent = PendingIntent.getActivity(context, Objects.hashCode(bongoId), splashIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, Objects.hashCode(bongoId), splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationUtils.showBigTextNotificationWithUniqueId(
                context, notBundle, pendingIntent);
    }
}
