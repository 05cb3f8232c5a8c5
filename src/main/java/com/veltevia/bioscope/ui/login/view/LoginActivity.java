/*
 * Hosts the login screen and hands each login choice to an AccountKitPresenter. The presenter
 * calls back into this view to start Facebook or Account Kit login, to show or hide progress, and
 * to report success or failure. Intent extras set the mode texts, mark a launch from home, and
 * mark a data-pack login, which disables Facebook login and closes the screen on failure. Tapping
 * mobile OTP login swaps in a GpOtpLoginFragment on the back stack. On success, cached data is
 * cleared and subscription info is fetched; the activity finishes whether that fetch succeeds or
 * fails.
 */
package com.veltevia.bioscope.ui.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.bioscope.BaseActivity;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.callback.SubscriptionCallbacks;
import com.veltevia.bioscope.common.AnalyticsHelper;
import com.veltevia.bioscope.subscription.model.SubscriptionInfo;
import com.veltevia.bioscope.subscription.repo.SubscriptionRepository;
import com.veltevia.bioscope.subscription.view.data_pack.DataPackSource;
import com.veltevia.bioscope.pushservice.PushManager;
import com.veltevia.bioscope.ui.home.model.HomeModel;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.login.LoginContract;
import com.veltevia.bioscope.ui.login.presenter.AccountKitPresenter;
import com.veltevia.bioscope.ui.login.session.LoginSession;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.AppConfig;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.login.widget.LoginButton;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;
import java.util.Locale;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView, GpOtpLoginFragment.BackRequestListener {

    @BindView(R.id.tvHome)
    TextViewRobotoRegular tvHome;
    @BindView(R.id.tvFaceBook)
    TextViewRobotoRegular tvFaceBook;
    @BindView(R.id.tvMobileLogin)
    TextViewRobotoRegular tvMobileLogin;
    @BindView(R.id.tvOR)
    TextViewRobotoRegular tvOR;
    @BindView(R.id.tvNoSubscriptionFee)
    TextViewRobotoRegular tvNoSubscriptionFee;
    private ProgressDialog progressDialog;

    // <editor-fold defaultstate="collapsed" desc="Constants">
    private static final String KEY_OPEN_FROM = "key_open_from";
    private static final String ACTIVITY_NAME = "LoginActivity";
    private static final String TAG = "LoginActivity";
    private static final String KEY_LOGIN_BUTTON_ID = "login.button.id";
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Variables">
    private boolean loginForDataPack;
    /**
     * Read from KEY_LOGIN_BUTTON_ID with a default of 0. It picks the texts in showModeTexts and
     * the target of swipeBetweenLoginAndSignup.
     */
    private int loginButtonId;
    /**
     * True only when launch was called from HomeActivity. launchForDataPack never sets
     * KEY_OPEN_FROM, so, with these two launchers, this and loginForDataPack are never both true.
     */
    private boolean fromHome;

    LoginButton facebookLoginButton;

    // ************Views**************//
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.layout_login)
    public LinearLayout facebookBtn;
    @BindView(R.id.textViewQuestion)
    TextView textViewQuestion;
    @BindView(R.id.btnLoginOrSignup)
    TextView btnLoginOrSignup;
    @BindView(R.id.layout_login_with_mobile)
    LinearLayout btnWithMobile;
    // </editor-fold>
    // ***********Presenter*************//
    private LoginContract.LoginPresenter loginPresenter;
    private CallbackManager callbackManager;

    /**
     * Every intent built here carries KEY_LOGIN_BUTTON_ID, so onCreate's getExtras call finds a
     * bundle.
     */
    public static void launch(Context context, int res_id) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (context instanceof HomeActivity) {
            intent.putExtra(KEY_OPEN_FROM, DataPackSource.HOME.name());
        }
        intent.putExtra(KEY_LOGIN_BUTTON_ID, res_id);
        context.startActivity(intent);
    }

    /**
     * The source intent must have extras, since both ids are copied from data.getExtras without a
     * null check. The login button id is left out, so the screen shows its default login texts.
     */
    public static void launchForDataPack(Context context, Intent data, boolean forDataPack) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("CHANNEL SLUG", data.getExtras().getString("CHANNEL SLUG"));
        intent.putExtra("BONGO_ID", data.getExtras().getString("BONGO_ID"));
        intent.putExtra("login_for_data_pack", forDataPack);
        context.startActivity(intent);
    }

    // <editor-fold defaultstate="collapsed" desc="Activity life Cycle">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        AnalyticsHelper.init();
        // The layout is set before ButterKnife.bind, and bind runs before showModeTexts, because
        // that method writes to bound text views.
        setContentView(R.layout.activity_common_login);

        ButterKnife.bind(this);
        loginButtonId = getIntent().getIntExtra(KEY_LOGIN_BUTTON_ID, 0);
        loginForDataPack = getIntent().getExtras().getBoolean("login_for_data_pack");
        showModeTexts(loginButtonId);

        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreen(this, ACTIVITY_NAME, "Login Screen");
    }

    /**
     * Initialize presenters and views
     */
    private void initViews() {
        loginPresenter = new AccountKitPresenter(this);
        // ********Facebook login***********//
        facebookLoginButton = (LoginButton) findViewById(R.id.login_button);
        // In data-pack mode both the custom entry view and the SDK button are disabled, leaving
        // phone-based login.
        if (loginForDataPack) {
            facebookBtn.setEnabled(false);
            facebookLoginButton.setEnabled(false);
        }
        // initViews must run before any click or activity result, because startFacebookLogin and
        // onActivityResult use this manager.
        callbackManager = CallbackManager.Factory.create();
        readIntentExtras();
    }

    /**
     * A missing extra gives null, and comparing the HOME name with null yields false, so fromHome
     * stays false.
     */
    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            String page = intent.getStringExtra(KEY_OPEN_FROM);
            fromHome = DataPackSource.HOME.name().equals(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook results are forwarded only for RESULT_OK with data, so cancelled Facebook
        // logins never reach the callback manager.
        if (callbackManager != null && resultCode == RESULT_OK && data != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);

        }
        // 99 is the request code startAccountKitLogin uses. The login result is read from the
        // "account_kit_log_in_result" parcelable and handed to the presenter.
        if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
            if (data != null && data.getParcelableExtra("account_kit_log_in_result") != null) {
                AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
                loginPresenter.onAccountKitResult(loginResult);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the progress dialog's window from outliving the activity.
        if (progressDialog != null)
            progressDialog.cancel();
    }
