/*
 * Runs the launch screen: it starts components, resolves location state, detects the mobile number
 * to choose auto login or a version check, and collects any deep link from Firebase Dynamic Links,
 * intent extras or a Facebook App Link. The presenter answers through this activity's callbacks: a
 * force update dialog, or skipToHome, which reaches displayLoading. displayLoading posts one
 * shared navigation runnable that keeps reposting itself until a location callback sets
 * locationReady. It then checks login, fetches home data and, when a slider has items, their
 * favourite status. Every result is cached and ends in startHomeActivity, which forwards any
 * placard or deep link data.
 */
package com.veltevia.bioscope.splash.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import bolts.AppLinks;
import butterknife.ButterKnife;

import com.veltevia.bioscope.AppFlags;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.event.AnalyticsTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.api.ApiCallback;
import com.veltevia.bioscope.api.ApiClient;
import com.veltevia.bioscope.api.FavouriteStatusClient;
import com.veltevia.bioscope.api.endpoints.BioscopeNetworkEndpoint;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.deeplink.DeepLinkManager;
import com.veltevia.bioscope.deeplink.DeepLinkRouter;
import com.veltevia.bioscope.deeplink.DeeplinkParser;
import com.veltevia.bioscope.home.model.BannerItem;
import com.veltevia.bioscope.home.model.FavouriteResponse;
import com.veltevia.bioscope.home.model.HomeCategory;
import com.veltevia.bioscope.home.model.HomeModelState;
import com.veltevia.bioscope.home.model.HomeResponse;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.home.view.viewholders.CategoryType;
import com.veltevia.bioscope.location.LocationContract;
import com.veltevia.bioscope.location.LocationPresenter;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.msisdn.MsisdnContract;
import com.veltevia.bioscope.msisdn.detector.GpDetector;
import com.veltevia.bioscope.pushservice.PushService;
import com.veltevia.bioscope.splash.SplashContract;
import com.veltevia.bioscope.splash.model.SplashAppInfo;
import com.veltevia.bioscope.splash.presenter.SplashPresenterImpl;
import com.veltevia.bioscope.uicomponents.PermissionDialog;
import com.veltevia.bioscope.uicomponents.UiConfig;
import com.veltevia.bioscope.uicomponents.UiFlags;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.github.cache.store.CacheStore;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

public class SplashActivity extends BaseActivity implements LocationContract.LocationView, SplashContract.SplashCallback {
    /**
     * Created in initPresenter, so every presenter call below assumes onCreate has already run.
     */
    SplashContract.SplashPresenter presenter = null;
    private final LocationContract.LocationHandler locationPresenter = new LocationPresenter(this);
    Dialog forceUpdateDialog;
    private GpDetector loginChecker;
    boolean destroyed = false;
    /**
     * Starts false. It becomes true only through a location callback, or up front when
     * AppFlags.isHuaweiBuild is set, and the navigation runnable waits for it.
     */
    private boolean locationReady;

    AppPreferences prefs;
    /**
     * Filled by checkDeeplink, and possibly later by the async dynamic link listener. It is read
     * only when loadHomeData and startHomeActivity run, after the login check.
     */
    private String deeplink;
    /**
     * Built lazily and kept as one instance, so onDestroy's removeCallbacks matches the exact
     * object that displayLoading posted.
     */
    private Runnable navigateRunnable;
    private boolean isPlacardDeepLink;
    private boolean isLiveVideo;
    private boolean isPremium;
    private String bongoId;
    private String contentType;
    private String channelSlug;

    Tracker tracker;

    Context context;

    /**
     * Replaced with a new container on each loadHomeData call and disposed in onDestroy.
     */
    private CompositeDisposable subscriptions;

    private Handler handler = new Handler();

