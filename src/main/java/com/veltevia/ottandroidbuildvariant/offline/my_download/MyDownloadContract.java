/*
 * Groups the two interfaces of the download screen's view-presenter pair. View receives a download
 * list and a single OContent item to display. Presenter loads, clears and refreshes the list;
 * pauses, resumes, cancels and saves individual OContent items; and returns the item currently
 * selected.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import com.veltevia.ottandroidbuildvariant.base.BasePresenter;
import com.veltevia.ottandroidbuildvariant.base.BaseView;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;

import java.util.List;

public class MyDownloadContract {

    public interface View extends BaseView {

        /**
         * The parameter is a raw List, so the compiler does not check the element type.
         */
        void showDownloads(List downloadList);

        void showContent(OContent content);

    }

    public interface Presenter extends BasePresenter {

        void loadDownloads();

        void showContent(OContent oContent);

        void clearDownloads();

        void pauseDownload(OContent oContent);

        void resumeDownload(OContent oContent);

        void cancelDownload(OContent oContent);

        void saveContent(OContent oContent);

        OContent getSelectedContent();

        void refreshList();

    }
}
