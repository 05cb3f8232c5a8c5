/*
 * The base screen for the app's activities, which subclasses extend to get locale setup,
 * navigation, login and update dialogs, error display and analytics. The order is fixed:
 * attachBaseContext wraps the context in the saved language, then onCreate builds the presenter,
 * handler and progress dialog and starts the global-config fetch, onStart rebuilds the action bar,
 * and onResume runs the version check, the config load and page tracking. The navigation helpers
 * record the last clicked item in the shared BaseSingleton record, so redirectToClickedContent and
 * onRedirection can reopen it after login or restart. Install-referrer data goes from the
 * connection listener through readInstallReferrer and dispatchInstallCampaignData to the
 * presenter, and the decrypted result ends up in preferences.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRqb;
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRsp;
import com.veltevia.mirevio.view.model.ads_campaign.ResFbRefUtmContent;
import com.veltevia.mirevio.view.model.pages.ContentItem;
import com.veltevia.mirevio.view.model.pages.PageModelExtensionsKt;
import com.veltevia.mirevio.view.model.pages.Widget;
import com.veltevia.mirevio.view.model.user.ProfileInfo;
import com.veltevia.mirevio.view.model2.version_chek.VersionCheckRqb;
import com.veltevia.mirevio.view.model2.version_chek.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.BuildConfig;
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils;
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper;
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker;
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper;
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData;
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo;
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper;
import com.veltevia.ottandroidbuildvariant.base.BasePresenter;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.BaseView;
import com.veltevia.ottandroidbuildvariant.base.ErrorType;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl;
import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick;
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl;
import com.veltevia.ottandroidbuildvariant.client_detection.ClientDetectionContract;
import com.veltevia.ottandroidbuildvariant.data.RMemory;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BaseActivityNoBindingThemeGenerator;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.ExtLiveVodActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Advertising;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Analytics;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Colors;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.PreferenceConfig;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Theme;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadActivity;
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog;
import com.veltevia.ottandroidbuildvariant.shorts.ShortsActivity;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.ads.AdsUtils;
import com.veltevia.ottandroidbuildvariant.ui.browser.BrowserActivity;
import com.veltevia.ottandroidbuildvariant.ui.content_selector.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginRedirection;
import com.veltevia.ottandroidbuildvariant.ui.offline.no_internet.NoInternetActivity;
import com.veltevia.ottandroidbuildvariant.ui.offline.offline_player.OfflinePlayerActivity;
import com.veltevia.ottandroidbuildvariant.ui.search.SearchActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryActivity;
import com.veltevia.ottandroidbuildvariant.uicomponents.ActionBarController;
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.veltevia.ottandroidbuildvariant.utils.ContextWrapper;
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils;
import com.veltevia.ottandroidbuildvariant.utils.MyProgressDialog;
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils;
import com.veltevia.ottandroidbuildvariant.utils.RemoteConfigUtils;
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel;
import com.google.gson.Gson;

import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Implements the view side of the presenter contract and the login-modal, action-bar and
 * error-retry callbacks. Most callbacks only log here, so a subclass overrides the ones it needs.
 */
public class BaseActivity extends AppCompatActivity implements BaseView, ClientDetectionContract.ClientDetectionView, ActionBarController.ActionBarClickListener, ErrorFragment.OnRetryClickListener {

    /**
     * Replaced with a new controller on every onStart and null until the first one, which is why
     * setActionBarHeading, setPageTitle and onDestroy check it for null first.
     */
    public ActionBarController actionBarController;
    /**
     * Created in attachBaseContext, which runs before onCreate, so initComponents and all later
     * code can read it.
     */
    public PreferencesHelper preferencesHelper;
    /**
     * Built and attached in onCreate. Calls from onResume, onLoginSucceeded and the referrer
     * decrypt path rely on onCreate having run first.
     */
    public BasePresenter presenter;
    public Dialog progressDialog;
    /**
     * Bound to the main looper so that posted work runs on the UI thread. onDestroy drops all of
     * its pending messages, so a finishDelayed that is still waiting never fires on a destroyed
     * screen.
     */
    public Handler handler;
    /**
     * Holds the kind of the error shown last. showErrorFragment and showErrorPage write it.
     */
    public ErrorType errorType;
    /**
     * Null until startInstallReferrerConnection runs, and readInstallReferrer does nothing while
     * it is null.
     */
    public InstallReferrerClient installReferrerClient;
    /**
     * Gets the asynchronous result of startConnection. Only the OK code goes on to read the
     * referrer. The other two codes only log, or store a marker, and leave the client unread.
     */
    public InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {

        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            // Response codes without a case here fall out of the switch and nothing happens.
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK:
                    BaseActivity.this.logDebug("onInstallReferrerSetupFinished() called with: [Connection established]");
                    // The referrer is read only after the connection reports OK, because the
                    // referrer client serves data only over an established connection.
                    BaseActivity.onReferrerReady(BaseActivity.this);
                    break;

                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    // Stores the "un_supported" marker as the acquisition-campaign state, so
                    // preferences show that this device's store app cannot supply a referrer.
                    getPreferencesHelper().setAcquisitionCampDataSet("un_supported");
                    BaseActivity.this.logDebug("onInstallReferrerSetupFinished() called with: [API not available on the current Play Store app]");
                    break;

                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                    BaseActivity.this.logDebug("onInstallReferrerSetupFinished() called with: [Connection couldn't be established]");
                    break;
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            logDebug("onInstallReferrerServiceDisconnected() called");
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // The preferences are built on the incoming context because the activity's own base
        // context is not attached yet at this point.
        preferencesHelper = new PreferencesHelperImpl(newBase);
        String lang = getPreferencesHelper().getSelectedLanguage();
        logDebug("attachBaseContext() called with: newBase = [" + lang + "]");
        // Once the locale-wrapped context becomes the base, getString and layouts resolve in the
        // saved language for the whole life of the activity.
        super.attachBaseContext(ContextWrapper.wrapWithLocale(newBase, new Locale(lang)));
    }

