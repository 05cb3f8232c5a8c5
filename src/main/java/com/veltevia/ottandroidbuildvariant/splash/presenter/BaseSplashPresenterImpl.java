/*
 * Decides where the splash screen goes next and fetches the subscription and anonymous token it
 * needs. Auth routing reads the stored access-token flag through the preferences helper. Token
 * work is handed to a LoginPresenterImpl built on the same view, preferences and interactor, and
 * its result comes back through a listener that calls the view.
 */
package com.veltevia.ottandroidbuildvariant.splash.presenter;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl;
import com.veltevia.ottandroidbuildvariant.login.LoginContract;
import com.veltevia.ottandroidbuildvariant.login.presenter.LoginPresenterImpl;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashContract;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;

public class BaseSplashPresenterImpl extends BasePresenterImpl implements BaseSplashContract.BaseSplashPresenter {
    public final BaseSplashContract.SplashInteractor interactor;
    public BaseSplashContract.View view;
    public LoginContract.LoginPresenter loginPresenter;


    public BaseSplashPresenterImpl(BaseSplashContract.View view, PreferencesHelper preferencesHelper, BaseSplashContract.SplashInteractor interactor) {
        super(preferencesHelper);
        this.view = view;
        this.interactor = interactor;
        // The login presenter shares this view, so its own view callbacks land on the splash
        // screen.
        loginPresenter = new LoginPresenterImpl(view, preferencesHelper, interactor);
        attachView(view);
    }

    @Override
    public void checkUserAuth2(boolean isJwtTokenRequired, boolean isAutoLoginRequired) {
        // When no JWT is required the token check is skipped and the user goes home at once.
        if (!isJwtTokenRequired) {//if jwt token not required

            view.navigateToHome();

            return;
        }

        // With no preferences helper nothing is called, so the view is left where it is.
        if (getPreferencesHelper() != null)
            navigateAfterAuth(getPreferencesHelper().hasUserAccessToken());
    }

    /**
     * Shows the logged-in home when a user access token exists, otherwise navigates to login.
     *
     * @param isLoggedInWithToken
     */
    public final void navigateAfterAuth(boolean isLoggedInWithToken) {
        if (isLoggedInWithToken)
            view.showLoggedInHome();
        else
            view.navigateToLogin();
    }

    @Override
    public void checkSubscription2(SubsRepo.SubsCheckListener subsCheckListener) {
        // Without a network connection the listener is never called, so a caller waiting on it
        // gets no callback at all.
        if (!CommonUtilsOld.isNetworkAvailable(MainApplication.getInstance()))
            return;

        // A new repository is built for each check.
        new SubsRepoImpl().checkSubscription(subsCheckListener);
    }

    @Override
    public void requestAnonymousToken() {
        loginPresenter.requestToken(new LoginContract.TokenListener() {
            @Override
            public void onToken(String token) {
                view.showToken(token);
            }

            // "Data provider not allowed" must match the whole message, ignoring case, while the
            // proxy error only needs to appear inside a non-null message; any other message, null
            // included, goes to the view unchanged.
            @Override
            public void onFailed(String msg) {
                //show a specific message for data provider and proxy auth errors
                if ("Data provider not allowed".equalsIgnoreCase(msg))
                    view.onApiError(R.string.network_error_msg);
                else if (msg != null && msg.contains("HTTP_PROXY_AUTH (407)"))
                    view.onApiError(R.string.required_proper_data_connection_msg);
                else
                    view.onApiError(msg);
            }
        });

        // The listener is set before the anonymous login starts, so the token from that login
        // reaches it.
        loginPresenter.loginWithType(LoginContract.LoginType.TYPE_ANONYMOUS);
    }

}
