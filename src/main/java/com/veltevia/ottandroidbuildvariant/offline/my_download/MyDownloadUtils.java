/*
 * Static helpers that turn a player Download into display values and analytics events, and that
 * edit the local content table by url. Size is reported in whole mebibytes, and state is folded
 * into the screen's DownloadState values.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.dao.ContentDao;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.util.Util;

public class MyDownloadUtils {
   public static String getContentSize(Download download) {
      if (download == null) {
         return "N/A";
      } else {
         long bytes = download.contentLength;
         // Integer division by 1048576 truncates: 5,000,000 bytes gives "4", and a negative length
         // such as -1 gives "0" rather than "N/A".
         int megabytes = (int)(bytes / 1048576L);
         return String.valueOf(megabytes);
      }
   }

   public static DownloadState getDownloadState(Download download) {
      if (download == null) {
         return DownloadState.NONE;
      } else {
         // Only state 3 counts as completed. State 2 counts as downloading only when stopReason is
         // 0, and state 0 is queued. Every other state, including 2 with a nonzero stopReason, is
         // shown as paused.
         if(download.state == 3) {
            return DownloadState.COMPLETED;
         }
         if(download.state == 2 && download.stopReason == 0) {
            return DownloadState.DOWNLOADING;
         }
         if(download.state == 0) {
            return DownloadState.QUEUED;
         }
         return DownloadState.PAUSED;
      }
   }

   public static boolean isDownloadEnabled() {
      return false;
   }

   public static void setDownloadOverMobileData(boolean wifiOnly) {
      PlayerHelper playerHelper = MainApplication.getInstance().getPlayerHelper();
      if (playerHelper == null) {
      } else {
         // The flag is inverted: wifiOnly true turns mobile-data downloads off. With no helper,
         // the call does nothing.
         playerHelper.downloadOverMobileData(wifiOnly ^ true);
      }
   }

   public static void trackDownloadProgress(Download download) {
      if (download == null) {
      } else {
         String size = getContentSize(download);
         // The request's data bytes are decoded as UTF-8 and sent as the title to the cancel
         // event, with the percentage truncated to an int.
         String title = Util.fromUtf8Bytes(download.request.data);
         FirebaseAnalyticsHelper.INSTANCE.trackEventDownloadCancel(title, size, (int)download.getPercentDownloaded());
      }
   }

   public static void trackDownloadStatus(Download download) {
      if (download == null) {
      } else {
         String size = getContentSize(download);
         String title = Util.fromUtf8Bytes(download.request.data);
         FirebaseAnalyticsHelper.INSTANCE.trackEventDownloadEnd(title, size);
      }
   }

   public static void updateDownloadAsCompleted(String url) {
      ContentDao dao = DbController.getInstance().getAppDb().contentDao();
      if(url != null) {
         OContent content = dao.findByKey(url);
         if(content != null) {
            // The percentage is forced to 100 whatever the stored value was. A null or unknown url
            // leaves the table unchanged.
            content.setDownloadedPercentage(100);
            dao.update(content);
         }

      }
   }

   public static void removeContentByUrl(String url) {
      ContentDao dao = DbController.getInstance().getAppDb().contentDao();
      // Deletes only the table row; the player's copy of the download is not touched, and a null
      // or unknown url does nothing.
      if(url != null) {
         OContent content = dao.findByKey(url);
         if(content != null) {
            dao.delete(content);
         }

      }
   }
}
