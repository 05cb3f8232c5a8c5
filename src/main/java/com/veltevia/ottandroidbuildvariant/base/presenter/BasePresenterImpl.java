/*
 * Base presenter that screens attach to: it keeps a single view reference, set by attachView and
 * cleared by detachView, and every network callback checks isViewActive before touching that view,
 * so results that arrive after detach are dropped. refresh copies stored credentials into the
 * shared Config singleton. reloadData runs refresh, then loadConfig, and for a splash view
 * navigates home right after issuing that request. checkVersion stamps
 * BaseSingleton.lastVersionCheckTime and sends the result two ways: to the splash through
 * onVersionChecked, and to the update prompts. The trailer and referrer-decrypt calls report to
 * listeners the caller supplies, not to the view.
 */
package com.veltevia.ottandroidbuildvariant.base.presenter;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.ottandroidbuildvariant.api.BaseErrorRes;
import com.veltevia.ottandroidbuildvariant.base.ErrorType;
import com.veltevia.mirevio.view.core.NRCallback;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRqb;
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRsp;
import com.veltevia.mirevio.view.model2.version_chek.VersionCheckRqb;
import com.veltevia.mirevio.view.model2.version_chek.VersionCheckRsp;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallRandomFree;
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper;
import com.veltevia.ottandroidbuildvariant.base.BasePresenter;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.BaseView;
import com.veltevia.ottandroidbuildvariant.base.ContentGenericInfoListner;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.network.NetworkCallImpl;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.AppGlobalConfigRes;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashContract;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.ContentTrailerRes;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubscriptionCallImpl;

