/*
 * Runs the launch screen: it reads deep-link data from the launching intent, starts the location
 * flow, looks up the phone number and hands the result to the presenter. The presenter reports
 * back through the SplashView callbacks, which can finish the screen, ask for permissions or show
 * a forced-update dialog. Navigation waits on a shared flag: a delayed runnable re-posts itself
 * every two seconds until the location flow has reported an outcome. It then asks the presenter to
 * check the session and opens HomeActivity with the deep-link extras collected at startup.
 */
package com.veltevia.bioscope.ui.splash.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import bolts.AppLinks;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.BaseActivity;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.AnalyticsHelper;
import com.veltevia.bioscope.data.AuthCallbacks;
import com.veltevia.bioscope.data.msisdn.MsisdnFetcher;
import com.veltevia.bioscope.location.LocationFlow;
import com.veltevia.bioscope.location.LocationFlowImpl;
import com.veltevia.bioscope.pushservice.PushManager;
import com.veltevia.bioscope.pushservice.helper.PushHelper;
import com.veltevia.bioscope.ui.home.model.HomeModel;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.splash.SplashContract;
import com.veltevia.bioscope.ui.splash.model.SplashModel;
import com.veltevia.bioscope.ui.splash.presenter.SplashPresenter;
import com.veltevia.bioscope.uicomponents.DialogFlags;
import com.veltevia.bioscope.uicomponents.PermissionDialog;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.uicomponents.ViewFlags;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import java.util.UUID;

public class SplashActivity extends BaseActivity implements LocationFlow.LocationFlowListener, SplashContract.SplashView
{
    @BindView(R.id.tvAppVersion)
    TextViewRobotoRegular tvAppVersion;
    @BindView(R.id.ivSplashLogo)
    ImageView ivSplashLogo;
    Tracker tracker;
    Dialog forceUpdateDialog;
    /**
     * Filled from the launching intent during initViews; when both are set, the home intent
     * carries only bongoId.
     */
    String bongoId, channelSlug;
    /**
     * Stays null until initPresenter runs, and both the home runnable and onResumeSplash
     * dereference it.
     */
    SplashContract.Presenter presenter = null;
    /**
     * Built at field initialisation with this activity as listener; started in initPresenter and
     * stopped in onDestroy.
     */
    private LocationFlow.LocationFlowHandler locationFlow = new LocationFlowImpl( this );
    /**
     * Set true by failure, settings failure, dialog cancel or success; the home runnable keeps
     * re-posting until it is true, and onLocationNotAvailable and onLocationRetry leave it
     * unchanged.
     */
    private boolean locationReady;
    private boolean uuidChecked;
    PrefsManager prefs;
    Context appContext;
    /**
     * Set in onDestroy; the runnable and the session callback check it so nothing starts
     * HomeActivity after teardown.
     */
    boolean destroyed = false;
    /**
     * Bound to the thread that builds the activity, and set to null in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Created lazily and kept as one instance so removeCallbacks in onDestroy can match what was
     * posted.
     */
    private Runnable homeRunnable;
    private PushHelper pushHelper;
    private MsisdnFetcher msisdnFetcher;
    private boolean sportsLinkStatus;

    /**
     * Hands the launching intent to PushHelper before starting it; the helper is released in
     * onDestroy.
     */
    private void initPush()
    {
        pushHelper = new PushHelper();
        pushHelper.handleIntent( getIntent() );
        pushHelper.start();
    }

    /**
     * Resets clientType so requestMsisdn can set it fresh, clears a stale login, then starts the
     * location flow whose outcome gates navigation.
     */
    private void initPresenter()
    {
        presenter = new SplashPresenter( this );
        msisdnFetcher = new MsisdnFetcher();
        BioscopeApplication.clientType = null;

        clearInvalidLogin();

        locationFlow.start();
    }

    /**
     * A set "TOKEN INVALID" flag forces the stored login status to false; navigateToHome2 clears
     * the flag again.
     */
    private void clearInvalidLogin()
    {
        boolean isInvalidToken = PrefsManager.getInstance().getBoolean("TOKEN INVALID", false );
        if( isInvalidToken )
        {
            PrefsManager.getInstance().putBoolean("LOGIN_STATUS", false );
            BioscopeApplication.clientType = null;
        }
    }

