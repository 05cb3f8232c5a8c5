/*
 * Groups the login flow contracts: a presenter that requests tokens and logs in by one of three
 * login types, a view that is also an OTP send listener, a token callback with success and
 * failure, and an interactor returning a Single for a token request.
 */
package com.veltevia.ottandroidbuildvariant.login;

import com.veltevia.ottandroidbuildvariant.api.Single;
import com.veltevia.ottandroidbuildvariant.base.BasePresenter;
import com.veltevia.ottandroidbuildvariant.base.BaseView;

public interface LoginContract {
    interface LoginPresenter extends BasePresenter {
        void requestToken(TokenListener listener);

        void loginWithType(LoginType type);
    }

    interface View extends BaseView, OtpSendListener {
        void registerOtpListener();
    }

    interface TokenListener {
        void onToken(String response);

        void onFailed(String message);
    }

    interface OtpSendListener {
    }

    interface TokenInteractor {
        Single generateToken(Object requestBody);
    }

    enum LoginType {
        TYPE_ANONYMOUS,
        TYPE_MSISDN_LOGIN,
        TYPE_OTP_VERIFIED
    }
}