    /**
     * Both outcomes end in startHomeActivity. On error a null status is cached under the same key,
     * so the next screen sees no favourite data rather than stale data.
     */
    private final ApiCallback<FavouriteResponse> favouriteStatusCallback = new ApiCallback<FavouriteResponse>() {
        @Override
        public void onSuccess(FavouriteResponse response) {
            CacheStore.getInstance().put("home_banner_fav_status_from_splash", response);
            startHomeActivity();
        }

        @Override
        public void onError(Throwable e) {
            Log.d("SplashActivity", e.toString());
            CacheStore.getInstance().put("home_banner_fav_status_from_splash", null);
            startHomeActivity();
        }
    };

    /**
     * Acts only when the stored "TOKEN INVALID" flag is true, clearing the logged-in state and
     * session token. displayLoading writes that flag back to false.
     */
    private void checkTokenInvalid() {
        boolean isTokenInvalid = prefs.getBoolean("TOKEN INVALID", false);
        if (isTokenInvalid) {
            LoginHelper.setLoggedIn(false);
            BioscopeApplication.sessionToken = null;
        }
    }

    private Runnable getNavigateRunnable() {
        if (navigateRunnable == null) {
            navigateRunnable = new Runnable() {
                @Override
                public void run() {
                    // With location not settled the else branch calls displayLoading, which posts
                    // this same runnable straight away. It therefore keeps cycling on the main
                    // looper until locationReady turns true or the activity is destroyed.
                    if(!destroyed && locationReady) {
                        presenter.checkLogin(new MsisdnContract.CompletionCallback() {
                            @Override
                            public void onComplete(boolean isLoginTried) {
                                // Checked again because checkLogin completes asynchronously and
                                // the activity may have been destroyed meanwhile. Home data loads
                                // whether or not a login was tried.
                                if(!destroyed) {
                                    ThemeHelper.resetState();
                                    loadHomeData();
                                }
                            }
                        });
                    } else {
                        // Location not settled yet: post this runnable again
                        displayLoading();
                    }
                }
            };
        }
        return navigateRunnable;
    }

