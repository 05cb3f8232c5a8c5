/*
 * Serves the external live video view. It fetches content details by id and runs the rabbit-hole
 * login call. Each request first checks that its repository is non-null and that the network is
 * available. A progress indicator shows before the request and hides in every callback, after
 * which the result goes to the view. On a content-fetch failure that carries call info, the status
 * code goes to the inherited handleErrorResponse instead. With no network, the view gets the
 * network error page and no request starts.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.presenter;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.mirevio.view.core.NRCallback;
import com.veltevia.mirevio.view.model.ContentDetailsResponse;
import com.veltevia.mirevio.view.model.RabbitHoleLoginRes;
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;
import com.veltevia.ottandroidbuildvariant.api.BaseErrorRes;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl;
import com.veltevia.ottandroidbuildvariant.livevideo.LiveVideoContact;
import com.veltevia.ottandroidbuildvariant.network.NetworkCall;

public class ExternalLiveVideoPresenterImpl extends BasePresenterImpl
        implements LiveVideoContact.ExtLiveVideoPresenter {

    public LiveVideoContact.ExtLiveVideoView view;
    public NetworkCall networkCall;
    public ContentRepo contentRepo;
    public UserRepo userRepo;

    public ExternalLiveVideoPresenterImpl(LiveVideoContact.ExtLiveVideoView view,
                                          ContentRepo contentRepo,
                                          UserRepo userRepo,
                                          PreferencesHelper preferencesHelper,
                                          NetworkCall networkCall) {
        // attachView registers the view with the base presenter, and the field keeps a direct
        // reference for the callbacks below.
        super(preferencesHelper);
        attachView(view);
        this.view = view;
        this.networkCall = networkCall;
        this.contentRepo = contentRepo;
        this.userRepo = userRepo;
    }

    @Override
    public void getLiveChannelInfo(String bongoId) {
        // A null repository makes the call a silent no-op: no progress indicator, no error page,
        // no callback to the view.
        if (contentRepo == null) return;

        // Without a network the view gets a network error message instead of a request.
        if (view.isNetworkAvailable()) {
            view.showProgressIndicator();
            contentRepo.fetchByUrl(bongoId, new NRCallback<ContentDetailsResponse>() {
                @Override
                public void onFailure(Throwable th, CallInfo callInfo) {
                    // hideProgressIndicator runs on both success and failure, so it follows every
                    // finished request.
                    view.hideProgressIndicator();
                    // When callInfo is null the failure only hides the indicator, and the view is
                    // shown no error at all.
                    if (callInfo != null) {
                        BaseErrorRes baseErrorRes = new BaseErrorRes.Builder().build();
                        // The numeric status becomes the error code string, so a failure with code
                        // 404 reaches handleErrorResponse as "404".
                        baseErrorRes.setApiResCode(String.valueOf(callInfo.getCode()));
                        handleErrorResponse(baseErrorRes);
                    }
                }

                @Override
                public void onSuccess(ContentDetailsResponse data, CallInfo callInfo) {
                    view.hideProgressIndicator();
                    view.showContentDetails(data);
                }
            });
        } else {
            // Only the offline branch shows this page; request failures go through
            // handleErrorResponse instead.
            view.showErrorPage(R.string.network_error_msg);
        }
    }

    @Override
    public void loginToRabbitHole() {
        // As with the content fetch, a null userRepo returns before any view update.
        if (userRepo == null) return;

        if (view.isNetworkAvailable()) {
            view.showProgressIndicator();
            userRepo.logout(new NRCallback<RabbitHoleLoginRes>() {
                @Override
                public void onFailure(Throwable th, CallInfo callInfo) {
                    view.hideProgressIndicator();
                    // Failure is reported as a null result rather than an error, so the view
                    // decides what a failed login shows.
                    view.onRabbitHoleLogin(null);
                }

                @Override
                public void onSuccess(RabbitHoleLoginRes data, CallInfo callInfo) {
                    view.hideProgressIndicator();
                    view.onRabbitHoleLogin(data);
                }
            });
        } else {
            view.showErrorPage(R.string.network_error_msg);
        }
    }
}
