/*
 * Defines the contract between presenters and views for two live video screens. The main screen's
 * presenter reports watch time and loads channel info, the program guide and the channel detail
 * page widgets. The external screen's presenter loads content details and runs a rabbit-hole
 * login. Each presenter request is answered through the matching view method.
 */
package com.veltevia.ottandroidbuildvariant.livevideo;

import com.veltevia.mirevio.view.model.ContentDetailsResponse;
import com.veltevia.mirevio.view.model.RabbitHoleLoginRes;
import com.veltevia.mirevio.view.model.pages.Widget;
import com.veltevia.ottandroidbuildvariant.base.BasePresenter;
import com.veltevia.ottandroidbuildvariant.base.BaseView;

import java.util.List;

public interface LiveVideoContact {
    interface LiveVideoPresenter extends BasePresenter {
        void updateContentWatchTime(String contentId,
                                     String parentContentId,
                                     long currentTime,
                                     long videoDuration,
                                     boolean isPaidContent,
                                     String contentName);
        void getLiveChannelInfo(String bongoId);
        void getProgramGuideData(String serviceId);
        void loadChannelDetailPage();
    }

    interface LiveVideoView extends BaseView {
        void showLiveChannelInfo(ContentDetailsResponse data);
        void showChannelWidgets(List<Widget> widgets);
        /**
         * Takes a raw List; the presenter passes EPG items, or null when there is no service id or
         * the fetch fails.
         */
        void showProgramGuide(List programInfo);
        void showMessage3(String message);
    }


    interface ExtLiveVideoPresenter extends BasePresenter {
        void getLiveChannelInfo(String bongoId);
        void loginToRabbitHole();
    }

    interface ExtLiveVideoView extends BaseView {
        void showContentDetails(ContentDetailsResponse data);
        /**
         * Receives null when the login call fails, so implementations must treat null as failure.
         */
        void onRabbitHoleLogin(RabbitHoleLoginRes data);
    }
}
