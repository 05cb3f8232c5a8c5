/*
 * Presenter for the download screen that keeps the local content table and the player's download
 * store in step. Removal paths first ask the player helper to drop the download by the content's
 * url, then delete the matching database row. List display reads every row and hands it to the
 * view. The database handle is fetched once at construction, while the player helper is looked up
 * from the application on every call.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import com.veltevia.mirevio.view.model.DownloadOption;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.AppDb;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;

import java.util.Iterator;
import java.util.List;

public class MyDownloadPresenter extends BasePresenterImpl implements MyDownloadContract.Presenter {
   public AppDb db;
   public MyDownloadContract.View view;

   public MyDownloadPresenter(MyDownloadContract.View view, PreferencesHelper preferencesHelper) {
      super(preferencesHelper);
      this.view = view;
      this.db = DbController.getInstance().getAppDb();
   }

   public final PlayerHelper getPlayerHelper() {
      return MainApplication.getInstance().getPlayerHelper();
   }

   @Override
   public void showContent(OContent content) {
      if (content == null) {
         return;
      }

      this.view.showContent(content);
   }

   @Override
   public void cancelDownload(OContent content) {
      // The url is the key shared by the player store and the row; content must be non-null here,
      // unlike in showContent.
      String url = content.getUrl();
      this.getPlayerHelper().removeDownload(url);
      this.db.contentDao().delete(content);
   }

   @Override
   public void clearDownloads() {
      // Each stored row's download is removed from the player one at a time before the table is
      // emptied in a single call.
      Iterator iterator = this.db.contentDao().getAll().iterator();

      while(iterator.hasNext()) {
         String url = ((OContent)iterator.next()).getUrl();
         this.getPlayerHelper().removeDownload(url);
      }

      this.db.contentDao().deleteAll();
   }

   @Override
   public OContent getSelectedContent() {
      // Builds a new object rather than reading the database; its id and quality are fixed values.
      OContent content = new OContent();
      content.setId("19999");
      content.setQuality(720);
      return content;
   }

   @Override
   public void loadDownloads() {
      // Rows with no download option are kept, as are unexpired ones. Deletions go through the
      // DAO, not through this iterator over the list returned by getAll.
      Iterator iterator = this.db.contentDao().getAll().iterator();

      while(iterator.hasNext()) {
         OContent content = (OContent)iterator.next();
         DownloadOption option = CommonUtilsOld.getDownloadOption(content);
         // only expired downloads are removed
         if (option != null && CommonUtilsOld.isExpired(option)) {
            String url = content.getUrl();
            this.getPlayerHelper().removeDownload(url);
            this.db.contentDao().delete(content);
         }
      }

   }

   @Override
   public void refreshList() {
      List<OContent> contents = this.db.contentDao().getAll();
      this.view.showDownloads(contents);
   }

   @Override
   public void saveContent(OContent content) {
      this.db.contentDao().insert(content);
   }

   @Override
   public void pauseDownload(OContent content) {
      this.getPlayerHelper().pauseDownload(content.getUrl());
   }

   @Override
   public void resumeDownload(OContent content) {
      this.db.contentDao().update(content);
   }
}
