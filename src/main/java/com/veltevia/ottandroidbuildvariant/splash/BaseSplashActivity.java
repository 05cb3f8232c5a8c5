/*
 * Startup screen that prepares app state and then forwards to onboarding or the home screen.
 * onCreate starts the ads, analytics and Facebook SDKs, builds the splash and country-detection
 * presenters, resets per-session state and reads the launch extras: a refresh-token flag, content
 * deep-link fields, and a deep-link string, or else a Firebase dynamic link. Country detection
 * retries up to three times, then fetches the global configuration, whose menus are kept for the
 * home intent. State is shared through static BaseSingleton fields, and onDestroy clears
 * presenter13 and splashHandler, so callbacks that check them skip their work.
 */
package com.veltevia.ottandroidbuildvariant.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker;
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.ErrorType;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.client_detection.ClientDetectionContract;
import com.veltevia.ottandroidbuildvariant.client_detection.model.ClientDetectionInteractor;
import com.veltevia.ottandroidbuildvariant.client_detection.presenter.ClientDetectionPresenterImpl;
import com.veltevia.ottandroidbuildvariant.data.RMemory;
import com.veltevia.mirevio.view.core.NRCallback;
import com.veltevia.ottandroidbuildvariant.network.NetworkCallImpl;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.AppGlobalConfigRes;
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus;
import com.veltevia.ottandroidbuildvariant.splash.model.BaseSplashInteractorImpl;
import com.veltevia.ottandroidbuildvariant.splash.presenter.BaseSplashPresenterImpl;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils;
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.veltevia.ottandroidbuildvariant.utils.MyUtils;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;

import java.util.List;

/**
 * Splash screen that prepares the app state and then forwards to onboarding
 * or the home screen.
 */
public class BaseSplashActivity extends BaseActivity implements SplashContract.View {

    /**
     * Key inside the launch bundle; when its value equals START_FOR_REFRESH_TOKEN, readStartExtras
     * sets refreshTokenRequired.
     */
    public static final String KEY_START_FOR = "key_start_for";
    public static final String START_FOR_REFRESH_TOKEN = "REFRESH_INVALID_TOKEN";

    @Override
    public void showToken(String token) {
    }

    @Override
    public void onApiError(int resId) {
        super.onApiError(resId);
    }

    @Override
    public void onApiError(String message) {
        // A failed host-name lookup, detected from the message text, is treated as having no
        // network: a network error message is shown and the splash closes, instead of the
        // inherited handling.
        if (message != null && message.contains("No address associated with hostname")) {
            showMessage(R.string.network_error_msg);
            finish();
        } else {
            super.onApiError(message);
        }
    }


    /**
     * Created in onCreate and set to null in onDestroy; the app-instance callback and
     * passAdvertisingId check it for null before they use it.
     */
    public BaseSplashContract.BaseSplashPresenter presenter13;
    /**
     * Counts the detection requests that checkCountry has started, and is raised before each
     * request; it stops the retries after the third.
     */
    public int countryCheckAttempts;
    /**
     * Stored by updateMenuConfig and serialized into the home intent by openHome; it is null until
     * the global configuration arrives.
     */
    public Menus menus;

    public String bongoId;
    public String contentType;
    public String channelSlug;
    public boolean isPremium;
    /**
     * Set only when parseIntentExtras finds a non-empty bongoId; openHome then forwards bongoId,
     * contentType, isPremium and channelSlug.
     */
    public boolean hasContentDeepLink;
    public boolean refreshTokenRequired;

    /**
     * Deep-link string from the launch intent extras. When it is null, a Firebase dynamic link is
     * looked up instead, and that link is stored in BaseSingleton rather than here.
     */
    public String deepLink;

    /**
     * Main-thread handler for the delayed home launch; onDestroy removes its pending callbacks, so
     * HomeActivity is not started after the splash is gone.
     */
    public Handler splashHandler = new Handler(Looper.getMainLooper());

    public boolean deepLinkFromFirebase = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMobileAds();

        presenter13 = new BaseSplashPresenterImpl(this, getPreferencesHelper(), new BaseSplashInteractorImpl());
        countryPresenter = new ClientDetectionPresenterImpl(this, new ClientDetectionInteractor());

        setFullscreenFlags();
        trackStartupEvents();

