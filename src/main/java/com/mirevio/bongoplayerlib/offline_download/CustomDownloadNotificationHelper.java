/*
 * Builds download notifications with a single reused NotificationCompat.Builder, so each call
 * overwrites what the last call set and keeps anything it did not set. buildProgressNotification
 * reduces the download list to a title, an averaged percentage and an indeterminate flag; the
 * completed and failed variants fix the title and drop the bar. All three go through
 * buildNotification, which adds a cancel action only for an in-progress notification that names a
 * download id.
 */
package com.mirevio.bongoplayerlib.offline_download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.mirevio.bongoplayerlib.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;

import java.util.List;

/**
 * Helper for creating download notifications.
 */
public class CustomDownloadNotificationHelper {

    /**
     * Keeps the application context, so the helper does not hold on to a passed Activity or
     * Service.
     */
    public final Context context;
    /**
     * Shared by every build call, which is why buildNotification resets the actions each time.
     */
    public final NotificationCompat.Builder notificationBuilder;

    /**
     * @param context A context.
     * @param channelId The id of the notification channel to use.
     */
    public CustomDownloadNotificationHelper(Context context, String channelId) {
        this.context = context.getApplicationContext();
        notificationBuilder = new NotificationCompat.Builder(this.context, channelId);
    }

    /**
     * Returns a progress notification for the given downloads.
     *
     * @param smallIcon A small icon for the notification.
     * @param contentIntent An optional content intent to send when the notification is clicked.
     * @param message An optional message to display on the notification.
     * @param downloads The downloads.
     * @return The notification.
     */
    public Notification buildProgressNotification(
            @DrawableRes int smallIcon,
            @Nullable PendingIntent contentIntent,
            @Nullable String message,
            List<Download> downloads) {
        // 0 means no title; buildNotification then sets a null content title.
        int titleStringId = 0;
        float totalPercentage = 0;
        int downloadTaskCount = 0;
        boolean allDownloadPercentagesUnknown = true;
        boolean haveDownloadedBytes = false;
        boolean haveDownloadTasks = false;
        boolean haveRemoveTasks = false;
        String downloadedContentId = null;
        for (int i = 0; i < downloads.size(); i++) {
            Download download = downloads.get(i);
            int downloadState = download.state;
            // Ends as the request id of the last downloading entry in list order, the same one the
            // service picks for the message.
            if (downloadState == Download.STATE_DOWNLOADING) {
                downloadedContentId = download.request.id;
            }
            // Removing downloads only affect the title; queued, stopped, completed and failed ones
            // do not count at all.
            if (downloadState == Download.STATE_REMOVING) {
                haveRemoveTasks = true;
            } else if (downloadState == Download.STATE_RESTARTING
                    || downloadState == Download.STATE_DOWNLOADING) {
                haveDownloadTasks = true;
                float downloadPercentage = download.getPercentDownloaded();
                // A download with an unknown percentage adds nothing to the total but still counts
                // toward the average: 50% and unknown give 50 / 2 = 25.
                if (downloadPercentage != C.PERCENTAGE_UNSET) {
                    allDownloadPercentagesUnknown = false;
                    totalPercentage += downloadPercentage;
                }
                haveDownloadedBytes |= download.getBytesDownloaded() > 0;
                downloadTaskCount++;
            }
        }
        // Downloading wins over removing; with neither the title id stays 0.
        if (haveDownloadTasks) {
            titleStringId = R.string.exo_download_downloading;
        } else if (haveRemoveTasks) {
            titleStringId = R.string.exo_download_removing;
        }
        int progress = 0;
        boolean indeterminate = true;
        if (haveDownloadTasks) {
            // downloadTaskCount is at least 1 here because haveDownloadTasks is set only next to
            // its increment; the cast truncates, so 40% and 45% give 85 / 2 = 42.5, shown as 42.
            progress = (int) (totalPercentage / downloadTaskCount);
            // The bar spins only when no percentage is known but some bytes have arrived; with no
            // tasks at all it stays indeterminate, for example while only removing.
            indeterminate = allDownloadPercentagesUnknown && haveDownloadedBytes;
        }
        // Max 100, ongoing so it can't be swiped away, and no timestamp.
        return buildNotification(downloadedContentId,smallIcon, contentIntent, message, titleStringId, 100, progress, indeterminate, true, false);
    }