/**
 * The presenter behind every screen: it holds the attached view and the preferences, checks the
 * app version, loads the global configuration, decrypts the Facebook install referrer and fetches
 * a content's trailer. Results reach the view only while it is attached and active.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    /**
     * May be null: refresh and updateUserProfile then do nothing, while getPreferencesHelper hands
     * the null back unchecked.
     */
    private final PreferencesHelper preferencesHelper;
    /**
     * Typed as BaseView rather than V, so attachView accepts any BaseView. It is null between
     * detachView and the next attachView.
     */
    private BaseView baseView;

    public BasePresenterImpl(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    @Override
    public void attachView(BaseView view) {
        baseView = view;
    }

    @Override
    public void detachView() {
        baseView = null;
    }

    /**
     * True only when a view is attached and that view reports network available. An attached view
     * that is offline also gets no callbacks.
     */
    private boolean isViewActive() {
        return baseView != null && baseView.isNetworkAvailable();
    }

    /**
     * A refused call (403: the content needs a subscription) goes to openSubscription, which the live screens answer with the
     * subscription screen. Else the error screen from its status code: 401 is an invalid token, 404 a missing content,
     * anything else a server error.
     */
    protected void handleErrorResponse(BaseErrorRes errorRes) {
        if (!isViewActive()) return;
        // The code is compared as a string, so a null code matches nothing and falls through to
        // SERVER_ERROR. For example "401" gives INVALID_TOKEN, while "500" or null gives
        // SERVER_ERROR. Every error type shows the same R.string.some_error message.
        String code = errorRes.getApiResCode();
        if ("403".equals(code)) {
            baseView.openSubscription();
            return;
        }
        ErrorType type = "401".equals(code) ? ErrorType.INVALID_TOKEN
                : "404".equals(code) ? ErrorType.CONTENT_NOT_FOUND : ErrorType.SERVER_ERROR;
        baseView.showError(type, R.string.some_error);
    }

    /**
     * Copies the stored token, language and theme into the network Config that the header
     * interceptor reads, e.g. right after a login stored a new token.
     */
    @Override
    public void refresh() {
        if (preferencesHelper == null) return;
        // Config.INSTANCE is one shared object, so these values apply to every later request. The
        // user key comes from BaseSingleton, not from the preferences.
        Config config = Config.INSTANCE;
        config.setUserKey(BaseSingleton.getCurrentUserKey());
        config.setAccessToken(preferencesHelper.getUserAccessToken());
        config.setLanguage(preferencesHelper.getSelectedLanguage());
        config.setTheme(preferencesHelper.getSelectedTheme());
    }

    /**
     * Loads the global configuration and hands its configurations and menus to the view.
     */
    @Override
    public void loadConfig() {
        new NetworkCallImpl().getAppGlobalConfig(new NRCallback<AppGlobalConfigRes>() {
            @Override
            public void onSuccess(AppGlobalConfigRes res, CallInfo callInfo) {
                // A null response is ignored entirely.
                if (res == null) return;
                // A response without configurations keeps the previous global config, but the view
                // is still called below with null configurations.
                if (res.getConfigarations() != null) {
                    // Stored before the view check, so the global config updates even when no view
                    // is attached.
                    BaseSingleton.globalConfig = res.getConfigarations();
                }
                if (isViewActive()) {
                    baseView.updateMenuConfig(res.getConfigarations(), res.getMenus());
                }
            }

            @Override
            public void onFailure(Throwable th, CallInfo callInfo) {
                // A failure that carries a CallInfo does nothing; only a failure without one
                // reaches the view.
                if (isViewActive() && callInfo == null) {
                    baseView.openSubscription();
                }
            }
        });
    }

    /**
     * Sets the analytics user id; a null id leaves the one set before.
     */
    @Override
    public void fetchUserInfo(String userID) {
        FirebaseAnalyticsHelper.INSTANCE.setUserId(userID);
    }

    /**
     * The splash calls this once the user has a token: it then goes on to home (or onboarding).
     */
    @Override
    public void reloadData() {
        // Runs first so Config holds the current token before loadConfig issues its request.
        refresh();
        loadConfig();
        // Non-splash views only get the refresh and the config reload; navigation happens only for
        // a splash.
        if (baseView instanceof BaseSplashContract.View && isViewActive()) {
            ((BaseSplashContract.View) baseView).navigateToHome();
        }
    }

    /**
     * A forced update is shown through showEmptyState (BaseActivity shows its force-update dialog
     * there), an optional one through onUpdateAvailable (BaseActivity shows its update dialog). The time of a successful
     * check starts the next 24-hour window.
     */
    @Override
    public void checkVersion(VersionCheckRqb versionCheckRqb) {
        new NetworkCallRandomFree().versionCheck(versionCheckRqb, new NRCallback<Object>() {
            @Override
            public void onSuccess(Object data, CallInfo callInfo) {
                // Stamped on every success, even when the data is not a VersionCheckRsp. A failure
                // leaves the previous time in place.
                BaseSingleton.lastVersionCheckTime = System.currentTimeMillis();
                // Called before the update prompts; it returns early itself when an update flag is
                // set, so the splash moves on only when no update is announced.
                onVersionChecked(data, null);
                // Other data types produce no prompt; a splash has already been told to continue
                // through onVersionChecked.
                if (!(data instanceof VersionCheckRsp) || !isViewActive()) return;
                VersionCheckRsp rsp = (VersionCheckRsp) data;
                // Force is checked first, so when both flags are true only showEmptyState runs.
                if (rsp.getForceUpdate()) {
                    baseView.showEmptyState();
                } else if (rsp.getNormalUpdate()) {
                    baseView.onUpdateAvailable();
                }
            }

            @Override
            public void onFailure(Throwable th, CallInfo callInfo) {
                // The splash receives the throwable's message, which is null when th is null or
                // has no message.
                onVersionChecked(null, th != null ? th.getMessage() : null);
            }
        });
    }

    /**
     * The splash waits on the version check: unless an update is announced (handled above), it
     * goes on to its login check and route, after a failed check too.
     */
    private void onVersionChecked(Object data, String msg) {
        // Non-splash and inactive views get nothing.
        if (!(baseView instanceof BaseSplashContract.View) || !isViewActive()) return;
        // Example: a response with normalUpdate true returns here, leaving the splash to the
        // update dialog; a response with both flags false calls onMessageReceived(null).
        if (data instanceof VersionCheckRsp
                && (((VersionCheckRsp) data).getForceUpdate() || ((VersionCheckRsp) data).getNormalUpdate())) return;
        ((BaseSplashContract.View) baseView).onMessageReceived(msg);
    }

    /**
     * Saves the user's uuid, new name and avatar locally; a null value leaves the stored one.
     */
    @Override
    public void updateUserProfile(String userUuid, String name, String avatar) {
        if (preferencesHelper == null) return;
        if (userUuid != null) preferencesHelper.setUserUuid(userUuid);
        if (name != null) preferencesHelper.setFullName(name);
        if (avatar != null) preferencesHelper.setAvatar(avatar);
    }

    @Override
    public void fetchContentInfo(String contentId, ContentGenericInfoListner listener) {
        // A null id or listener sends no request at all.
        if (contentId == null || listener == null) return;
        new SubscriptionCallImpl().getContentTrailer(contentId, new NRCallback<Object>() {
            @Override
            public void onSuccess(Object data, CallInfo callInfo) {
                // Data of another type, and any failure, never call the listener, so it may never
                // hear back.
                if (data instanceof ContentTrailerRes) {
                    listener.onTrailerLoaded((ContentTrailerRes) data);
                }
            }

            @Override
            public void onFailure(Throwable th, CallInfo callInfo) {
            }
        });
    }

    /**
     * The listener gets the decrypted referrer data, or null when the call fails.
     */
    @Override
    public void decryptFbInstallRef(FbInstallRefRqb fbInstallRefRqb, BaseActivity.FbRefDataDecryptListener fbRefDataDecryptListener) {
        new NetworkCallRandomFree().fbInstallRefDecrypt(fbInstallRefRqb, new NRCallback<Object>() {
            @Override
            public void onSuccess(Object data, CallInfo callInfo) {
                // Unlike the view callbacks, this is not gated on isViewActive, so the listener
                // fires even after detachView. Success data of another type passes null, the same
                // as a failure.
                if (fbRefDataDecryptListener != null) {
                    fbRefDataDecryptListener.onFbRefDataDecrypted(data instanceof FbInstallRefRsp ? (FbInstallRefRsp) data : null);
                }
            }

            @Override
            public void onFailure(Throwable th, CallInfo callInfo) {
                if (fbRefDataDecryptListener != null) {
                    fbRefDataDecryptListener.onFbRefDataDecrypted(null);
                }
            }
        });
    }
}
