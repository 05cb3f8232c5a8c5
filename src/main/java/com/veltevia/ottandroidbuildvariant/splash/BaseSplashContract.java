/*
 * Declares the splash screen's contract: the callbacks a splash view implements, the operations
 * its presenter offers, and an interactor that reuses the login token contract. It also holds the
 * MsisdnFetchType values and two empty listener types, where ClientInfoListener is a kind of
 * HeaderInfoListner.
 */
package com.veltevia.ottandroidbuildvariant.splash;

import com.veltevia.ottandroidbuildvariant.base.BasePresenter;
import com.veltevia.ottandroidbuildvariant.base.BaseView;
import com.veltevia.ottandroidbuildvariant.login.LoginContract;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo;

public interface BaseSplashContract {

    enum MsisdnFetchType {

        TYPE_API_RESONSE,
        TYPE_CUSTOM_HEADER;

        /**
         * Builds a new array on every call, with the two values in declaration order, so callers
         * may change it freely.
         */
        public static MsisdnFetchType[] getAll() {
            return new MsisdnFetchType[]{
                    TYPE_API_RESONSE,
                    TYPE_CUSTOM_HEADER
            };
        }

    }

    interface SplashInteractor extends LoginContract.TokenInteractor {

    }

    interface View extends BaseView {

        void showToken(String token);

        void navigateToHome();

        void showLoggedInHome();

        void navigateToLogin();

        /**
         * The version check is done (msg: the failure's message, if it failed).
         */
        void onMessageReceived(String msg);
    }

    /**
     * The view routing of the splash flow is driven from here; in the shown implementation,
     * passing false as the first flag sends the user straight home.
     */
    interface BaseSplashPresenter extends BasePresenter {

        void checkUserAuth2(boolean isJwtTokenRequired, boolean isAutoLoginRequired);

        void checkSubscription2(SubsRepo.SubsCheckListener subsCheckListener);

        void requestAnonymousToken();

    }

    /**
     * Has no methods, so it only works as a type marker.
     */
    public static interface HeaderInfoListner {

    }

    public static interface ClientInfoListener extends HeaderInfoListner {

    }
}