    private Runnable getHomeRunnable()
    {
        if( homeRunnable == null)
        {
            homeRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // If location is not ready, navigateToHome2 posts this same runnable again
                    // after 2000 ms, so it polls every two seconds; once destroyed,
                    // navigateToHome2 posts nothing and the polling stops.
                    if( !destroyed && locationReady )
                    {
                        presenter.checkSession(new AuthCallbacks.SessionCallback() {
                            @Override
                            public void onSessionChecked(boolean success)
                            {
                                // The session check is asynchronous and may finish after
                                // onDestroy, so the flag is tested again.
                                if (!destroyed) {
                                    Intent intent = new Intent(appContext, HomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("HOME_FACTIVITY", 1);
                                    // A video id wins over a channel slug; the slug is only
                                    // written to prefs and extras when no video id arrived.
                                    if (bongoId != null) {
                                        intent.putExtra("BONGO_ID", bongoId);
                                    } else if (channelSlug != null) {
                                        prefs.putString("CHANNEL SLUG", channelSlug);
                                        intent.putExtra("CHANNEL_SLUG", channelSlug);
                                    }

                                    intent.putExtra("key_sports_link_status", sportsLinkStatus);

                                    startActivity(intent);
                                    // Finishing after starting home keeps the launch screen out of
                                    // the back stack.
                                    finish();
                                    if (BioscopeApplication.pushTopic != null) {
                                        // The topic is trimmed and upper-cased, so " news "
                                        // subscribes as "NEWS".
                                        PushManager.subscribe(BioscopeApplication.pushTopic.trim().toUpperCase());
                                    }
                                }
                            }
                        });
                    }
                    else
                    {
                        navigateToHome2();
                    }
                }
            };
        }

