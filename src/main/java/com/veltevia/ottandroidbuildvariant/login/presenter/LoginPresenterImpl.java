/*
 * Generates an access token through the injected interactor, saves it in the preferences and
 * reports it, or the failure message, to the listener set by requestToken. The listener is read
 * only when the answer arrives, so setting it at any time before then is enough. With no listener
 * set, the token is still saved and a failure goes unreported.
 */
package com.veltevia.ottandroidbuildvariant.login.presenter;

import com.veltevia.ottandroidbuildvariant.api.BaseErrorRes;
import com.veltevia.ottandroidbuildvariant.api.Single;
import com.veltevia.ottandroidbuildvariant.base.BaseView;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl;
import com.veltevia.ottandroidbuildvariant.login.LoginContract;
import com.veltevia.ottandroidbuildvariant.login.model.AnonymousRqBody;
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;

/**
 * Requests access tokens through the token interactor and hands the result to the listener given
 * in requestToken; the splash uses it for the anonymous token.
 */
public class LoginPresenterImpl extends BasePresenterImpl implements LoginContract.LoginPresenter {
    public final LoginContract.TokenInteractor interactor;
    /**
     * Replaced on every requestToken call, so only the latest caller hears of the result.
     */
    public LoginContract.TokenListener tokenListener;

    public LoginPresenterImpl(BaseView view, PreferencesHelper preferencesHelper, LoginContract.TokenInteractor interactor) {
        super(preferencesHelper);
        this.interactor = interactor;
        attachView(view);
    }

    @Override
    public void requestToken(LoginContract.TokenListener listener) {
        // Starts no request; loginWithType does that.
        this.tokenListener = listener;
    }

    @Override
    public void loginWithType(LoginContract.LoginType type) {
        switch (type) {
            case TYPE_ANONYMOUS:
                // Only TYPE_ANONYMOUS leads to a request, built from the device id in the
                // preferences; other types do nothing.
                generateToken(AnonymousRqBody.getAnonymousRequestBody(getPreferencesHelper().getDeviceId()));
                break;
        }
    }

    /**
     * A token is stored as the user's access token before the listener hears of it.
     */
    public final void generateToken(Object requestBody) {
        Single<TokenResponse> single = interactor.generateToken(requestBody);
        single.subscribe(new Single.Subscriber<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse response) {
                // A null token is saved and passed on without any check.
                String token = response.getToken();
                getPreferencesHelper().setUserAccessToken(token);
                if (tokenListener != null)
                    tokenListener.onToken(token);
            }

            @Override
            public void onError(BaseErrorRes error) {
                // Only the message of the error reaches the listener.
                if (tokenListener != null)
                    tokenListener.onFailed(error.getMessage());
            }
        });
    }
}
