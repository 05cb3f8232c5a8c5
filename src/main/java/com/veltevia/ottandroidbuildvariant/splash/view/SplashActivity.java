/*
 * Runs the splash screen: on create it builds the presenter and then, depending on network
 * availability, starts either the online chain or the no-internet screen. Online, the chain
 * reaches onGetAppGlobalConfigItems2, which fetches the store packs, checks a logged-in user's
 * subscription and then posts homeRunnable to run the version check on the main thread. The
 * version result arrives in onMessageReceived, which routes by the refresh-token state and the
 * stored access token. Routing to login also requests an anonymous token, and when that token
 * arrives the logged-in home is shown.
 */
package com.veltevia.ottandroidbuildvariant.splash.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.ottandroidbuildvariant.data.RMemory;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity;
import com.veltevia.ottandroidbuildvariant.splash.SplashContract;
import com.veltevia.ottandroidbuildvariant.splash.model.BaseSplashInteractorImpl;
import com.veltevia.ottandroidbuildvariant.splash.presenter.SplashPresenterImpl;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils;

import java.util.List;

public class SplashActivity extends BaseSplashActivity {
    public SplashContract.SplashPresenter presenter;


    /**
     * Bound to the main looper, so posted runnables run on the UI thread; onDestroy clears
     * everything still pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable homeRunnable = new Runnable() {
        @Override
        public void run() {
            // The request is built only when the runnable runs, after the subscription step has
            // finished.
            presenter.checkVersion(buildVersionCheckRequest());

        }
    };

    @Override
    public void showToken(String token) {
        // The token itself is not shown: getting one counts as being logged in and leads to the
        // logged-in home.
        showLoggedInHome();
    }

    @Override
    public void navigateToHome() {
        super.showHome();
    }


    @Override
    public void onUpdateAvailable() {
        // An available update does not stop the flow; the user is taken home.
        navigateToHome();
    }

    @Override
    public void showLoggedInHome() {
        super.showLoggedInHome();
        // presenter stays null until initPresenter runs, so the reload is skipped if this fires
        // earlier.
        if (presenter != null)
            presenter.reloadData();
    }

    @Override
    public void showCountryRestriction(String htmlConent) {

        if (htmlConent != null && !htmlConent.isEmpty()) {
            // Plain-http links under the CDN prefix are rewritten to https before loading; null or
            // empty content falls back to the base screen instead.
            htmlConent = htmlConent.replace("http://cdn.streamhost.example/", "https://cdn.streamhost.example/");

            WebView webView = (WebView) findViewById(R.id.web);
            webView.setVisibility(android.view.View.VISIBLE);
            // JavaScript is enabled so any scripts in the restriction page can run.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, htmlConent, "text/html", "utf-8", null);
        } else
            super.showCountryRestriction(htmlConent);
    }

    @Override
    public void onMessageReceived(String msg) {
        super.onMessageReceived(msg);
        // Routing starts only once the version check has reported back.
        checkLoginAndRoute();
    }


    public final void checkLoginAndRoute() {
        // When refreshTokenRequired is set, login wins over any stored token.
        if (refreshTokenRequired) {
            navigateToLogin();
            return;
        }

        // Requiring a JWT makes the presenter pick between the logged-in home and login by the
        // stored access token.
        presenter.checkUserAuth2(true, false);

    }

    public final void initPresenter() {
        // The presenter must exist before startAppFlow, since the online chain and the routing
        // callbacks call it.
        presenter = new SplashPresenterImpl(this, getPreferencesHelper(), new BaseSplashInteractorImpl());
        startAppFlow();
    }


    /**
     * Online start: the country check comes first; its answer fetches the global configuration,
     * which leads on to the packages, the subscription, the version check and the route.
     */
    public final void startActiveFlow() {
        checkCountry();
    }

    /**
     * Offline start: the no-internet screen, which leads to the downloads.
     */
    public final void startInactiveFlow() {
        navigateToNoInternet();
        // The splash activity is finished so that going back does not return to it.
        finish();
    }

    public final void startAppFlow() {

        if (isNetworkAvailable())
            startActiveFlow();
        else
            startInactiveFlow();

        //set default for download over mobile data
        com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadUtils.setDownloadOverMobileData(getPreferencesHelper().isWifiOnly());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Runs after setContentView, so any view lookups made during the flow find the splash
        // layout.
        initPresenter();
        //clear section cache flag
        RMemory.isSectionLoaded = false;
        LoginUtils.setLoginPending(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);


    }

    @Override
    public void onGetAppGlobalConfigItems2(Configarations o, Menus menuConfig) {
        super.onGetAppGlobalConfigItems2(o, menuConfig);
        PackUtils.fetchStorePackItems();

        //fetch subscription
        if (getPreferencesHelper().isUserLoginStatus()) {


            // Every outcome posts homeRunnable, so the version check always follows; only the
            // delay differs, 500 ms after a subscription and 10 ms otherwise.
            presenter.checkSubscription2(new SubsRepo.SubsCheckListener() {
                @Override
                public void onSubscribed(Subscription subscription, List packs, boolean isRetryRequired) {
                    SubsUtils.updateRegularSubscriptionInfo2(subscription);
                    handler.postDelayed(homeRunnable, 500);
                }

                @Override
                public void onNotSubscribed(String msg, List packs, boolean isRetryRequired) {

                    // Not subscribed and error are handled the same way: the stored subscription
                    // flag is cleared before moving on.
                    SubsUtils.resetSubscriptionFlag();
                    //continue to the version check
                    handler.postDelayed(homeRunnable, 10);


                }

                @Override
                public void onError(String msg, CallInfo errorInfo) {
                    SubsUtils.resetSubscriptionFlag();
                    //continue to the version check even on error
                    handler.postDelayed(homeRunnable, 10);
                }
            });
        } else
            handler.postDelayed(homeRunnable, 10);


    }

    @Override
    public void navigateToLogin() {
        super.navigateToLogin();
        setDefaultCategory(getPreferencesHelper());
        // The anonymous token that comes back is handled by showToken, which then shows the
        // logged-in home.
        presenter.requestAnonymousToken();
    }
}