    public void logToast(String msg) {
        // Debug output is disabled; the message is only built.
        String message = "dToast() called with: msg = [" + msg + "]";
    }

    public void logDebug(String msg) {
        // Debug output is disabled; the message is only built.
        String message = "debugToast() called with: msg = [" + msg + "]";
    }

    /**
     * Final, so every toast in the app's screens goes through this one path. It uses the
     * application context so the toast does not hold on to the activity.
     */
    public final void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        logDebug("showToast() called with: msg = [" + msg + "]");
    }

    // SUBSCRIPTION
    public void navigateToSubscription(String value) {
        logDebug("navigateToSubscription() called with: source = [" + value + "]");
        SubscriptionActivity.start(this, value);
    }

    // DETAILS
    public void navigateToContent(ContentItem content, String value) {
        logDebug("navigateToContent() called with: contentItem = [" + content + "], source = [" + value + "]");
        String subscriptionType = SubsUtils.getSubscriptionTypeName(content.isPremium(), content.isTvod());
        logDebug("navigateToContent: " + subscriptionType);
        if (PageModelExtensionsKt.isShorts(content)) {
            navigateToShorts(content, value);
            return;
        }

        saveLastContentClick(ContentType.CONTENT, content.getBongoId(), null, subscriptionType);
        // These two fields are set after saveLastContentClick because that method does not touch
        // them. All of them land on the same shared BaseSingleton record.
        BaseSingleton.getLastContentClick().setFirstEpisode(content.getFirstEpisode());
        BaseSingleton.getLastContentClick().setContentId(content.getId());
        VideoDetailsActivity2.openFromContentItem(this, content);
    }

    public void navigateToOfflinePlayer(String id, String title, String url) {
        logDebug("navigateToOfflinePlayer() called with: id = [" + id + "], title = [" + title + "], url = [" + url + "]");
        // The id, url and title go to the offline player as plain string extras under short fixed
        // keys.
        Intent intent = new Intent(this, OfflinePlayerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void navigateToShorts(ContentItem content, String value) {
        logDebug("navigateToShorts() called with: content = [" + content + "], parent = [" + value + "]");
        String subscriptionType = SubsUtils.getSubscriptionTypeName(content.isPremium(), content.isTvod());
        // The click is recorded like regular content: type CONTENT, bongo id and no slug.
        saveLastContentClick(ContentType.CONTENT, content.getBongoId(), null, subscriptionType);
        ShortsActivity.startShortsActivity(this, content);
    }

    public void navigateToChannel(ContentItem content, String value) {
        logDebug("navigateToChannel() called with: content = [" + content + "], parent = [" + value + "]");
        String subscriptionType = SubsUtils.getSubscriptionTypeName(content.isPremium(), content.isTvod());
        // Channels also store their slug. redirectToClickedContent later passes it, together with
        // the bongo id, to LiveVideoActivity.start.
        saveLastContentClick(ContentType.CHANNEL, content.getBongoId(), content.getSlug(), subscriptionType);
        LiveVideoActivity.open(this, value, content);
    }

    public void navigateToContentSelector(String value, Widget widget) {
        ContentSelectorActivity.start(this, value, widget);
    }

    /**
     * Dispatches one item by kind: null is ignored, shorts open the shorts screen, VOD opens
     * details, and anything else is treated as a channel. onRedirection relies on the null check
     * because the remembered item in RMemory may be absent.
     */
    public void navigateToContentItem(ContentItem content, String value) {
        logDebug("navigateToContentItem() called with: content = [" + content + "], parent = [" + value + "]");
        if (content == null) {
            return;
        }

        if (PageModelExtensionsKt.isShorts(content)) {
            navigateToShorts(content, value);
            return;
        }

        if (PageModelExtensionsKt.isVod(content)) {
            navigateToContent(content, value);
        } else {
            navigateToChannel(content, value);
        }
    }

    public void navigateToValuePropDialog(String source) {
        logDebug("navigateToValuePropDialog() called with: source = [" + source + "]");
        // The source is stored in BaseSingleton.defaultCategory before the subscription screen
        // opens, so that screen can read which category led there.
        BaseSingleton.defaultCategory = source;
        // Skipped when the activity is finishing or destroyed, and an IllegalStateException from
        // starting the screen is only printed, so a late call leaves the current screen as it is.
        if (!isFinishing() && !isDestroyed()) {
            try {
                SubscriptionActivity.start(this, source);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void navigateToHome() {
        HomeActivity.start(this);
    }

    public void navigateToNoInternet() {
        launchActivity(this, NoInternetActivity.class);
    }

    /**
     * The watchlist has no screen of its own here. It opens the profile screen.
     */
    public void navigateToMyWatchlist() {
        navigateToProfile();
    }

    public void navigateToProfile() {
        ProfileActivity.startProfile(this, null);
    }

    public void navigateToMyDownloads() {
        launchActivity(this, MyDownloadActivity.class);
    }

    public void navigateToMyLibrary() {
        MyLibraryActivity.start(this, null);
    }

    /**
     * backLabel only shows up in the log line. BrowserActivity gets the url and title with a null
     * first argument.
     */
    public void navigateToBrowser(String url, String title, String backLabel) {
        logDebug("navigateToAppBrowser() called with: url = [" + url + "], title = [" + title + "], parent = [" + backLabel + "]");
        BrowserActivity.start(this, null, url, title);
    }

    /** A web page of the app (its id, title and url) in the in-app browser. */
    public void openUrlPage(String id, String title, String url) {
        // The id lands in the backLabel slot, which navigateToBrowser only logs, so the browser
        // never sees it.
        navigateToBrowser(url, title, id);
    }

    /** An analytics event with its category and label. */
    public void logEvent(String event, String category, String label) {
        // The category and label travel as string extras in one Bundle. A null category or label
        // is put in as a null value.
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("label", label);
        FirebaseAnalyticsHelper.INSTANCE.dispatchEvent(event, bundle);
    }

    public void finishDelayed(long delay) {
        // The delay is in milliseconds. The handler must already exist from onCreate, and
        // onDestroy cancels the pending finish.
        handler.postDelayed(this::finish, delay);
    }

    public static void launchActivity(Context context, Class<?> activity) {
        // Static, so any context can start a screen that needs no extras.
        context.startActivity(new Intent(context, activity));
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    public void handleOrientationChange(Configuration newConfig) {
        // Only LiveVideoActivity changes its system bars here. On every other screen this method
        // does nothing.
        if (this instanceof LiveVideoActivity) {
            // The system bars are hidden in landscape (the player's full screen) and shown again in
            // portrait.
            boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

            View decorView = getWindow().getDecorView();
            if (isLandscape) {
                // IMMERSIVE_STICKY lets a swipe bring the bars back for a moment; after that they
                // hide again without the app doing anything.
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LOW_PROFILE
                );
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Matches the runtime simple class name of the screen as a string. For example, SearchActivity
     * maps to "page_search" and becomes logPage("page_search", null). Any class not listed is not
     * tracked, and renaming one of the listed classes silently stops its tracking.
     */
    public void trackPage(Context context) {
        String activityTitle = context.getClass().getSimpleName();
        logDebug("trackPage: activityTitle: " + activityTitle);
        String pageName = "";
        boolean shouldTrack = true;

        switch (activityTitle) {
            case "SplashActivity":
                pageName = "page_splash";
                break;
            case "ObActivity":
                pageName = "onboarding_screen";
                break;
            case "UserPrefActivity":
                pageName = "pref_screen";
                break;
            case "LoginActivity":
                pageName = "page_login";
                break;
            case "SearchActivity":
                pageName = "page_search";
                break;
            default:
                shouldTrack = false;
                break;
        }

        if (shouldTrack) {
            logPage(pageName, null);
        }
    }


    // ==> lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen except ExtLiveVodActivity is locked to portrait.
        if (shouldSetPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        CommonUtilsOld.initActivity(this);
        // Must run before onResume, which calls presenter.checkVersion and presenter.loadConfig.
        initComponents();
        if (CommonUtilsOld.shouldFetchRemoteConfig()) {
            RemoteConfigUtils.INSTANCE.initRemoteConfig();
        }
        // The fetch hands its result to saveGlobalConfig, which overwrites
        // BaseSingleton.globalConfig. updateMenuConfig also writes that same field.
        ThemeColorModel.fetchGlobalConfig(this, BaseActivity::saveGlobalConfig);
    }

    public final boolean shouldSetPortrait() {
        return !(this instanceof ExtLiveVodActivity);
    }

    /**
     * Static, so it can be passed as a method reference to a callback typed to return Unit. Its
     * return value carries nothing.
     */
    public static Unit saveGlobalConfig(Configarations configarations) {
        BaseSingleton.globalConfig = configarations;
        return null;
    }

    public void setFullscreenFlags() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initComponents() {
        // The presenter shares this activity's preferences helper, so it reads the same language
        // and login state.
        presenter = new BasePresenterImpl<>(getPreferencesHelper());
        presenter.attachView(this);
        handler = new Handler(Looper.getMainLooper());
        progressDialog = MyProgressDialog.createDialog(this, false);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including a
            // finish posted by finishDelayed.
            handler.removeCallbacksAndMessages(null);
        }
        if (actionBarController != null) {
            // Detaches this activity from the controller's click listener before the activity goes
            // away.
            actionBarController.clearClickListener();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        handleOrientationChange(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the controller always belongs to the current support action bar.
        initActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window theme is applied again on every resume, so theme changes made while this
        // screen was in the background take effect.
        BaseActivityNoBindingThemeGenerator.applyWindowTheme(getWindow());
        // The splash screen never runs the check. For example, with lastVersionCheckTime at 0 the
        // check is due at once. This class only reads that timestamp and never writes it.
        boolean execute = !(this instanceof SplashActivity) && isVersionCheckDue();
        if (execute) {
            presenter.checkVersion(buildVersionCheckRequest());
        }
        // The config reload only runs on LandingActivity, and only when isSplashDue says a day has
        // passed since the last playback or no playback has been recorded.
        if (this instanceof LandingActivity && isSplashDue()) {
            presenter.loadConfig();
        }
        trackPage(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void setActionBarHeading(String heading) {
        if (actionBarController != null) {
            actionBarController.setTitle(heading);
        }
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void onSettingsClick() {
        launchActivity(this, AppSettingsActivity.class);
    }

    /**
     * Opens the profile if the user is logged in, or if preferences are missing. Otherwise it
     * stores the "page_profile" redirection key and shows the login modal, and onRedirection can
     * use that key once login completes. The download, favourite and account handlers below follow
     * the same pattern with their own keys.
     */
    public void onWatchlistClick() {
        if (getPreferencesHelper() == null || getPreferencesHelper().isUserLoginStatus()) {
            navigateToProfile();
        } else {
            LoginRedirection.setRedirection("page_profile");
            requestLogin("page_home", false);
        }
    }

    public void onDownloadClick() {
        if (getPreferencesHelper() == null || getPreferencesHelper().isUserLoginStatus()) {
            navigateToMyDownloads();
        } else {
            LoginRedirection.setRedirection("page_my_downloads");
            requestLogin("page_home", false);
        }
    }

    public void onFavouriteClick() {
        if (getPreferencesHelper() == null || getPreferencesHelper().isUserLoginStatus()) {
            MyLibraryActivity.start(this, null);
        } else {
            LoginRedirection.setRedirection("page_favorite");
            requestLogin("page_home", false);
        }
    }

    public void onMyAccountClick() {
        if (getPreferencesHelper() == null || getPreferencesHelper().isUserLoginStatus()) {
            navigateToProfile();
        } else {
            LoginRedirection.setRedirection("page_profile");
            requestLogin("page_home", false);
        }
    }

    @Override
    public void onSearchClick() {
        if (DynamicConfigUtils.isFeatureEnabled(DynamicConfigUtils.FeatureType.SEARCH)) {
            // When search is a premium feature and the user is not premium (isFeatureEnabled), the
            // search button opens the subscription screen instead of search.
            navigateToValuePropDialog(SubsSrc.others.name());
        } else {
            // Search opens with a null second argument.
            SearchActivity.start(this, null);
        }
    }

    public void setPageTitle(String title) {
        // Nothing happens until the action bar exists, or when the title is null.
        if (actionBarController == null) {
            return;
        }
        if (title == null) {
            return;
        }

        // A title equal to "Home" in any letter case, or to the escaped string beside it, switches
        // the bar to logo mode instead of showing text.
        if (title.equalsIgnoreCase("Home") || title.equalsIgnoreCase("\u09b9\u09cb\u09ae")) {
            actionBarController.showLogoMode();
        } else {
            setTitle(title);
            // Other titles are set both as the activity title and on the controller.
            actionBarController.setTitleByForce(title);
        }
    }

    public void logPage(String pageName, String value) {
        logDebug("logPage() called with: pageName = [" + pageName + "], value = [" + value + "]");
        // The screen name comes from the page name and value. The checks below compare that built
        // name, not the raw pageName.
        String screenName = AnalyticsUtils.buildPageTitle(pageName, value);
        UserInfo user = null;
        ExtraInfo info = null;

        // User info is attached only for the onboarding and preference screens.
        if (screenName.equalsIgnoreCase("onboarding_screen") || screenName.equalsIgnoreCase("pref_screen")) {
            user = CommonUtilsOld.getUserInfo(this);
        }

        if (screenName.equalsIgnoreCase("pref_screen")) {
            info = new ExtraInfo();
            info.setPaid(CommonUtilsOld.isPremiumUser());
        }

        // When the built name is "pref_screen" and no logged-in user is found, no event is sent at
        // all. The user info and paid flag gathered above then go unused.
        if (screenName.equalsIgnoreCase("pref_screen")) {
            if (user == null || !user.isLoggedIn()) {
                return;
            }
        }
        EventsTracker.INSTANCE.trackActivityScreen(this, screenName, pageName, user, info);

    }

    @Override
    public void onApiError(String msg) {
        // A null message falls back to the generic error string, so the user always gets a toast.
        if (msg != null) {
            showMessage(msg);
        } else {
            showMessage(getString(R.string.some_error));
        }
        logDebug("onApiError() called with: message = [" + msg + "]");
    }

    @Override
    public void showError(ErrorType errorType, int errorId) {
        // The resource id is resolved to text, and the error fragment shows it with the given
        // type.
        showErrorFragment(errorType, getString(errorId));
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
        logDebug("showMessage() called with: resId = [" + resId + "]");
    }

    @Override
    public void showMessage(String msg) {
        if (msg != null) {
            showToast(msg);
        }
        logDebug("showMessage() called with: message = [" + msg + "]");
    }

    @Override
    public void showEmptyState() {
        // This view callback is wired to the forced-update dialog, not to an empty-list state.
        showForceUpdateDialog();
    }

    @Override
    public void onUpdateAvailable() {
        showUpdateDialog();
    }

    @Override
    public void onApiError(int resId) {
        onApiError(getString(resId));
        logDebug("onApiError() called with: resId = [" + resId + "]");
    }

    @Override
    public void hideKeyboard() {
    }


    @Override
    public void onFailedUserDetect(String msg) {
        logDebug("onFailedUserDetect() called with: error = [" + msg + "]");
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.INSTANCE.isNetworkAvailable(this);
    }

    @Override
    public void showProgressIndicator() {
        // Showing a dialog for a window that is already gone can throw, so any exception is
        // printed and the screen goes on.
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressIndicator() {
        try {
            if (!isFinishing() || !isDestroyed()) {
                // The dialog is cancelled only while it is showing. Exceptions are printed and not
                // passed on.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void restartApp(Context context) {
        // The launcher intent of this package is turned into a restart intent that clears the
        // task. After that the process exits with status 0, so static state such as BaseSingleton
        // and RMemory starts again empty.
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = mStartActivity.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void openSubscription() {
        navigateToSubscription(null);
    }

    public void onNoInternetRequested() {
        navigateToNoInternet();
    }

    @Override
    public void showErrorPage(String message) {
        errorType = ErrorType.UNKNOWN_ERROR;
        showErrorFragment(errorType, message);
    }

    @Override
    public void showErrorPage(int resId) {
        showErrorPage(getString(resId));
    }

    public void showLoading() {
    }

    @Override
    public void onBackPressed2() {
    }

    @Override
    public void restartForTokenRefresh() {
        Bundle extras = new Bundle();
        // The splash screen is told through the "key_start_for" extra that it was started to
        // refresh an invalid token.
        extras.putString("key_start_for", "REFRESH_INVALID_TOKEN");
        // finishAffinity closes this activity and every activity below it in the task, so only the
        // new splash remains.
        finishAffinity();
        BaseSplashActivity.launch(this, extras);
    }

    @Override
    public void onCancelled() {
    }

    public void openUrl(String url) {
        // Any failure, such as no app being able to handle the URL, is caught and printed. The
        // user sees nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showForceUpdateDialog() {
        try {
            BDialog.Builder builder = new BDialog.Builder(getSupportFragmentManager());
            // The dialog cannot be dismissed from outside. "Update" opens the store, which then
            // closes the task. Cancel finishes only this activity. A failure while building or
            // showing the dialog is printed.
            builder.setLayoutRes(R.layout.custom_dialog_pr_nl).setTitleText(getString(R.string.update_required))
                    .setMessageText(getString(R.string.force_update_msg)).setCancelable(false)
                    .setPositiveText(getString(R.string.update_now)).setNegativeText(getString(R.string.cancel_2))
                    .setListener(new BDialog.DialogListener() {
                        @Override
                        public void onPositive() {
                            BaseActivity.openAppStore(BaseActivity.this);
                        }

                        @Override
                        public void onNegative() {
                            BaseActivity.this.finish();
                        }
                    }).build().showDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showUpdateDialog() {
        BDialog.Builder builder = new BDialog.Builder(getSupportFragmentManager());
        // Same layout as the forced update, but cancel goes to the home screen instead of
        // finishing. Nothing here catches exceptions.
        builder.setLayoutRes(R.layout.custom_dialog_pr_nl).setTitleText(getString(R.string.update_now))
                .setMessageText(getString(R.string.normal_update_msg)).setCancelable(false)
                .setPositiveText(getString(R.string.update_now)).setNegativeText(getString(R.string.cancel_2))
                .setListener(new BDialog.DialogListener() {
                    @Override
                    public void onPositive() {
                        BaseActivity.openAppStore(BaseActivity.this);
                    }

                    @Override
                    public void onNegative() {
                        BaseActivity.this.navigateToHome();
                    }
                }).build().showDialog();
    }

    @Override
    public void onAccountMergeUserInfo(ProfileInfo profileInfo, boolean isSubscribed, boolean shouldProceedMerge, String token, String msisdn, String loginType) {
        logDebug("onMergeModalGetUserInfo() called with: profileInfo = [" + profileInfo + "], isSubscribed = [" + isSubscribed + "], shouldProceedMerge = [" + shouldProceedMerge + "], token = [" + token + "], msisdn = [" + msisdn + "], loginType = [" + loginType + "]");
    }

    @Override
    public void onAccountMergeFailed(String msg) {
        logDebug("onMergeModalMergeFailure() called with: msg = [" + msg + "]");
    }

    @Override
    public void onMergeCancelled() {

    }

    @Override
    public void onLoginSucceeded(String token, String msisdn, String loginType) {
        // After a login, the presenter reloads its data so the screen reflects the new session.
        presenter.refresh();
        logDebug("onLoginModalLoginSuccess() called with: token = [" + token + "], msisdn = [" + msisdn + "], loginType = [" + loginType + "]");
    }

    @Override
    public void onLoginFailed(String msg) {
        logDebug("onLoginModalLoginFailure() called with: msg = [" + msg + "]");
    }

    @Override
    public void onProfileInfoReceived(ProfileInfo profileInfo, String token, String msisdn, String loginType) {
        logDebug("onLoginModalGetProfileInfo() called with: profileInfo = [" + profileInfo + "], token = [" + token + "], msisdn = [" + msisdn + "], loginType = [" + loginType + "]");
    }

    @Override
    public void onModalCompleted(ProfileInfo profileInfo, boolean isSubscribed, boolean shouldProceedMerge, String token, String msisdn, String loginType) {
        logDebug("onLoginModalGetUserInfo() called with: profileInfo = [" + profileInfo + "], isSubscribed = [" + isSubscribed + "], shouldProceedMerge = [" + shouldProceedMerge + "], token = [" + token + "], msisdn = [" + msisdn + "], loginType = [" + loginType + "]");
    }

    public void onSelectContent(ContentItem item) {
        logDebug("onSelectContent() called with: content = [" + item + "]");
        // The item is converted to analytics data, and both forms are kept in RMemory so a later
        // redirect can reopen the same item.
        ContentData data = ContentMapper.toContentItemData(item);

        RMemory.setSelectedContent(data);
        RMemory.setSelectedContentItem(item);
        EventsTracker.INSTANCE.trackContentView(data);

        // A logged-out user choosing paid content gets the "content" redirection key. After login,
        // onRedirection then reopens the remembered item through navigateToContentItem.
        if (!CommonUtilsOld.isLoggedIn(this) && PageModelExtensionsKt.isPaid(item)) {
            LoginRedirection.setRedirection("content");
        }
    }

    public void onClickContent(ContentItem content, String value) {
        logDebug("onClickContent() called with: content = [" + content + "], parent = [" + value + "]");
        onSelectContent(content);
    }

    public void onRedirection(String parent) {
        logDebug("onRedirection() called with: parent = [" + parent + "]");
        // Without a stored redirection key this returns and nothing happens.
        boolean open = LoginRedirection.hasRedirection();
        if (!open) {
            return;
        }

        logDebug("onRedirection: " + LoginRedirection.getRedirection());
        if (LoginRedirection.isProfileRedirection()) {
            navigateToProfile();
        } else if (LoginRedirection.isFavoriteRedirection()) {
            navigateToMyLibrary();
        } else if (LoginRedirection.isMyDownloadsRedirection()) {
            navigateToMyDownloads();
        } else if (LoginRedirection.isContentRedirection()) {
            navigateToContentItem(RMemory.getSelectedContentItem(), parent);
        } else {
            // An unknown key returns early without clearing, so it stays stored. The key is
            // cleared only after one of the listed navigations has run.
            return;
        }

        LoginRedirection.clearRedirection();
    }

    public void requestLogin(String source, boolean isSignup) {
        logDebug("onRequestLogin() called with: parent = [" + source + "], isSignup = [" + isSignup + "]");
        // This activity receives the login result through the modal's listener. The page name
        // tells the modal where the login was started.
        LoginModal modal = new LoginModal.Builder(getSupportFragmentManager())
                .setListener(this).setSignup(isSignup).setPageName(source).build();
        modal.showDialog();
    }

    @Override
    public void onViewDestroyed() {

    }

    public void requestLoginSkippable(String source, boolean isSignup) {
        logDebug("onRequestLogin() called with: parent = [" + source + "], isSignup = [" + isSignup + "]");
        LoginModal modal = new LoginModal.Builder(getSupportFragmentManager())
                .setListener(this).setSignup(isSignup).setMandatory(true).setPageName(source).build();
        modal.showDialog();
    }

    public void requestMergeAccount(String source, String accountType) {
        logDebug("onRequestMergeAccount() called with: parent = [" + source + "], accountType = [" + accountType + "]");
        LoginModal modal = new LoginModal.Builder(getSupportFragmentManager())
                .setMergeListener(this).setMerge(true).setAccountType(accountType).setPageName(source).build();
        modal.showDialog();
    }

    public void onGetCountryCode(String countryCode) {
        logDebug("onGetCountryCode() called with: countryCode = [" + countryCode + "]");
    }

    public static void openAppStore(BaseActivity activity) {
        // Static wrapper so the anonymous dialog listeners can call the instance method.
        activity.openAppStore();
    }

    public final void openAppStore() {
        final String appPackageName = getPackageName();
        try {
            Intent intent;
            if (BuildConfig.IS_HUAWEI.booleanValue()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + appPackageName));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            }
            startActivity(intent);

        } catch (ActivityNotFoundException anfe) {
            // If no app handles the store scheme, the web page of the same store opens instead.
            if (BuildConfig.IS_HUAWEI) {
                // Huawei AppGallery
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://appgallery.huawei.com/app/APPGALLERY_APP_ID")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        // Runs after either path, so the whole task closes whenever the store opens.
        finishAffinity();
    }

    public final void setAdInfo(Advertising advertising) {
        if (advertising == null) {
            return;
        }
        logDebug("setAdInfo() called with: advertising = [" + advertising + "]");
        // The pre-roll interval is converted with toInt before it is handed to AdsUtils, which
        // keeps it in its single instance.
        int interval = CommonUtilsOld.toInt(advertising.getPreRollAdsInterval());
        logToast("ads: interval " + interval);
        AdsUtils.INSTANCE.setAdsInterval(interval);
    }

    public final void setAdmobId(Advertising advertising) {
        // This logs before the null check, unlike setAdInfo, so a null config is still logged.
        logDebug("setAdmobId() called with: advertising = [" + advertising + "]");
        if (advertising == null) {
            return;
        }
        // The ad app id from the config is written to preferences, replacing any earlier one.
        getPreferencesHelper().setAdmobAppId(advertising.getAdmobId());
    }

    @Override
    public void updateMenuConfig(Configarations config, Menus menus) {
        logDebug("onGetAppGlobalConfigItems() called with: configarations = [" + config + "], menus = [" + menus + "]");
        // A null config leaves all stored settings unchanged.
        if (config == null) {
            return;
        }
        BaseSingleton.globalConfig = config;
        // Color-theme and multi-theme builds are handled one or the other. The color build applies
        // the flat color set, and the multi-theme build picks a named theme.
        if (BuildUtils.isColorThemeBuild()) {
            Colors colors = config.getColors();
            if (colors != null) {
                ThemeColorModel.applyColors(this, colors);
            }
        } else if (BuildUtils.isMultiThemeBuild()) {
            applySelectedTheme(config);
        }

        PreferenceConfig preference = config.getPreferenceConfig();
        if (preference != null) {
            // The preference config's content group becomes the selected section in RMemory.
            RMemory.selectedSection = preference.getContentGroupId();
        }

        setAdInfo(config.getAdvertising());

        Analytics analytics = config.getAnalytics();
        if (analytics != null) {
            if (analytics.getYoubora() != null) {
                String accountId = analytics.getYoubora().getAccountCode();
                // Only a non-null, non-empty account code turns on the Youbora config. If the code
                // is empty, the earlier saved config stays.
                if (accountId != null) {
                    if (accountId.isEmpty()) {
                        // do nothing
                    } else {
                        YouboraConfig youboraConfig = new YouboraConfig();
                        youboraConfig.setStatus(true);
                        youboraConfig.setAccountId(accountId);
                        getPreferencesHelper().setYouboraConfig(youboraConfig);
                        YouboraHelper.setContentTitle("page_home");
                    }
                }
            }

            if (analytics.getCampaignExpireTimeInHour() != null) {
                BaseSingleton.maxVideoHeight = analytics.getCampaignExpireTimeInHour();
            }

            String fbEvent = analytics.getFacebookAppEvent();
            // The event id is stored even when it is null, replacing any earlier value.
            getPreferencesHelper().setFbAppEventId(fbEvent);
        }
        setAdmobId(config.getAdvertising());
        if (config.getFeatures() != null) {
            // Feature flags are refreshed only when the config carries a feature set, and
            // DynamicConfigUtils.isFeatureEnabled reads from it later.
            DynamicConfigUtils.updateFeatures(config.getFeatures());
        }
    }

    private void applySelectedTheme(Configarations config) {
        List<Theme> configTheme = config.getThemes();
        if (configTheme != null && configTheme.size() > 0) {
            Theme selectedTheme = null;

            // Picks the first theme whose title matches the current mode. For example, with themes
            // [dark, light] in light mode, the loop skips "dark" and picks "light". If nothing
            // matches, nothing is applied.
            for (int i = 0; i < configTheme.size(); i++) {
                Theme theme = configTheme.get(i);
                if (CommonUtilsOld.isLightTheme() && TextUtils.equals(theme.getTitle(), "light")) {
                    selectedTheme = theme;
                    break;
                } else if (CommonUtilsOld.isDarkTheme() && TextUtils.equals(theme.getTitle(), "dark")) {
                    selectedTheme = theme;
                    break;
                }
            }
            if (selectedTheme != null) {
                ThemeColorModel.applyTheme(this, selectedTheme);
            }
        }
    }


    public void restartActivity() {
        finish();
        // A fade is set both for the finish and for the restart, so reloading looks like a
        // crossfade of the same screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        startActivity(getIntent());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void restartAppTask() {
        restartApp(this);
    }

    // ==> retry logic for Fragment
    public void showErrorFragment(ErrorType errType, String message) {
        // Needs a view with id containerErrorFragment in the current layout. Without one, the
        // message only appears as a toast.
        try {
            this.errorType = errType;
            View containerView = findViewById(R.id.containerErrorFragment);
            if (containerView != null) {
                ErrorFragment errorFragment = null;
                // A null error type is passed to the fragment as an empty string.
                String errType1 = errType != null ? errType.name() : "";
                errorFragment = ErrorFragment.newInstance(message, errType1);
                // Replacing under the "error_fragment" tag keeps at most one error fragment in the
                // container. commitAllowingStateLoss lets the transaction commit even after the
                // state has been saved, instead of throwing.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.containerErrorFragment, errorFragment, "error_fragment")
                        .commitAllowingStateLoss();
                containerView.setVisibility(View.VISIBLE);
            } else {
                showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry() {
        // Without a network connection the error stays on screen and only a toast appears.
        if (!isNetworkAvailable()) {
            showMessage(R.string.network_error_msg);
        } else {
            // When the adsEnabled flag is set, retrying restarts the splash, resets the flag and
            // finishes this screen. The error container is hidden either way.
            if (BaseSingleton.adsEnabled) {
                Bundle bundle = null;
                BaseSplashActivity.launch(this, bundle);
                BaseSingleton.adsEnabled = false;
                finish();
            }
            hideErrorFragment();
        }
    }

    public void hideErrorFragment() {
        View containerView = findViewById(R.id.containerErrorFragment);
        if (containerView != null) {
            containerView.setVisibility(View.GONE);
        }
    }

    public VersionCheckRqb buildVersionCheckRequest() {
        VersionCheckRqb request = new VersionCheckRqb();
        request.setPlatform("MOBILE_ANDROID");
        String installedVersion = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the request is sent with an empty installed version.
            installedVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String applicationID = "com.example.app";
        applicationID = applicationID.replace(".debug", "");
        request.setAppId(applicationID);
        request.setInstalledVersion(installedVersion);
        logDebug(request.getAppId() + " " + request.getInstalledVersion());
        return request;
    }

    public void initActionBar() {
        // A new controller is built on the current support action bar, with this activity as its
        // click listener.
        actionBarController = new ActionBarController(this, getSupportActionBar());
        actionBarController.setClickListener(this);
    }

    public void startInstallReferrerConnection() {
        // The connection is asynchronous. Its result comes back through
        // installReferrerStateListener.
        installReferrerClient = InstallReferrerClient.newBuilder(this).build();
        installReferrerClient.startConnection(installReferrerStateListener);
    }

    public final boolean isVersionCheckDue() {

        if (!CommonUtilsOld.isVersionCheckEnabled()) {
            return false;
        }

        // A last check time of zero or less means no check has run yet, so the check is due at
        // once instead of waiting out the interval.
        if (BaseSingleton.lastVersionCheckTime <= 0) {
            return true;
        }

        // at most once every 24 hours
        long timeDifference = System.currentTimeMillis() - BaseSingleton.lastVersionCheckTime;
        // 86,400,000 ms is 24 hours. A check 10 hours ago gives 36,000,000, which is less, so it
        // returns false. A check 25 hours ago gives 90,000,000, which returns true.
        return timeDifference >= 86400000L;
    }

    /**
     * LandingActivity's onResume uses the result to decide whether to reload the config.
     */
    public final boolean isSplashDue() {

        if (BaseSingleton.lastPlaybackTime <= 0) {
            return true;
        }

        // at most once every 24 hours
        long timeDifference = System.currentTimeMillis() - BaseSingleton.lastPlaybackTime;
        // This uses the same 24-hour window as the version check, but measures it from the last
        // playback time rather than the last version check.
        return timeDifference >= 86400000L;
    }

    public final void readInstallReferrer() {
        if (installReferrerClient == null) {
            return;
        }
        try {

            // The connection is ended only after a successful read. Any exception while reading is
            // printed and skips endConnection.
            ReferrerDetails referrerDetails = installReferrerClient.getInstallReferrer();

            String referrerUrl = referrerDetails.getInstallReferrer();
            long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
            long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = referrerDetails.getGooglePlayInstantParam();

            // The raw referrer is a bare query string such as utm_source=a&utm_content=b. A fixed
            // URL prefix is added so Uri.parse can read its parameters.
            dispatchInstallCampaignData("https://abtest.com?" + referrerUrl, referrerClickTime, appInstallTime, instantExperienceLaunched);

            installReferrerClient.endConnection();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dispatchInstallCampaignData(String referrerUrl, long referrerClickTime, long appInstallTime, boolean instantExperienceLaunched) {
        // Nothing is sent without a referrer or a presenter, but the call is still logged.
        if (referrerUrl != null && presenter != null) {
            try {
                Uri uri = Uri.parse(referrerUrl);
                String utmContent = uri.getQueryParameter("utm_content");

                if (utmContent != null && !utmContent.isEmpty()) {
                    // Decode URL-encoded parameter
                    utmContent = URLDecoder.decode(utmContent, "UTF-8");

                    // Parse JSON inside utmContent
                    Gson gson = new Gson();
                    ResFbRefUtmContent response = gson.fromJson(utmContent, ResFbRefUtmContent.class);
                    // The data and nonce from the JSON's source object are sent for decryption. If
                    // the source is missing, the NullPointerException is caught and nothing is
                    // sent.
                    FbInstallRefRqb rqb = new FbInstallRefRqb(response.getSource().getData(), response.getSource().getNonce());
                    presenter.decryptFbInstallRef(rqb, new FbRefDataDecryptListener() {
                        @Override
                        public void onFbRefDataDecrypted(FbInstallRefRsp fbInstallRefData) {
                            if (fbInstallRefData != null) {
                                // A non-null result is saved first, and then analytics acquisition
                                // properties are set from preferences, so they include the new
                                // data.
                                BaseActivity.this.getPreferencesHelper().saveFbInstallRef(fbInstallRefData);
                                FirebaseAnalyticsHelper.INSTANCE.setAcquisitionProperties(BaseActivity.this.getPreferencesHelper());
                            }
                            logDebug("onGetFbRefDataDecryptSuccess() called with: fbInstallRefData = [" + fbInstallRefData + "]");
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logDebug("disPatchInstallCampaignData() called with: referrerUrl = [" + referrerUrl + "], referrerClickTime = [" + referrerClickTime + "], appInstallTime = [" + appInstallTime + "], instantExperienceLaunched = [" + instantExperienceLaunched + "]");
    }


    /**
     * Changes the single shared record in place and marks it to be opened. Fields not passed in,
     * such as the first episode and the content id, keep their earlier values.
     */
    public final void saveLastContentClick(ContentType type, String bongoId, String channelSlug, String contentSubscriptionType) {
        LastContentClick lastContentClick = BaseSingleton.getLastContentClick();
        lastContentClick.setBongoId(bongoId);
        lastContentClick.setChannelSlug(channelSlug);
        lastContentClick.setContentType(type);
        lastContentClick.setContentSubscriptionType(contentSubscriptionType);
        lastContentClick.setShouldOpen(true);
    }

    public boolean redirectToClickedContent() {
        try {
            LastContentClick lastContentClick = BaseSingleton.getLastContentClick();
            logDebug("redirectToClickedContent: lastContentClick: " + lastContentClick);
            // Content and channel clicks reopen only while a type is set and shouldOpen is true.
            // Those paths return true without clearing the record.
            if (lastContentClick.getContentType() != null && lastContentClick.isShouldOpen()) {
                logDebug("redirectToClickedContent: lastContentClick: open: " + lastContentClick);
                if (lastContentClick.isContent()) {
                    VideoDetailsActivity2.openWithBongoId(this, lastContentClick.getBongoId());
                    return true;
                } else {
                    if (lastContentClick.isChannel()) {
                        LiveVideoActivity.start(this, lastContentClick.getChannelSlug(), lastContentClick.getBongoId());
                        return true;
                    } else if (lastContentClick.isPackageList()) {
                        navigateToSubscription(null);
                        // A package-list click clears its type, so the same click does not open
                        // again. The lastPage checks below can still fire.
                        lastContentClick.setContentType(null);
                        return true;
                    }
                }
            }

            // The last-page targets are checked even when no content type is set. Each one clears
            // lastPage after navigating, so it runs once.
            if (lastContentClick.isMyAccount()) {
                navigateToProfile();
                lastContentClick.setLastPage(null);
                return true;
            } else if (lastContentClick.isMyFavorite()) {
                navigateToMyLibrary();
                lastContentClick.setLastPage(null);
                return true;
            } else if (lastContentClick.isMyWatchlist()) {
                navigateToMyWatchlist();
                lastContentClick.setLastPage(null);
                return true;
            } else if (lastContentClick.isMyDownload()) {
                navigateToMyDownloads();
                lastContentClick.setLastPage(null);
                return true;
            } else if (lastContentClick.isPackageList()) {
                navigateToSubscription(null);
                lastContentClick.setLastPage(null);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false when nothing matched or when an exception was caught, so the caller goes
        // on with its normal screen.
        return false;
    }

    public static void onReferrerReady(BaseActivity baseActivity) {
        // Static entry point that the anonymous listener uses to reach the instance read.
        baseActivity.readInstallReferrer();
    }

    /**
     * Callback through which the presenter returns the decrypted referrer data to
     * dispatchInstallCampaignData.
     */
    public interface FbRefDataDecryptListener {
        void onFbRefDataDecrypted(FbInstallRefRsp fbInstallRefData);
    }
}