// </editor-fold>


    @Override
    public void onLoginSuccess() {
        // Cached user and account data and the home refresh time are reset before anything is
        // fetched, so the next home load starts from empty caches.
        BioscopeApplication.cachedUserData = null;
        BioscopeApplication.cachedAccountData = null;
        HomeModel.lastRefreshTime = 0L;
        LoginSession.setLoginType("not_set");
        // Data-pack and from-home logins each forward the original intent's extras to
        // HomeActivity. Plain logins only finish.
        if (loginForDataPack) {
            HomeActivity.startWithExtras(this, getIntent());
        }
        if (fromHome) {
            HomeActivity.startWithExtras(this, getIntent());
        }
        AnalyticsHelper.checkSessionStart();
        PrefsManager.getInstance().putBoolean("LOGIN_STATUS", true);
        // Finishing waits for this fetch. Both outcomes hide progress and close the activity, but
        // only success registers push with the subscription info, marks the app logged in and
        // refreshes AppConfig.
        new SubscriptionRepository().fetchSubscriptionInfo(new SubscriptionCallbacks.SubscriptionInfoCallback() {
            @Override
            public void onGetSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
                Log.d(TAG, "onGetSubscriptionInfo() called with: subscriptions = [" + subscriptionInfo + "]");
                PushManager.register(subscriptionInfo);
                hideProgress();
                AppConfig.setLoggedIn(true);
                if (AppConfig.getInstance() != null) {
                    AppConfig.getInstance().refresh();
                }
                finish();
            }

            @Override
            public void onFailed(String reason) {
                Log.d(TAG, "onFailed() called with: msg = [" + reason + "]");
                hideProgress();
                finish();
            }
        });
        Log.d(TAG, "navigateToActivity() called");
    }

    @Override
    public void onLoginFailure2(String errorCode) {
        hideProgress();
        // The error code goes through errorMessage, so raw codes can reach the toast. In data-pack
        // mode a failure also closes the screen.
        Toast.makeText(getApplicationContext(), errorMessage(errorCode), Toast.LENGTH_SHORT).show();
        if (loginForDataPack) finish();
        Log.d(TAG, "onLoginFailure() called with: errorCode = [" + errorCode + "]");
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    // <editor-fold defaultstate="collapsed" desc="On Click">
    @OnClick
    public void onClickFacebookLoginBtn() {

        loginPresenter.loginWith(LoginContract.LoginType.TYPE_FACEBOOK);

        Log.d(TAG, "onClickFacebookLoginBtn() called");
    }

    @Override
    public void startFacebookLogin() {
        if (facebookLoginButton != null) {
            // Read permissions and the presenter's callback are set just before the programmatic
            // click, so every Facebook login started this way reports through the presenter and
            // the callback manager.
            facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
            facebookLoginButton.registerCallback(callbackManager, loginPresenter.createFacebookCallback());
            facebookLoginButton.performClick();

            AnalyticsHelper.logScreen(this, ACTIVITY_NAME, "Facebook Login Screen");
        }
    }

    @OnClick
    @Optional
    public void onClickGpOtpLogin() {
        showOtpFragment();

        Log.d(TAG, "onClickPhoneLogin() called");
    }

    @OnClick
    public void onClickPhoneLoginBtn() {

        loginPresenter.loginWith(LoginContract.LoginType.TYPE_ACCOUNT_KIT);

        Log.d(TAG, "onClickPhoneLogin() called");
    }

    @OnClick
    public void onClickPrivacyPolicy() {
        Log.d(TAG, "onClickPrivacyPolicy() called");
        try {
            // The disclaimer URL is built from the stored language code, which defaults to "en".
            // The catch shows a toast when starting the browser intent throws, for example when no
            // app can open it.
            String language = PrefsManager.getInstance().getString("LANGUAGE_STATE", "en");
            String format = String.format(Locale.getDefault(), "https://www.videoportal.example/%s/disclaimer", language);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(format));
            startActivity(browserIntent);
        } catch (Exception e) {
            showToast("Your device isn't compatible with this feature");
        }
    }

    @OnClick
    public void onClickTermsOfUse() {
        Log.d(TAG, "onClickTermsOfUse() called");
        try {
            // Builds the terms URL from the same language setting and handles failure the same way
            // as the privacy policy.
            String language = PrefsManager.getInstance().getString("LANGUAGE_STATE", "en");
            String format = String.format(Locale.getDefault(), "https://www.videoportal.example/%s/tos", language);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(format));
            startActivity(browserIntent);
        } catch (Exception e) {
            showToast("Your device isn't compatible with this feature");
        }
    }

    @OnClick
    public void goToHome() {
        Log.d(TAG, "goToHome() called");
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity, and NEW_TASK allows
        // starting from the application context. This screen is finished in either case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void startAccountKitLogin() {
        AnalyticsHelper.logScreen(this, ACTIVITY_NAME, "Account Kit Login Screen");
        // The request code 99 must match the check in onActivityResult, or the Account Kit result
        // is never passed to the presenter.
        startActivityForResult(loginPresenter.getAccountKitIntent(LoginActivity.this), 99);
    }

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Progress">
    @Override
    public void showProgress() {
        try {
            // The dialog is created once on first use and reused afterwards. Failures to show it
            // are logged, not rethrown.
            if (progressDialog == null)
                progressDialog = ViewUtils.createLoadingDialog(this, "Loading...");
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showModeTexts(int login_button_id) {
        switch (login_button_id) {
            // Case 0 covers intents without the extra, since 0 is getIntExtra's default, so those
            // get the login texts. Ids other than the two menu ids leave the layout's own texts.
            case R.id.menu_login_status:
            case 0:
                tvText.setText(R.string.text_hey_glad_to_see_you_back_please_login_to_continue_watching_bioscope);
                textViewQuestion.setText(R.string.text_are_you_new_to_bioscope);
                btnLoginOrSignup.setText(R.string.text_signup);
                break;
            case R.id.menu_register:
                tvText.setText(R.string.text_please_sign_up_with_your_mobile_number_or_facebook_account_and_get_a_free_trial);
                textViewQuestion.setText(R.string.text_already_a_bioscope_user_welcome_back);
                btnLoginOrSignup.setText(R.string.text_login);
                break;
        }
    }

    @Override
    public void onBackRequested() {
        // With no back-stack entry there is nothing to pop, so the activity closes. Otherwise the
        // default back handling pops the OTP fragment added by showOtpFragment and reveals the
        // login choices again.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Null and "fail_to_facebook_sdk_login" map to the generic message; any other code is shown as
     * given. For example, "network_error" would be displayed literally.
     */
    private String errorMessage(String errorcode) {
        if (errorcode == null)
            return getString(R.string.somthing_went_wrong);
        if (errorcode != null && "fail_to_facebook_sdk_login".equals(errorcode))
            return getString(R.string.somthing_went_wrong);

        return errorcode;
    }

    @OnClick
    public void swipeBetweenLoginAndSignup() {
        // Relaunches in the opposite mode and then finishes this instance. With an id of 0 neither
        // branch matches, and the screen just closes.
        if (loginButtonId == R.id.menu_login_status) {
            launch(this, R.id.menu_register);
        } else if (loginButtonId == R.id.menu_register) {
            launch(this, R.id.menu_login_status);
        }
        finish();
    }

    private void showOtpFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A new fragment is built on every tap, and the presenter is injected before commit
        // because the fragment calls it on its first OTP request.
        GpOtpLoginFragment f = new GpOtpLoginFragment();
        f.setPresenter(loginPresenter);
        fragmentTransaction.replace(R.id.otpFragmentContainer, f,"GpOtpLoginFragment");
        fragmentTransaction.addToBackStack("GpOtpLoginFragment");
        // Allowing state loss lets the commit go through after state is saved, at the risk of the
        // transaction being dropped if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    // </editor-fold>
}