    /** Returns a notification for a completed download. */
    public Notification buildDownloadCompletedNotification(
            String contentId,@DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        // Max and current progress of 0 with indeterminate false remove the bar; the notification
        // can be dismissed and shows its time.
        return buildNotification(
                contentId,
                smallIcon,
                contentIntent,
                message,
                R.string.exo_download_completed,
                /* maxProgress= */ 0,
                /* currentProgress= */ 0,
                /* indeterminateProgress= */ false,
                /* ongoing= */ false,
                /* showWhen= */ true);
    }

    /** Returns a notification for a failed download. */
    public Notification buildDownloadFailedNotification(
            String contentId, @DrawableRes int smallIcon, @Nullable PendingIntent contentIntent, @Nullable String message) {
        // Same layout as the completed notification but with the failed title, so neither gets a
        // cancel action.
        return buildNotification(
                contentId,
                smallIcon,
                contentIntent,
                message,
                R.string.exo_download_failed,
                /* maxProgress= */ 0,
                /* currentProgress= */ 0,
                /* indeterminateProgress= */ false,
                /* ongoing= */ false,
                /* showWhen= */ true);
    }

    /**
     * Sets icon, title, intent, style, progress, ongoing and timestamp on the shared builder each
     * call, then decides the actions.
     */
    public final Notification buildNotification(
            String contentId,
            @DrawableRes int smallIcon,
            @Nullable PendingIntent contentIntent,
            @Nullable String message,
            @StringRes int titleStringId,
            int maxProgress,
            int currentProgress,
            boolean indeterminateProgress,
            boolean ongoing,
            boolean showWhen) {
        notificationBuilder.setSmallIcon(smallIcon);
        notificationBuilder.setContentTitle(
                titleStringId == 0 ? null : context.getResources().getString(titleStringId));
        notificationBuilder.setContentIntent(contentIntent);
        // A null message clears any big-text style left by an earlier call.
        notificationBuilder.setStyle(
                message != null ? new NotificationCompat.BigTextStyle().bigText(message) : null);
        notificationBuilder.setProgress(maxProgress, currentProgress, indeterminateProgress);
        notificationBuilder.setOngoing(ongoing);
        notificationBuilder.setShowWhen(showWhen);
        // Add a single cancel action while a download is in progress, for the download it names
        notificationBuilder.mActions.clear();
        // The clear just above is needed because the builder is reused; without it every progress
        // refresh would add another cancel button, and a null id leaves the notification with no
        // action.
        if (titleStringId == R.string.exo_download_downloading && contentId != null) {


            String title = context.getResources().getString(R.string.cancel_download);
            // FLAG_CANCEL_CURRENT replaces the earlier pending intent with the same request code,
            // so the button always removes the id named now; FLAG_IMMUTABLE is added on API 23 and
            // up, where it exists.
            int intentFlags = PendingIntent.FLAG_CANCEL_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intentFlags |= PendingIntent.FLAG_IMMUTABLE;
            }
            // Builds a remove request for that id, sent to BplayerDownloadService without asking
            // it to run in the foreground; request code 0 is shared, so at most one such pending
            // intent is live.
            Intent removeIntent =
                    DownloadService.buildRemoveDownloadIntent(
                            context, BplayerDownloadService.class, contentId, /* foreground= */ false);
            PendingIntent removePendingIntent =
                    PendingIntent.getService(context, 0, removeIntent, intentFlags);
            notificationBuilder.addAction(0, title, removePendingIntent);

        }
        if (titleStringId == R.string.exo_download_removing
                || titleStringId == R.string.exo_download_failed
                || titleStringId == R.string.exo_download_completed) {
            notificationBuilder.mActions.clear();
        }
        return notificationBuilder.build();
    }
}
