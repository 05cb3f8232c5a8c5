/*
 * Serves the live video view. It reports watch progress, loads channel details, fetches the
 * program guide for a service and loads the channel-detail page widgets with ad widgets removed.
 * Every method returns silently when contentRepo is null. Watch time and channel info also require
 * an available network. Only the channel info load shows a progress indicator and routes failures
 * to handleErrorResponse; the other loads report failures as null or ignore them.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.presenter;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.mirevio.view.core.NRCallback;
import com.veltevia.mirevio.view.model.ChannelEpgRes;
import com.veltevia.mirevio.view.model.ContentDetailsResponse;
import com.veltevia.mirevio.view.model.pages.PageRsp;
import com.veltevia.mirevio.view.model.pages.Widget;
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb;
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRsp;
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.ottandroidbuildvariant.api.BaseErrorRes;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl;
import com.veltevia.ottandroidbuildvariant.livevideo.LiveVideoContact;
import com.veltevia.ottandroidbuildvariant.network.NetworkCall;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoPresenterImpl extends BasePresenterImpl
        implements LiveVideoContact.LiveVideoPresenter {
    public LiveVideoContact.LiveVideoView view;

    public ContentRepo contentRepo;

    public LiveVideoPresenterImpl(LiveVideoContact.LiveVideoView view,
                                  ContentRepo contentRepo,
                                  PreferencesHelper preferencesHelper,
                                  NetworkCall networkCall) {
        super(preferencesHelper);
        // attachView registers the view with the base presenter; only the view and repository are
        // kept on this object.
        attachView(view);
        this.view = view;

        this.contentRepo = contentRepo;
    }

    @Override
    public void updateContentWatchTime(String contentId,
                                        String parentContentId,
                                        long currentTime,
                                        long videoDuration,
                                        boolean isPaidContent,
                                        String contentName) {
        // Watch time is sent only while the network is available, and quietly dropped otherwise.
        if (!view.isNetworkAvailable()) return;

        // The network check runs first, so the view is queried even when no repository is set.
        if (contentRepo == null) return;

        final UpdateWatchTimeRqb updateWatchTimeRQ = new UpdateWatchTimeRqb(contentId, parentContentId, currentTime, videoDuration);
        // isPaidContent and contentName go to the repository alongside the request body rather
        // than inside UpdateWatchTimeRqb.
        contentRepo.updateWatchTime(updateWatchTimeRQ, isPaidContent, contentName, new NRCallback<UpdateWatchTimeRsp>() {
            @Override
            public void onFailure(Throwable th, CallInfo callInfo) {
                // Only a 403 failure reaches the user, shown with the message from the call info.
                // A 500, or a failure without call info, is ignored like success.
                if (callInfo != null && callInfo.getCode() == 403) {
                    view.showMessage3(callInfo.getMsg());
                }
            }

            @Override
            public void onSuccess(UpdateWatchTimeRsp data, CallInfo callInfo) {
            }
        });
    }

    /**
     * Returns null for null input and the same list object for an empty one. Otherwise it builds a
     * new list of the non-ad widgets in their original order, leaving the input unchanged; for
     * example, [rail, ad, grid] yields [rail, grid].
     */
    public final List<Widget> filterAdWidgets(List<Widget> channels) {
        if (channels == null) return null;

        // An empty input is returned as is rather than copied, so callers may get back the very
        // list they passed.
        if (channels.isEmpty()) return channels;

        List<Widget> filteredChannels = new ArrayList<>();

        for (int i = 0; i < channels.size(); i++) {
            Widget widget = channels.get(i);

            //Ad widget get removed by enclosing condition
            if (!widget.isAdWidget()) {
                filteredChannels.add(widget);
            }
        }

        return filteredChannels;
    }

    @Override
    public void getLiveChannelInfo(String bongoId) {
        if (contentRepo == null) return;

        // Without a network the request is skipped and a network error message shows instead.
        if (view.isNetworkAvailable()) {
            view.showProgressIndicator();
            contentRepo.fetchByUrl(bongoId, new NRCallback<ContentDetailsResponse>() {
                @Override
                public void onFailure(Throwable th, CallInfo callInfo) {
                    view.hideProgressIndicator();
                    // Without call info, the failure only hides the indicator and shows no error.
                    if (callInfo != null) {
                        BaseErrorRes baseErrorRes = new BaseErrorRes.Builder().build();
                        baseErrorRes.setApiResCode(String.valueOf(callInfo.getCode()));
                        handleErrorResponse(baseErrorRes);
                    }
                }

                @Override
                public void onSuccess(ContentDetailsResponse data, CallInfo callInfo) {
                    view.hideProgressIndicator();
                    // The same fetch as in the external presenter, but the result goes to
                    // showLiveChannelInfo.
                    view.showLiveChannelInfo(data);
                }
            });
        } else {
            view.showErrorPage(R.string.network_error_msg);
        }
    }

    @Override
    public void getProgramGuideData(String serviceId) {
        if (contentRepo == null) return;

        // A null serviceId skips the request and sends null, so the view gets the same value for a
        // missing service as for a failed fetch.
        if (serviceId != null) {
            contentRepo.getServiceById(serviceId, new NRCallback<ChannelEpgRes>() {
                @Override
                public void onSuccess(ChannelEpgRes data, CallInfo callInfo) {
                    // On success the view receives the EPG item list from the response as is.
                    view.showProgramGuide(data.getEpgItems());
                }

                @Override
                public void onFailure(Throwable th, CallInfo callInfo) {
                    // A failure clears the guide by passing null rather than leaving earlier data.
                    view.showProgramGuide(null);
                }
            });
        } else {
            view.showProgramGuide(null);
        }
    }

    @Override
    public void loadChannelDetailPage() {
        // Unlike the other loads, this one does not check whether the network is available.
        if (contentRepo == null) return;

        // The page is always requested under the fixed key "channel-detail", without checking the
        // network first.
        contentRepo.getPageContents("channel-detail", new NRCallback<PageRsp>() {
            @Override
            public void onSuccess(PageRsp data, CallInfo callInfo) {
                // A null page is dropped without updating the view.
                if (data == null) return;

                // The widget list goes through filterAdWidgets, so a null list reaches
                // showChannelWidgets as null.
                List<Widget> resWidgets = data.getWidgets();

                //Filtering the ad widget
                view.showChannelWidgets(filterAdWidgets(resWidgets));
            }

            // Failures are ignored, so the view keeps whatever widgets it already shows.
            @Override
            public void onFailure(Throwable th, CallInfo callInfo) {
            }
        });
    }
}