        return homeRunnable;
    }

    /**
     * Restarts the launch screen from any context and, when the caller is an Activity, finishes
     * that caller.
     */
    public static void start( Context context )
    {
        context.startActivity( new Intent( context, SplashActivity.class ) );
        if( context instanceof Activity )
        {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    /**
     * Runs last in onCreate: push topics are cleared before analytics and the push helper start.
     */
    private void initServices()
    {
        PushManager.clearTopics();

        initAnalytics();
        initPush();
    }

    /**
     * Must run before initPresenter and requestMsisdn because it sets appContext, used by toasts
     * and the home intent, and prefs, used by the intent handlers and navigation.
     */
    private void initViews()
    {

        appContext = this;
        prefs = PrefsManager.getInstance();

        Fabric.with(this, new Crashlytics());

        AnalyticsHelper.init();
        PushManager.init( getApplicationContext() );

        // Views must be bound before tvAppVersion is written below.
        ButterKnife.bind( this );

        handleIntentVideo();
        handleIntentPath();
        // Runs after the two intent handlers, so a value it finds overwrites theirs.
        handleAppLink();

        // The shown version is this fixed text, not the package version read in getSplashModel.
        tvAppVersion.setText("Version: 2.15.13");

        ViewFlags.enabled = true;
        DialogFlags.enabled = true;
    }

    /**
     * Each extraction has its own try block, so a failure in one still lets the others run.
     */
    private void handleAppLink()
    {
        try
        {
            Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent( this, getIntent() );

            if( targetUrl != null )
            {

                String appLinkString = targetUrl.toString();
                Log.i( "Activity", "App Link Target URL: " + targetUrl.toString() );

                try
                {
                    bongoId = targetUrl.getQueryParameter( "v" );
                } catch( Exception e )
                {
                    e.printStackTrace();
                }

                try
                {
                    // For a path "/x/channel/news", split gives ["", "x", "channel", "news"]; a
                    // shorter path throws an index exception, which is caught.
                    String[] parts = targetUrl.getPath().split( "/" );
                    if( "channel".equalsIgnoreCase( parts[2] ) )
                    {
                        channelSlug = parts[3];
                        prefs.putString( "CHANNEL SLUG", channelSlug );
                    }
                } catch( Exception e )
                {
                    e.printStackTrace();
                }

                try
                {
                    // Matches the substring anywhere in the full URL, query included.
                    boolean contain = appLinkString.contains( "n/icc-world-cup" );
                    if( contain )
                    {
                        sportsLinkStatus = true;
                    }
                } catch( Exception e )
                {
                    e.printStackTrace();
                }
            }
        } catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Needs a connection; with none, a toast is shown and the screen finishes after two seconds.
     */
    private void requestMsisdn()
    {

        if( NetworkUtils.isConnected( SplashActivity.this ) )
        {
            msisdnFetcher.fetchMsisdn( new AuthCallbacks.MsisdnCallback()
            {
                @Override
                public void onError( String errorMsg )
                {
                    // A lookup error does not stop startup; the presenter continues without a
                    // number.
                    presenter.proceed();
                    Log.d( "SplashActivity", "onError() called with: errorMsg = [" + errorMsg + "]" );
                }

                @Override
                public void onMsisdnReceived( String msisdn, String dataProvider )
                {

                    // Only a non-null number whose provider equals "gp" in any case logs in by
                    // number; every other result, nulls included, is marked "non_gp".
                    if( msisdn != null && dataProvider != null && "gp".equals( dataProvider.toLowerCase() ) )
                    {
                        presenter.loginWithMsisdn( msisdn );
                        BioscopeApplication.clientType=("gp");
                    }
                    else
                    {
                        BioscopeApplication.clientType=("non_gp");
                        presenter.proceed();
                    }

                    Log.d( "SplashActivity", "onGetMsisdn() called with: msisdn = [" + msisdn + "], dataProvider = [" + dataProvider + "]" );
                }
            } );
        }
        else
        {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active" );
            onSplashError();
        }


    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public Activity getHostActivity()
    {
        return this;
    }

    @Override
    public void showToast(int resId )
    {
        showToast( getString(resId) );
    }

    @Override
    public void showNetworkError(String msg)
    {

    }

    @Override
    public Context getContext()
    {
        // Returns null after onDestroy.
        return appContext;
    }

    @Override
    public void showLongToast(String msg )
    {
        ViewUtils.showLongToast( appContext, msg );
    }

    @Override
    public void showToast(String msg )
    {
        ViewUtils.showToast( appContext, msg );
    }

    @Override
    public void onLocationFailed(String msg )
    {
        Log.d( "Geo-location", "onFailedLastKnownLocation() called with: msg = [" + msg + "]" );
        // A failure still counts as ready, so navigation is not blocked forever.
        locationReady = true;
    }

    @Override
    public void onLocationNotAvailable()
    {

    }

    @Override
    public void onLocationRetry()
    {

    }

    @Override
    public void onLocationSettingsFailed()
    {
        Log.d( "Geo-location", "onShowLocationSettingsFailedMsg() called" );
        locationReady = true;
    }

    @Override
    public void onLocationDialogCancelled()
    {
        Log.d( "SplashActivity", "onCancelLocationOnDialog() called" );
        locationReady = true;
    }

    @Override
    public void onLocationSuccess()
    {
        Log.d( "SplashActivity", "onLocationSuccess() called" );
        locationReady = true;
    }

    @Override
    public void onDeviceIdChecked()
    {
        uuidChecked = true;

        // A random UUID is stored only when no token exists, so an existing token is kept across
        // launches.
        if (prefs.getToken() == null )
        {
            String guid = UUID.randomUUID().toString();
            prefs.setToken(guid);
        }
    }

    @Override
    public void onPermissionRequired()
    {
        requestPhonePermission();
    }

    @Override
    public void onSplashError()
    {
        // Finishing is delayed two seconds so a preceding toast can be seen.
        finishAfterDelay();
    }

    @Override
    public void onMsisdnFailed()
    {
        finishAfterDelay();
    }


    @Override
    public SplashModel getSplashModel()
    {
        // If the package lookup fails, version stays "" while the package name is always the fixed
        // string.
        SplashModel splashModel = new SplashModel();

        String version = "";
        try
        {
            version = getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
        } catch( PackageManager.NameNotFoundException e )
        {
        }

        splashModel.setPackageName("com.veltevia.bioscope");
        splashModel.setVersion( version );



        Log.d("KK", splashModel.getPackageName() + splashModel.getVersion());

        return splashModel;
    }

    /**
     * The update button opens the store app, falling back to the web page when no app handles the
     * market URI, then finishes; cancelling with back also finishes, and touches outside are
     * ignored.
     */
    @Override
    public void showForceUpdate()
    {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

        forceUpdateDialog = new Dialog(SplashActivity.this);
        forceUpdateDialog.setContentView(R.layout.force_update_layout);
        Button updateBtn = (Button) forceUpdateDialog.findViewById(R.id.updateBtn);
        TextViewRobotoMedium tvForceUpdate = (TextViewRobotoMedium) forceUpdateDialog.findViewById(R.id.tvForceUpdate);

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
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

        forceUpdateDialog.setCanceledOnTouchOutside(false);

        getApplicationContext();
        WindowManager windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));

        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        Log.v("width",""+width);

        // For a 1080 by 1920 display the window is 925 by 768 on M and later (integer 6/7 and
        // 2/5), and 925 by 960 before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            forceUpdateDialog.getWindow().setLayout(width * 6 / 7, height * 2 / 5);
        }
        else
        {
            forceUpdateDialog.getWindow().setLayout(width * 6 / 7, height * 2 / 4);
        }


    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        if( requestCode == 100 )
        {
            Log.d( "SplashActivity", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]" );
        }

        // Every result is forwarded to the location flow; request 1006 comes back from the app
        // settings screen opened by requestPhonePermission.
        this.locationFlow.handleActivityResult( requestCode, resultCode, data );

        // If the location flow still lacks permission after the settings screen, it asks again.
        if( requestCode == 1006 && !locationFlow.hasPermission() )
        {
            locationFlow.retryPermission();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    /**
     * Crashlytics and analytics are set up here and again in initViews; initViews must precede
     * initPresenter and requestMsisdn.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        Fabric.with(this, new Crashlytics());

        AnalyticsHelper.init();
        // HomeModel.lastRefresh is reset to 0 on every launch.
        HomeModel.lastRefresh = 0;
        setContentView(R.layout.activity_splash );

        initViews();
        initPresenter();

        requestMsisdn();
        initServices();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if( presenter != null )
        {
            presenter.detach();
        }

        // destroyed is set before the handler is nulled; navigateToHome2 relies on that check to
        // avoid posting to a null handler.
        destroyed = true;
        appContext = null;

        handler.removeCallbacks( getHomeRunnable() );
        homeRunnable = null;
        handler = null;

        locationFlow.stop();

        if( pushHelper != null )
        {
            pushHelper.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("Permision","onRequestPermissionsResult");
        // Forwards every result to the location flow, including request 566 from the phone-state
        // prompt.
        locationFlow.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onNavigateHome()
    {
        navigateToHome2();
    }

    @Override
    public void onResumeSplash() {
        super.onResumeSplash();
        // Resuming restarts the presenter's flow.
        presenter.proceed();
    }

    /**
     * Failures in screen tracking, such as a failed cast, are caught and logged so startup
     * continues; the tracker uses a 300 s session timeout.
     */
    public void initAnalytics()
    {
        try {
            AnalyticsHelper.trackScreen(this, "SplashActivity", "Splash Page");
            BioscopeApplication application = (BioscopeApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Splash Page");
            tracker.setSessionTimeout(300L);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void navigateToHome2()
    {
        // Entering home clears the invalid-token mark, so the next launch starts from a clean
        // login state.
        prefs.putBoolean( "TOKEN INVALID", false );
        if( !destroyed )
        {
            int delay = 2000;
            // postDelayed queues another run for each call, even with the same runnable instance.
            handler.postDelayed( getHomeRunnable(), delay );
        }

        Log.d( "SplashActivity", "navigateToHome() called" );
    }

    /**
     * Uses its own main-looper handler, which onDestroy does not clear, so finish runs two seconds
     * after the call.
     */
    void finishAfterDelay()
    {
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                finish();
            }
        }, 2000);
    }

    /**
     * Needs an intent action; a launcher intent carries no data, so getData() throws
     * NullPointerException, which is caught.
     */
    public void handleIntentPath()
    {
        Intent intent = getIntent();
        if (intent.getAction() != null) {
            try {
                String videoUrl = intent.getData().getPath().toString();
                String[] parts = videoUrl.split("/");
                if ("channel".equalsIgnoreCase(parts[2]))
                {
                    channelSlug = parts[3];
                    prefs.putString("CHANNEL SLUG", channelSlug);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
               boolean contain = intent.getData().getPath().toString().contains("n/icc-world-cup");
                if(contain){
                    sportsLinkStatus =true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

                Log.d("SHARE_URL0", "deeplinkId: " + channelSlug);
        }
    }

    public void handleIntentVideo()
    {

        Intent intent = getIntent();
        // Reads the "v" query parameter the same way handleAppLink does.
        if( intent.getAction() != null )
        {
            try
            {
                bongoId = intent.getData().getQueryParameter("v");
                Log.d("SplashActivity", "deepLinking() called deepLinkVideoID:  "+ bongoId);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Accepting either asks again with request 566 when a rationale may be shown, or opens the
     * app's settings with request 1006; declining closes the screen.
     */
    public void requestPhonePermission()
    {
        PermissionDialog.show( this, new PermissionDialog.PermissionDialogListener()
        {
            @Override
            public void onAccept()
            {
                // Should we show an explanation?
                if( ActivityCompat.shouldShowRequestPermissionRationale( getActivity(), Manifest.permission.READ_PHONE_STATE ) )
                {
                    ActivityCompat.requestPermissions( SplashActivity.this, new String[]{ Manifest.permission.READ_PHONE_STATE }, 566 );
                }
                else
                {
                    Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
                    Uri uri = Uri.fromParts( "package", SplashActivity.this.getPackageName(), null );
                    intent.setData( uri );
                    startActivityForResult( intent, 1006 );
                }
            }

            @Override
            public void onDecline()
            {
                finish();
            }
        } );
    }
}