        if (BuildUtils.isBioscopeSaas()) {
            initFirebaseAnalytics();
        }

        // Resets shared per-session state (the last content click and the selected title) before
        // the extras of this launch are read.
        clearSession();
        readStartExtras();

        initFacebookSdk();

        MyUtils.INSTANCE.initialize();

        placeholderSetup();
        placeholderTeardown();
    }

    public void initMobileAds() {
        // Initialization runs asynchronously; BaseSingleton.mobileAdsInitialized is set only when
        // the SDK reports that it is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                BaseSingleton.mobileAdsInitialized = true;
            }
        });
    }

    public final void initFacebookSdk() {
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FacebookSdk.fullyInitialize();
        // The deferred app link arrives later on a callback, so BaseSingleton.deferredDeeplink may
        // be set after this activity has already moved on.
        AppLinkData.fetchDeferredAppLinkData(this, BaseSplashActivity::onDeferredAppLinkData);
        placeholderInit();
    }

    /**
     * Stores the link target as a string; null link data or a null target URI leaves the earlier
     * value unchanged.
     */
    public static void onDeferredAppLinkData(AppLinkData appLinkData) {
        if (appLinkData != null) {
            Uri data = appLinkData.getTargetUri();
            if (data != null) {
                BaseSingleton.deferredDeeplink = data.toString();
            }
        }
    }

    public void setDefaultCategory(PreferencesHelper preferencesHelper) {
        BaseSingleton.currentAvatarUrl = "all";
    }
    private static final String TAG = "BaseSplashActivity";

    public final void readStartExtras() {
        // Stays null when the bundle extra is missing, because getBundleExtra then returns null
        // and the NullPointerException from get is caught; refreshTokenRequired then stays false.
        Object startFor = null;
        try {
            Bundle bundleExtra = getIntent().getBundleExtra("splashActivity_bundle");
            startFor = bundleExtra.get(KEY_START_FOR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Content extras and the deep link are read before the refresh-token check; a bundle whose
        // key_start_for is REFRESH_INVALID_TOKEN only adds the flag.
        parseIntentExtras();
        checkDeeplink();
        if (START_FOR_REFRESH_TOKEN.equals(startFor)) {
            refreshTokenRequired = true;
        }
    }

    public final void parseIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Content deep link passed in by another application
        bongoId = getIntent().getStringExtra("bongoId");

        // A non-empty bongoId alone marks a content deep link. Only then are the other fields
        // read: isPremium defaults to false, and contentType or channelSlug is null when missing.
        if (!TextUtils.isEmpty(bongoId)) {
            hasContentDeepLink = true;
            isPremium = getIntent().getBooleanExtra("isPremium", false);
            contentType = getIntent().getStringExtra("contentType");
            channelSlug = getIntent().getStringExtra("channelSlug");
        }
    }

    public final void checkDeeplink() {
        String dg = getDeeplinkFromIntent();
        deepLink = dg;
        // Dynamic links are checked only when the intent carries no deep-link extra; an empty
        // string counts as present.
        if (dg==null) {
            checkDynamicLinks();
        }
    }



    public final void checkDynamicLinks() {
        if (!CommonUtilsOld.isFirebaseAvailable()) {
            return;
        }
        // Listeners bound to the activity are removed when it stops. A result without a link
        // changes nothing; otherwise the URL goes to BaseSingleton.staticDeeplinkUrl and
        // deepLinkFromFirebase is set, and a failure is only logged.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        if (deepLink == null) {
                            return;
                        }

                        deepLinkFromFirebase = true;
                        BaseSingleton.staticDeeplinkUrl = deepLink.toString();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "deepLinkCheckFromDynamicLinks:onFailure", e);
                    }
                });
    }

    public final void initFirebaseAnalytics() {
        FirebaseAnalyticsHelper.INSTANCE.setDeviceAdId(this);
    }

    public final void clearSession() {
        BaseSingleton.clearLastContentClick();
        RMemory.setSelectedTitle(null);
        if (!LoginUtils.isNetworkAvailable()) {
            SubsUtils.sendSubscriptionAnalytics(null);
        }
    }

    public final void placeholderInit() {
        // Placeholder method
    }

    public final void placeholderSetup() {
        // Placeholder method
    }

    public final void placeholderTeardown() {
        // Placeholder method
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that callbacks still running, which test presenter13, skip presenter work
        // after destruction.
        presenter13 = null;
        if (splashHandler != null) {
            // Removing all callbacks cancels a pending openHomeDelayed launch.
            splashHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void trackStartupEvents() {
        // Only on the first app open: tracking state is cleared and Firebase Analytics gets the
        // stored device ID.
        if (getPreferencesHelper().isFirstOpen()) {
            EventsTracker.INSTANCE.clearTracking();
            FirebaseAnalyticsHelper.INSTANCE.setDeviceId(getPreferencesHelper().getDeviceId());
        }
    }

    public String getDeeplinkFromIntent() {
        // Returns null when the intent has no extras or no value under IntentHelper.deepLinkKey.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return null;
        String dlink = bundle.getString(IntentHelper.deepLinkKey);
        return dlink;
    }


    @Override
    public void updateMenuConfig(Configarations config, Menus menus) {
        super.updateMenuConfig(config, menus);
        // Kept after the inherited update so that openHome can pass the menus to the home screen.
        this.menus = menus;
    }

    @Override
    public void showLoggedInHome() {
        // The app instance ID arrives asynchronously. Only on success is it saved and, while
        // presenter13 is still set, the ad-ID and subscription checks started.
        FirebaseAnalytics.getInstance(this).getAppInstanceId()
                .addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    String appInstanceId = task.getResult();
                    BaseSingleton.getPreferencesHelper().setFbAppInstanceId(appInstanceId);
                    if (null != presenter13) {
                        loadAdvertisingAndSubscription();
                    }
                }
            }
        });

        // For a logged-in user the refresh starts right away and does not wait for the
        // app-instance lookup above.
        if (getPreferencesHelper().isUserLoginStatus()) {
            presenter13.refresh();
        }
    }

    @Override
    public void navigateToLogin() {
    }

    @Override
    public void showErrorFragment(ErrorType errorType, String errorMessage) {
        // Any error here ends the splash: the message is shown as a long toast and the activity
        // closes.
        Toast.makeText(getApplicationContext(), errorMessage,
                Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The country is known: the global configuration (settings and menus) is fetched next.
     */
    public void onGetCountryCode2(String countryCode) {
        // The inherited country handling runs first, then the global configuration is requested; a
        // null body and a failed call both end in the same network error and close the splash.
        onGetCountryCode(countryCode);
        new NetworkCallImpl().getAppGlobalConfig(new NRCallback<AppGlobalConfigRes>() {
            @Override
            public void onSuccess(AppGlobalConfigRes data, CallInfo callInfo) {
                if (data == null) {
                    showErrorFragment(ErrorType.SERVER_ERROR, getString(R.string.network_error_msg));
                    return;
                }
                // Settings and menus pass through onGetAppGlobalConfigItems2 to updateMenuConfig,
                // which keeps the menus for openHome.
                onGetAppGlobalConfigItems2(data.getConfigarations(), data.getMenus());
            }

            @Override
            public void onFailure(Throwable th, CallInfo callInfo) {
                showErrorFragment(ErrorType.SERVER_ERROR, getString(R.string.network_error_msg));
            }
        });
    }

    public void onGetAppGlobalConfigItems2(Configarations config, Menus menus) {
        updateMenuConfig(config, menus);
    }

    public void onMessageReceived(String msg) {
        Log.d(TAG, "onMessageReceived() called with: msg = [" + msg + "]");
    }

    public void showHome() {
        navigateNext();
    }

    public void navigateNext() {
        // Onboarding is shown only on the first open and only when BuildUtils.isBioscopeSaas()
        // returns false; every other case opens home directly.
        if (getPreferencesHelper().isFirstOpen() && !BuildUtils.isBioscopeSaas()) {
            ObActivity.launch(this);
            finish();
        } else {
            openHome();
        }
    }

    public void openHomeDelayed() {
        // Ads are switched on before home starts; the launch 400 ms later is cancelled if
        // onDestroy runs first.
        BaseSingleton.adsEnabled  = true;

        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeActivity.start(BaseSplashActivity.this);
                finish();
            }
        }, 400L);
    }

    public final void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);

        // Forwards the intent deep link and the menus as JSON; if menus is still null, Gson writes
        // the text null.
        intent.putExtra(IntentHelper.deepLinkKey, deepLink);

        String menusJson = new Gson().toJson(menus);
        intent.putExtra(IntentHelper.menusKey, menusJson);

        // Content fields are forwarded only when parseIntentExtras found a bongoId, and are
        // flagged with isContentStartReminderDeepLink.
        if (hasContentDeepLink) {
            intent.putExtra("isContentStartReminderDeepLink", true);
            intent.putExtra("bongoId", bongoId);
            intent.putExtra("contentType", contentType);
            intent.putExtra("isPremium", isPremium);
            intent.putExtra("channelSlug", channelSlug);
        }
        startActivity(intent);
        finish();
    }
    public ClientDetectionContract.ClientDetectionPresenter countryPresenter;
    public void checkCountry() {
        // The count is raised before each request. On an empty region the check repeats while it
        // is below 3: after calls 1 and 2 it retries, after call 3 it gives up, so three requests
        // run before the failure message and finish.
        countryCheckAttempts++;
        countryPresenter.detectCountry(new ClientDetectionContract.CountryCodeListener() {
            @Override
            public void onCountryCodeDetected(String html) {
                // A result on this callback ends in the restriction toast and a delayed finish.
                showCountryRestriction(html);
            }

            @Override
            public void onCountryCodeError(String region) {
                // A null or empty region is a failed detection and is retried; any other value is
                // used as the region.
                if (region==null || region.isEmpty()) {
                    if (getCountryCheckAttempts(BaseSplashActivity.this) < 3) {
                        checkCountry();
                    } else {
                        showMessage("Failed to detect country.");
                        finish();
                    }
                } else {
                    // The uppercased region is stored in BaseSingleton first, then the auth token
                    // is set from BaseSingleton.getCurrentUserKey(), and then the global
                    // configuration is loaded.
                    BaseSingleton.setCurrentUserId(region.toUpperCase());
                    Config.instance.setAuthToken(BaseSingleton.getCurrentUserKey());
                    onGetCountryCode2(region);
                }
            }
        });
    }

    public static int getCountryCheckAttempts(BaseSplashActivity baseSplashActivity) {
        return baseSplashActivity.countryCheckAttempts;
    }

    public void showCountryRestriction(String xml) {
        Toast.makeText(getApplicationContext(), "Vidora is NOT available in your region.\n", Toast.LENGTH_LONG).show();
        // Closes the splash 200 ms after the toast is shown.
        finishDelayed(200L);
    }

    public final void loadAdvertisingAndSubscription() {
        // Runs only for a logged-in user. The Google ad ID is fetched asynchronously through
        // Adjust and handed to the presenter. The subscription check sets
        // BaseSingleton.firstLaunch to true only when the user is subscribed, and to false on an
        // error or no subscription.
        if (getPreferencesHelper().isUserLoginStatus()) {
            BaseSplashActivity activity = BaseSplashActivity.this;
            Adjust.getGoogleAdId(BaseSplashActivity.this, googleAdId -> activity.passAdvertisingId(googleAdId));

            presenter13.checkSubscription2(new SubsRepo.SubsCheckListener() {
                @Override
                public void onError(String error, CallInfo callInfo) {
                    BaseSingleton.firstLaunch = false;
                }

                @Override
                public void onNotSubscribed(String error, List packages, boolean failedBinge) {
                    BaseSingleton.firstLaunch = false;
                }

                @Override
                public void onSubscribed(Subscription subscription, List packages, boolean defaultPack) {
                    BaseSingleton.firstLaunch = true;
                }
            });
        }
    }

    private void passAdvertisingId(String token) {
        // The ad ID can arrive after onDestroy has cleared the presenter; it is then dropped.
        if (null != presenter13) {
            presenter13.fetchUserInfo(token);
        }
    }

    public static void launch(Context context, Bundle bundle) {
        Intent starter = new Intent(context, SplashActivity.class);
        // The optional bundle travels under splashActivity_bundle, the key that readStartExtras
        // reads; without it the refresh-token flag cannot be set.
        if (bundle != null) {
            starter.putExtra("splashActivity_bundle", bundle);
        }
        context.startActivity(starter);
    }
}
