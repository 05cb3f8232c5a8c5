/*
 * Builds, schedules and posts the app's local notifications. scheduleContentReminder sets an exact
 * wake-up alarm whose broadcast reaches ContentStartReminderReceiver, which calls
 * showBigTextNotificationWithUniqueId to post the reminder on the shared channel. On Android 8.0
 * and later, createDefaultChannel must create that channel before anything is posted to it. The
 * big-text and big-picture show methods post instead to a channel they create themselves, always
 * under id 0, so each such post replaces the last one. createNotification only builds a
 * Notification for the caller to post.
 */
package com.veltevia.ottandroidbuildvariant.utils.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.home.persistent_data.model.ReminderNotificationData;
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils;

import java.util.concurrent.TimeUnit;

public class NotificationUtils {

    /**
     * Read by createDefaultChannel at call time, so a value assigned before that call becomes the
     * channel's user-visible name; channelDescription likewise becomes its description.
     */
    public static String channelName = "CHANNEL_NAME";
    public static String channelDescription = "CHANNEL_DESC";

    /**
     * Builds but does not post a plain notification on the shared channel; the caller picks the id
     * and makes the NotificationManager call.
     */
    public static Notification createNotification(
            Context context, String notificationTitle, String notificationMessage, int icon, PendingIntent pi) {

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "CHANNEL_BIOSCOPE")
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationMessage)
                        .setSmallIcon(icon)
                        .setContentIntent(pi);

        return notificationBuilder.build();
    }

    /**
     * Calling it again with an existing id only updates that channel's name and description, so
     * repeating it does not create duplicates.
     */
    public static void createDefaultChannel(
            Context context) {
        createNotificationChannel(context, "CHANNEL_BIOSCOPE", channelName, channelDescription);
    }

    /**
     * Does nothing below Android 8.0, where notifications have no channels; every channel made
     * here gets IMPORTANCE_DEFAULT.
     */
    public static void createNotificationChannel(
            Context context, String channelId, String channelName, String channelDescription) {
        // Check if the device version is Android 8.0 or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Get the NotificationManager instance
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Create the notification channel
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            if (channelDescription != null) {
                channel.setDescription(channelDescription);
            }
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Schedules one reminder alarm for data's content, returning early on a null context,
     * resources or data. data.getBongoId() must be non-null, because its hashCode becomes the
     * alarm's request code. The title and body are resolved now and travel in the broadcast, so
     * the receiver only copies them.
     */
    public static void scheduleContentReminder(
            Context context,
            ReminderNotificationData data) {
        if (context == null) return;

        Resources resources = context.getResources();
        if (resources == null) return;

        if (data == null) return;

        Intent intent = new Intent(context, ContentStartReminderReceiver.class);

        intent.putExtra("bongoId", data.getBongoId());
        intent.putExtra("isPremium", data.isPremium());
        String contentType = data.getContentType();
        intent.putExtra("contentType", contentType);
        String title;
        String message;

        boolean isLiveTvReminder = TextUtils.equals(contentType, "live_tv");

        // Calculate the trigger time
        long notificationTimestamp = data.getPublishTimeInMillis();
        // scheduledTimestamp keeps the original publish time for both expiry tests below, while
        // notificationTimestamp becomes the alarm time.
        long scheduledTimestamp = notificationTimestamp;
        long currentTimestamp = DateTimeUtils.getCurrentTimeInMillis();

        // Worked numbers: publish 1,000,000 ms and now 1,200,000 ms gives an alarm at 1,205,000 ms
        // with the expired wording. For live TV with now at 200,000 ms, the alarm is at 400,000
        // ms, ten minutes early. Other content with a future publish time fires at exactly
        // 1,000,000 ms. A publish time equal to now counts as not yet past.
        if (currentTimestamp > scheduledTimestamp) {
            notificationTimestamp = currentTimestamp + TimeUnit.SECONDS.toMillis(5);
        } else if (isLiveTvReminder) {
            // If a live programme starts less than ten minutes from now, this trigger falls in the
            // past and AlarmManager delivers it at once.
            notificationTimestamp -= TimeUnit.MINUTES.toMillis(10);
        }


        if (isLiveTvReminder) {
            if (currentTimestamp > scheduledTimestamp) {
                title = context.getResources().getString(R.string.expired_live_tv_program_reminder_notification_title);
                message = context.getResources().getString(
                        R.string.expired_live_tv_program_reminder_notification_message,
                        data.getTitle());
            } else {
                title = context.getResources().getString(R.string.live_tv_program_reminder_notification_title);
                message = context.getResources().getString(
                        R.string.live_tv_program_reminder_notification_message,
                        data.getTitle());
            }
        } else {
            // Content other than live TV gets this expired wording whether or not its publish time
            // has passed.
            title = context.getResources().getString(R.string.expired_vod_content_reminder_notification_title);
            message = context.getResources().getString(
                    R.string.expired_vod_content_reminder_notification_message,
                    data.getTitle());
        }

        // These keys, with the ones above, are exactly the names
        // ContentStartReminderReceiver.onReceive reads back.
        intent.putExtra("placardNotificationTitle", title);
        intent.putExtra("placardNotificationBody", message);
        if (isLiveTvReminder) {
            intent.putExtra("channelSlug", data.getChannelSlug());
        }

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the title's, so each title keeps its own alarm and scheduling
            // the same title again replaces its earlier one.
            pendingIntent = PendingIntent.getBroadcast(context, data.getBongoId().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, data.getBongoId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Check if the device version is Android M or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RTC_WAKEUP takes a wall-clock time in milliseconds and wakes the device;
            // setExactAndAllowWhileIdle also fires during Doze, which plain setExact does not.
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    notificationTimestamp,
                    pendingIntent);
        } else {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    notificationTimestamp,
                    pendingIntent);
        }
    }

    /**
     * Posts a big-text notification on the notify_001 channel, or nothing if the bundle, title or
     * body is null. On Android 8.0 and later the channel is created again on each call. The fixed
     * id 0 means this replaces whatever this method or showBigPictureNotification showed last.
     */
    public static void showBigTextNotificationOnChannel(
            Context context, NotBundle bundle, PendingIntent pendingIntent) {
        if (bundle == null) return;
        if (bundle.getTitle() == null) return;
        if (bundle.getBody() == null) return;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), "notify_001");
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        bigTextStyle.setBigContentTitle(bundle.getTitle());
        bigTextStyle.bigText(bundle.getBody());

        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }
        notificationBuilder.setSmallIcon(R.drawable.test_ic_notification);
        notificationBuilder.setContentTitle(bundle.getTitle());
        notificationBuilder.setContentText(bundle.getBody());

        // PRIORITY_MAX only takes effect up to Android 7.1; from 8.0 the channel's
        // IMPORTANCE_DEFAULT decides how the notification appears.
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.dk_primary));
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // check if the Android SDK version is >= Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notify_001";
            String channelName = "Main Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, importance);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Same flow and id-0 replacement as showBigTextNotificationOnChannel, but expanded it shows
     * bitmap with the body as summary text, while collapsed it shows title and body.
     */
    public static void showBigPictureNotification(
            Context context, NotBundle bundle, PendingIntent pendingIntent, Bitmap bitmap) {
        if (bundle == null) return;
        if (bundle.getTitle() == null) return;
        if (bundle.getBody() == null) return;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), "notify_001");
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();


        bigPictureStyle.setBigContentTitle(bundle.getTitle());
        bigPictureStyle.setSummaryText(bundle.getBody());
        bigPictureStyle.bigPicture(bitmap);

        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }
        notificationBuilder.setSmallIcon(R.drawable.test_ic_notification);
        notificationBuilder.setContentTitle(bundle.getTitle());
        notificationBuilder.setContentText(bundle.getBody());

        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setStyle(bigPictureStyle);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.dk_primary));
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // check if the Android SDK version is >= Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notify_001";
            String channelName = "Main Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, importance);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Posts a reminder on the shared channel, which this method does not create; on Android 8.0
     * and later createDefaultChannel must have run first, or the notification is not shown.
     */
    public static void showBigTextNotificationWithUniqueId(
            Context context, NotBundle bundle, PendingIntent pendingIntent) {
        if (context == null) return;
        if (bundle == null) return;
        if (bundle.getTitle() == null) return;
        if (bundle.getBody() == null) return;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), "CHANNEL_BIOSCOPE");
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        bigTextStyle.setBigContentTitle(bundle.getTitle());
        bigTextStyle.bigText(bundle.getBody());

        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
        notificationBuilder.setContentTitle(bundle.getTitle());
        notificationBuilder.setContentText(bundle.getBody());

        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast keeps the low 32 bits of the current millis, so posts made at different
        // milliseconds get different ids and stack instead of replacing each other; a negative id
        // is accepted.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

}