    /**
     * Placard extras take priority: when isPlacardDeepLink is set, the plain deeplink is not
     * forwarded at all, and channelSlug is added only for live video.
     */
    private void startHomeActivity() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);

        if (!isPlacardDeepLink) {
            if (deeplink != null) {
                intent.putExtra(DeepLinkRouter.KEY_DEEPLINK, deeplink);
            }
        } else {
            intent.putExtra("isPlacardDeepLink", true);
            intent.putExtra("bongoId", bongoId);
            intent.putExtra("contentType", contentType);
            intent.putExtra("isPremium", isPremium);
            if (isLiveVideo) {
                intent.putExtra("channelSlug", channelSlug);
            }
        }

        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so Back from the home screen
        // does not return here.
        finish();
        if (BioscopeApplication.userToken != null) {
            // Topic is the trimmed, upper-cased user token, e.g. " ab12 " becomes "AB12".
            PushService.subscribeToTopic(BioscopeApplication.userToken.trim().toUpperCase());
        }
    }

    private void loadHomeData() {
        String scopeName;
        // The scope comes from the normalized deeplink only when ThemeHelper accepts it; a null or
        // rejected link falls back to the "home" scope.
        if (deeplink != null && ThemeHelper.isValidDeeplink(deeplink)) {
            String normalizedDeeplink = ThemeHelper.normalizeDeeplink(deeplink);
            scopeName = DeeplinkParser.getScopeName(normalizedDeeplink);
        } else {
            scopeName = "home";
        }
        Log.d("key_log_api_calls", "getHomeData() api called");
        String deeplinkToken = ThemeHelper.getDeeplinkToken();
        String apiVersion = "tvio";
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // Both handlers touch the UI flow and start the next activity.
        Disposable subscription = ApiClient.getRetrofit()
                .create(BioscopeNetworkEndpoint.class)
                .getHomeData(deeplinkToken, apiVersion, scopeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleHomeResponse, this::handleHomeError);
        subscriptions = new CompositeDisposable();
        subscriptions.add(subscription);
    }

    /**
     * Relaunches the splash flow from any context and finishes the caller when it is an Activity,
     * so the old screen does not stay beneath the new one.
     */
    public static void wrapWithLocale(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
        if (context instanceof Activity) {
            Activity currentActiivity = (Activity) context;
            currentActiivity.finish();
        }
    }

    private void handleHomeResponse(HomeResponse response) {
        // The response is cached before the null check, so a null response is stored as null too.
        // In that case this method returns without starting the home screen.
        CacheStore.getInstance().put("home_api_response_from_splash", response);
        if (response == null) {
            return;
        }
        List<HomeCategory> categoryList = response.getCategories();
        if (categoryList == null) {
            CacheStore.getInstance().put("home_banner_fav_status_from_splash", null);
            startHomeActivity();
            return;
        }
        List<BannerItem> favReqList = null;
        // If several slider categories have items, the last one in the list wins. Categories with
        // empty item lists are skipped, and so are null ones or ones with a null type.
        for (HomeCategory category : categoryList) {
            if (category != null && category.getCategoryType() != null && category.getCategoryType().equals(CategoryType.TYPE_SLIDER)) {
                if (!category.getItems().isEmpty()) {
                    favReqList = category.getItems();
                }
            }
        }

        // With no slider items there is nothing to ask about, so the favourite status is cached as
        // null and navigation goes straight on.
        if (favReqList == null || favReqList.size() == 0) {
            CacheStore.getInstance().put("home_banner_fav_status_from_splash", null);
            startHomeActivity();
            return;
        }

        FavouriteStatusClient apiClient = new FavouriteStatusClient();
        // Navigation continues in favouriteStatusCallback once this request succeeds or fails.
        apiClient.getFavouriteStatus(ThemeHelper.buildFavouriteRequestBody(favReqList), favouriteStatusCallback);
        Log.d("key_log_api_calls", "getFavouriteStatus() api called from SplashActivity");
    }

    /**
     * On failure the cached home response is cleared to null and navigation still goes on. The
     * error message is logged only when non-null.
     */
    private void handleHomeError(Throwable error) {
        String errorMsg = error.getMessage();
        if (errorMsg != null) {
            Log.d("SplashActivity", errorMsg);
        }
        CacheStore.getInstance().put("home_api_response_from_splash", null);
        startHomeActivity();
    }

    /**
     * True only when both values are non-null, the connection is neither WIFI nor NONE, and the
     * provider equals "gp" ignoring case. E.g. ("x", "GP") on a mobile connection gives true, but
     * the same pair on WIFI gives false.
     */
    private boolean isAutoLoginAvailable(String msisdn, String dataProvider) {
        Log.d("SplashActivity", "isAutoLoginAvailable: "
                + "msisdn = [" + msisdn + "], "
                + "dataProvider = [" + dataProvider + "]");
        if (msisdn == null) {
            return false;
        }
        if (dataProvider == null) {
            return false;
        }

        NetworkUtils.NetworkType channel = NetworkUtils.getNetworkType(SplashActivity.this);
        Log.d("SplashActivity", "isAutoLoginAvailable: channel: " + channel);
        if (channel == NetworkUtils.NetworkType.WIFI || channel == NetworkUtils.NetworkType.NONE) {
            return false;
        }

        return isGpDataProvider(msisdn, dataProvider);
    }

    /**
     * Repeats the null checks so it can be called on its own; the comparison ignores case, so "Gp"
     * also matches.
     */
    private boolean isGpDataProvider(String msisdn, String dataProvider) {
        if (msisdn == null) {
            return false;
        }
        if (dataProvider == null) {
            return false;
        }
        return dataProvider.equalsIgnoreCase("gp");
    }

    /**
     * A non-empty bongoId marks a placard deep link. Only then are isPremium and contentType read,
     * and channelSlug only when contentType is exactly "Live Video".
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }

        bongoId = getIntent().getStringExtra("bongoId");
        if (!TextUtils.isEmpty(bongoId)) {
            isPlacardDeepLink = true;
            isPremium = getIntent().getBooleanExtra("isPremium", false);
            contentType = getIntent().getStringExtra("contentType");
            isLiveVideo = TextUtils.equals(contentType, "Live Video");
            if (isLiveVideo) {
                channelSlug = getIntent().getStringExtra("channelSlug");
            }
        }
    }

    private void checkDeeplink() {
        Log.d("SplashActivity", "checkDeeplink: ");

        // Clears any previously registered DeepLinkManager listener before looking for a link.
        DeepLinkManager.setListener(null);
        // The dynamic link result arrives through a listener bound to this activity. If it fires
        // after the fallbacks below, its link replaces theirs.
        checkFirebaseDynamicLink();
        // Fallback order: intent extras first, then a Facebook App Link. Each is tried only when
        // nothing has been found yet.
        if (this.deeplink == null) {
            this.deeplink = getDeeplinkFromIntentExtras();
        }
        if (this.deeplink == null) {
            this.deeplink = getFacebookDeeplink();
        }
    }

    private void checkFirebaseDynamicLink() {
        Log.d("SplashActivity", "deepLinkCheckFromDynamicLinks: ");
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData linkData) {
                        Uri deepLink = null;
                        // A successful lookup can carry no data or a data object without a link;
                        // deeplink is only overwritten when a real link is present.
                        if (linkData != null) {
                            deepLink = linkData.getLink();
                        }
                        if (deepLink != null) {
                            Log.d("SplashActivity", "deepLinkCheckFromDynamicLinks:onSuccess: " + deepLink.toString());
                            deeplink = deepLink.toString();
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("SplashActivity", "deepLinkCheckFromDynamicLinks:onFailure", e);
                    }
                });
    }

    private String getFacebookDeeplink() {
        Log.d("SplashActivity", "getDeeplinkFromFacebookApplink: ");

        // Any exception from App Link parsing is printed and treated as no link, so the method
        // returns null.
        try {
            Uri targetUri = AppLinks.getTargetUrlFromInboundIntent(SplashActivity.this, getIntent());
            Log.d("SplashActivity", "getDeeplinkFromFacebookApplink: targetUri: " + targetUri);
            if (targetUri != null) {
                String dlink = targetUri.toString();
                Log.d("SplashActivity", "getDeeplinkFromFacebookApplink: dlink: " + dlink);
                return dlink;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initPush() {
        PushService.start();
        initAnalytics();
    }

    /**
     * Must run before initPresenter, because checkTokenInvalid and displayLoading read prefs,
     * which is assigned here.
     */
    private void initComponents() {
        context = SplashActivity.this;
        prefs = AppPreferences.getInstance();
        AnalyticsTracker.getInstance().init();
        PushService.init(getApplicationContext());
        ButterKnife.bind(SplashActivity.this);
        UiConfig.shouldRefresh = true;
        UiFlags.shouldRefresh = true;
        SubscriptionManager.init();
    }

    /**
     * Without a network it skips number detection and goes straight to the navigation loop.
     * Otherwise the detector's callbacks pick between auto login and a version check.
     */
    private void tryLogin() {
        Log.d("SplashActivity", "tryOrCheckLogin: ");

        boolean networkAvailable = NetworkUtils.isNetworkAvailable(SplashActivity.this);
        if (!networkAvailable) {
            displayLoading();
            return;
        }

        loginChecker.detectMsisdn(new MsisdnContract.MsisdnCallback() {
            @Override
            public void onError(String s) {
                presenter.checkAppVersion();
                Log.d("SplashActivity", "onError() called with: "
                        + "errorMsg = [" + s + "]");
            }

            @Override
            public void onGetMsisdn(String s, String s1) {
                if (isAutoLoginAvailable(s, s1)) {
                    presenter.autoLogin(s);
                    // The session token is set to the literal "gp" or "non_gp" depending on the
                    // auto login decision.
                    BioscopeApplication.sessionToken = "gp";
                } else {
                    BioscopeApplication.sessionToken = "non_gp";
                    presenter.checkAppVersion();
                }
                Log.d("SplashActivity", "onGetMsisdn() called with: "
                        + "msisdn = [" + s + "], dataProvider = [" + s1 + "]");
            }
        });
    }

    /**
     * The location check is skipped entirely for the AppFlags.isHuaweiBuild case. That is why
     * onCreate marks location ready up front for it, before this runs.
     */
    private void initPresenter() {
        presenter = new SplashPresenterImpl(this);
        loginChecker = new GpDetector();
        checkTokenInvalid();
        if(!AppFlags.isHuaweiBuild) {
            locationPresenter.checkLocation();
        }
    }

    @Override
    public void onPermissionRequired() {
        showPermissionDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessageRes(int messageResId) {
        showInfo(getString(messageResId));
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    @Override
    public void showErrorToast(String errorMsg) {
        ToastUtils.showError(errorMsg);
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onLastKnownLocationFailed(String s) {
        Log.d("Geo-location", "onFailedLastKnownLocation() called with: msg = [" + s + "]");
        // A failed last known location still counts as settled, so navigation is not blocked by
        // it.
        locationReady = true;
    }

    @Override
    public void onLocationSettingsFailed() {
        Log.d("Geo-location", "onShowLocationSettingsFailedMsg() called");
        locationReady = true;
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onLocationDialogCancelled() {
        Log.d("SplashActivity", "onCancelLocationOnDialog() called");
        locationReady = true;
    }

    /**
     * A device id is generated once, as a random UUID, and stored. Later calls keep the stored
     * value.
     */
    @Override
    public void ensureDeviceId() {
        String deviceId = prefs.getDeviceId();
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.setDeviceId(deviceId);
        }
    }

    /**
     * Every call resets the "TOKEN INVALID" flag and clears the session token before posting. The
     * destroyed check also keeps it from posting on the handler that onDestroy sets to null.
     */
    @Override
    public void displayLoading() {
        prefs.putBoolean("TOKEN INVALID", false);
        BioscopeApplication.sessionToken = null;

        if (!destroyed) {
            handler.post(getNavigateRunnable());
        }
        Log.d("SplashActivity", "navigateToHome() called");
    }

    @Override
    public SplashAppInfo getSplashAppInfo() {
        SplashAppInfo appinfo = new SplashAppInfo();
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appinfo.setPackageName("com.veltevia.bioscope");
        appinfo.setVersion(version);
        Log.d("KK", appinfo.getPackageName() + appinfo.getVersion());
        return appinfo;
    }

    /**
     * Both tapping update and cancelling the dialog finish this activity, so the flow never
     * continues past a forced update.
     */
    @Override
    public void showForceUpdateDialog() {
        final String packageName = getPackageName();
        forceUpdateDialog = new Dialog(SplashActivity.this);
        forceUpdateDialog.setContentView(R.layout.force_update_layout);
        Button updateBtn = forceUpdateDialog.findViewById(R.id.updateBtn);
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme is tried first. If no app handles it,
                    // ActivityNotFoundException falls back to the store's web page.
                    if(AppFlags.isHuaweiBuild) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + packageName)));
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    if(AppFlags.isHuaweiBuild) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/app/APPGALLERY_APP_ID")));
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
                finish();
            }
        });
        forceUpdateDialog.show();
        forceUpdateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });

        // Touches outside are ignored, so only Back (via the cancel listener) or the button
        // dismiss the dialog.
        forceUpdateDialog.setCanceledOnTouchOutside(false);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Log.v("width", width + "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Multiplying before dividing keeps integer precision. For 1080 by 1920 this gives 925
            // by 768 here, and 925 by 960 on older versions, which use half the height.
            forceUpdateDialog.getWindow().setLayout(6 * width / 7, 2 * height / 5);
        } else {
            forceUpdateDialog.getWindow().setLayout(6 * width / 7, 2 * height / 4);
        }
    }

    @Override
    public void skipToHome() {
        displayLoading();
    }

    /**
     * Returns null when the intent has no extras or no value under DeepLinkRouter.KEY_DEEPLINK.
     */
    public String getDeeplinkFromIntentExtras() {
        Log.d("SplashActivity", "getDeeplinkFromDispatcherOrPush: ");

        Bundle dispatcherExtras = getIntent().getExtras();
        if (dispatcherExtras == null) {
            return null;
        }

        String dlink = dispatcherExtras.getString(DeepLinkRouter.KEY_DEEPLINK);
        Log.d("SplashActivity", "getDeeplinkFromDispatcherOrPush: dlink: " + dlink);
        return dlink;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            Log.d("SplashActivity", "onActivityResult() called with: requestCode = ["
                    + requestCode + "], resultCode = ["
                    + resultCode + "], data = ["
                    + data + "]");
        }

        // Every result is forwarded to the location presenter, whatever its request code.
        locationPresenter.onActivityResult(requestCode, resultCode, data);

        // 1006: returning from the app details settings screen
        if (requestCode == 1006) {
            if (!locationPresenter.isPermissionGranted()) {
                locationPresenter.requestPermission();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets HomeModelState.lastUpdated to 0 on each launch of this screen.
        HomeModelState.lastUpdated = 0;
        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ThemeHelper.applyTheme(this);

        setContentView(R.layout.activity_splash);

        // Set before tryLogin, because the navigation runnable would otherwise wait for a location
        // callback that is never requested for this build.
        if(AppFlags.isHuaweiBuild) locationReady = true;
        initComponents();
        initPresenter();
        // Placard extras are read before any path can reach startHomeActivity.
        readIntentExtras();
        tryLogin();
        initPush();
        Log.d("SplashActivity", "onCreate: bearer token available: " + (getBearerToken() != null));

        // Deep links are collected last. They are only consumed after the asynchronous login
        // check, so they are in place before loadHomeData reads them.
        checkDeeplink();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        // Set after detaching the presenter, so any pending callbacks that check this flag stop.
        destroyed = true;
        context = null;
        // getNavigateRunnable runs before navigateRunnable is cleared, so the removed callback is
        // the same instance that was posted.
        handler.removeCallbacks(getNavigateRunnable());
        navigateRunnable = null;
        handler = null;

        locationPresenter.release();

        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results go only to the location presenter; this activity does not act on any
        // request code itself.
        locationPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.getInstance().trackPage("page_splash", "page_splash");
        AnalyticsTracker.getInstance().trackEvent("page_splash", "page_splash");
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void onRetryButtonClicked() {
        super.onRetryButtonClicked();
        // A retry repeats only the app version check, not number detection.
        presenter.checkAppVersion();
    }

    /**
     * Any failure in screen tracking or tracker setup is printed and ignored. The session timeout
     * is 300 seconds.
     */
    public void initAnalytics() {
        try {
            ScreenTracker.trackScreen(this, "SplashActivity", "Splash Page");
            tracker = ((BioscopeApplication) this.getApplication()).getTracker();
            tracker.setScreenName("Splash Page");
            tracker.setSessionTimeout(300L);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only for the onCreate log line, which reports whether a token exists without printing
     * it.
     */
    public String getBearerToken() {
        return LoginHelper.getToken();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    public void showPermissionDialog() {
        PermissionDialog.show(this, new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onAllowClicked() {
                // When a rationale may be shown, the permission is requested again with code 566.
                // Otherwise the app details settings screen opens with code 1006, which
                // onActivityResult handles.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.READ_PHONE_STATE)) {
                    ActivityCompat.requestPermissions(SplashActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            566);
                } else {
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    i.setData(uri);
                    startActivityForResult(i, 1006);
                }
            }

            @Override
            public void onDenyClicked() {
                // Denying closes the splash screen, so the app cannot go on without this
                // permission.
                finish();
            }
        });
    }

    @Override
    public void onLocationSuccess() {
        Log.d("SplashActivity", "onLocationSuccess() called");
        // Any of the four location outcomes (success, failed last location, failed settings,
        // cancelled dialog) sets this flag. Each of them releases the navigation loop.
        locationReady = true;
    }
}
