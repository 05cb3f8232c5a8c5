/*
 * Runs a data-pack purchase screen. onCreate builds the presenter, dialogs and package list, then
 * asks the presenter for packages. When they arrive, the screen either shows the claim dialog or
 * asks the presenter whether the user is already subscribed. A chosen or claimed package goes
 * through a confirm dialog when the operator is "gp" or the deep-link extra is set, and otherwise
 * through an OTP dialog that requests a token and submits the typed code. Presenter callbacks then
 * move on and finish, show a toast and finish, or switch to the payment dialog while a purchase is
 * pending. onDestroy releases the views, dialogs and presenter and clears AppConfig.
 */
package com.veltevia.bioscope.subscription.view.data_pack;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.BaseActivity;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.AnalyticsHelper;
import com.veltevia.bioscope.analytics.LoadingController;
import com.veltevia.bioscope.subscription.SubscriptionContract;
import com.veltevia.bioscope.subscription.SubscriptionNavigator;
import com.veltevia.bioscope.subscription.model.PackageInfo;
import com.veltevia.bioscope.subscription.presenter.SubscriptionPresenterImpl;
import com.veltevia.bioscope.subscription.repo.TokenRepository;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.ui.login.session.LoginSession;
import com.veltevia.bioscope.uicomponents.datapack.DataPackAlertDialog;
import com.veltevia.bioscope.uicomponents.datapack.OtpDialog;
import com.veltevia.bioscope.uicomponents.datapack.PaymentDialog;
import com.veltevia.bioscope.uicomponents.datapack.PurchaseDialog;
import com.veltevia.bioscope.utils.AppConfig;
import com.veltevia.bioscope.utils.Tracker;
import com.veltevia.bioscope.utils.ViewUtils;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class DataPackSubscriptionActivity extends BaseActivity implements SubscriptionContract.SubscriptionView,
        PackageListController.PackageListener, PaymentDialog.PaymentListener {
    private static final String TAG = "DataPackSubscriptionAct";

    /**
     * Intent extra key; when true, initViews sets openedFromDeepLink, which sends every purchase
     * down the confirm-dialog path in isGpPayment.
     */
    public static String GP_NETWORK_KEY = "key_is_gp_network";

    @BindView(R.id.linDatapackSubscriptionWrapper)
    LinearLayout linDatapackSubscriptionWrapper;

    private SubscriptionContract.SubscriptionPresenter subscriptionPresenter;

    ProgressDialog loadingDialog;

    private boolean openedFromDeepLink;
    private PackageListController packageListController;

    /**
     * Set on each purchasePackage call; it picks the success toast and decides whether the
     * purchase or OTP request starts at once without a user tap.
     */
    private boolean isDownloadCampaign;
    private List<PackageInfo> packageList = new ArrayList<>();

    private PaymentDialog paymentDialog;
    private PurchaseDialog purchaseDialog;
    private OtpDialog otpDialog;

    private PackageInfo selectedPackage;

    /**
     * These four are static, so every instance of this activity shares them; initViews resets both
     * counters and re-reads fromProfile and fromHome from the intent on each creation.
     */
    private static boolean fromProfile = false;
    private static boolean fromHome = false;
    private static int purchaseRetryCount = 0;
    private static int pendingRetries = 0;
    private LoadingController trackingObserver;

    @SuppressLint("SourceLockedOrientationActivity")
    private void lockOrientation() {
        // On API 26 and later the orientation is left unspecified; below that it is forced to
        // portrait.
        if (Build.VERSION.SDK_INT >= VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Passed to the presenter's subscription check, and also called directly by
     * checkSubscriptionStatus for entries from home.
     */
    private SubscriptionContract.SubscriptionFlowListener flowListener = new SubscriptionContract.SubscriptionFlowListener() {
        @Override
        public void onShowClaimDialog() {
            showClaimDialog();
            // Hides the package list so only the claim dialog is visible.
            linDatapackSubscriptionWrapper.setVisibility(View.GONE);
            Log.d(TAG, "onShowClaimDialog() called");
        }

        @Override
        public void onRegularFlow() {
            // The callback can arrive after the activity is gone; in that case nothing is started,
            // and otherwise the regular subscription screen takes over and this one closes.
            if (!isDestroyed()) {
                SubscriptionActivity.start(DataPackSubscriptionActivity.this);
                finish();
            }
            Log.d(TAG, "onRegularFlow() called");
        }
    };

    /**
     * claim is true only for the download-campaign package from the claim dialog; a null package
     * stops the screen only in that case.
     */
    private void purchasePackage(boolean claim, PackageInfo packageInfo) {
        this.isDownloadCampaign = claim;

        if (packageInfo == null && isDownloadCampaign) {
            /*Hmm, somthing went wrong*/
            showToastRes(R.string.somthing_went_wrong);
            finish();
            return;
        }

        this.selectedPackage = packageInfo;

        // Built anew on each call so it captures this packageInfo; Continue purchases with a null
        // OTP and closes the dialog.
        PurchaseDialog.PurchaseListener purchaseListener = new PurchaseDialog.PurchaseListener() {
            @Override
            public void onContinuePurchase() {
                subscriptionPresenter.purchase(packageInfo, null);
                purchaseDialog.dismiss();
            }

            @Override
            public void onCancelPurchase() {
                purchaseDialog.dismiss();
            }
        };

        purchaseDialog.setListener(purchaseListener);
        purchaseDialog.setData(claim, packageInfo);

        // Example: with operator "GP" and the dialog not showing, the confirm dialog opens, and
        // for a claim the purchase starts at once behind its progress view. With any other
        // operator and no deep-link flag, or when the dialog is already showing, the OTP flow runs
        // instead.
        if (!purchaseDialog.isShowing() && isGpPayment()) {

            if (isDownloadCampaign) {
                purchaseDialog.showProgress();
                subscriptionPresenter.purchase(packageInfo, null);
            }

            purchaseDialog.show();
        } else {
            showOtpFlow(claim, packageInfo);
        }
    }

    private void showOtpFlow(boolean claim, PackageInfo packageInfo) {
        otpDialog.setData(claim, packageInfo);
        // Tells the dialog whether an OTP went out; the isDestroyed check skips the update when
        // the reply comes after the activity is gone.
        TokenRepository.TokenCallback tokenCallback = new TokenRepository.TokenCallback() {
            @Override
            public void onSuccess(String uniqueToken) {
                if (!isDestroyed())
                    otpDialog.setOtpSent(true);

                Log.d(TAG, "onSuccess() called");
            }

            @Override
            public void onFailed(String message) {
                if (!isDestroyed())
                    otpDialog.setOtpSent(false);

                Log.d(TAG, "onFailed() called with: message = [" + message + "]");
            }
        };

        OtpDialog.OtpListener otpListener = new OtpDialog.OtpListener() {

            @Override
            public void onResendButtonClicked() {
                otpDialog.setPhoneNumber(LoginSession.getPhoneNumber());
                // Resend and auto-detect both refresh the shown phone number from LoginSession and
                // request a code for "GP-DATAPACK" with the package's product id.
                subscriptionPresenter.requestOtp("GP-DATAPACK", packageInfo.getProductId(), tokenCallback);
            }

            @Override
            public void onPurchaseButtonClicked() {

                String otp = otpDialog.getOtpInput().getText().toString();

                // An empty code only shows a toast; no purchase request is sent.
                if (otp == null || otp.isEmpty()) {
                    showToastRes(R.string.empty_otp_msg);
                    return;
                }

                subscriptionPresenter.purchase(packageInfo, otp);
            }

            @Override
            public void onCancelToPurchase() {
                // Cancelling closes the whole screen, not just the dialog.
                otpDialog.dismiss();
                finish();
            }

            @Override
            public void onAutoDetect() {
                otpDialog.setPhoneNumber(LoginSession.getPhoneNumber());
                subscriptionPresenter.requestOtp("GP-DATAPACK", packageInfo.getProductId(), tokenCallback);
            }
        };

        otpDialog.setListener(otpListener);

        if (!isDestroyed()) {
            otpDialog.show();
            // For a claim, the code is requested as soon as the dialog appears, without waiting
            // for a tap.
            if (isDownloadCampaign)
                otpListener.onResendButtonClicked();
        }
    }

    private void checkSubscriptionStatus() {
        // An entry from home while Tracker is enabled skips the server check and goes straight to
        // the claim dialog; every other entry asks the presenter, and the answer comes back
        // through flowListener.
        if (fromHome && Tracker.isEnabled())
            flowListener.onShowClaimDialog();
        else
            subscriptionPresenter.checkSubscription(flowListener);
    }

    private void showClaimDialog() {
        DataPackAlertDialog alertDialog = DataPackAlertDialog.create(this);
        DataPackAlertDialog.DataPackAlertListener listener = new DataPackAlertDialog.DataPackAlertListener() {
            @Override
            public void onClaim() {
                // findDownloadCampaignPackage may return null, which purchasePackage turns into a
                // toast and finish.
                purchasePackage(true, findDownloadCampaignPackage());
                alertDialog.dismiss();
            }

            @Override
            public void onCancel() {
                alertDialog.dismiss();
                finish();
            }
        };

        alertDialog.setListener(listener);

        if (!isDestroyed()) {
            alertDialog.show();
            // Once the dialog has been shown, Tracker stays enabled, so later entries from home
            // skip the subscription check.
            Tracker.setEnabled(true);
        }
    }

    private boolean isGpPayment() {
        // The operator match ignores case, so "gp" and "GP" both count; the deep-link flag makes
        // any operator count.
        return "gp".equalsIgnoreCase(BioscopeApplication.operator) || openedFromDeepLink;
    }

    private PackageInfo findDownloadCampaignPackage() {
        // Returns the first package whose type equals "BIOSCOPE-DOWNLOAD-CAMPAIGN", ignoring case,
        // and skips null types; returns null for a null or empty list or when nothing matches.
        if (packageList != null && packageList.size() > 0) {
            for (PackageInfo item : packageList) {
                if (item.getType() != null)
                if ("BIOSCOPE-DOWNLOAD-CAMPAIGN".equalsIgnoreCase(item.getType())) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting and analytics are set up before any view work.
        Fabric.with(this, new Crashlytics());

        AnalyticsHelper.init();

        setContentView(R.layout.fragment_package_selection_datapack);

        lockOrientation();

        // Binding must follow setContentView so the wrapper view exists; initViews must run before
        // loadPackages because it creates the presenter and the list controller that binds to
        // these views.
        ButterKnife.bind(this);

        initViews();
        subscriptionPresenter.loadPackages();
        trackingObserver = new LoadingController(this);
    }

    private void initViews() {

        try {
            // A failure while reading the deep-link flag is printed and leaves it false.
            if (getIntent() != null) {
                openedFromDeepLink = getIntent().getBooleanExtra(GP_NETWORK_KEY, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String s = getIntent().getStringExtra("key_activity_open_from");
            // Compares the extra with the enum names; a missing extra leaves both false, which
            // isRegularFlow treats as the regular flow.
            fromProfile = DataPackSource.PROFILE.name().equals(s);
            fromHome = DataPackSource.HOME.name().equals(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        paymentDialog = new PaymentDialog(this);
        paymentDialog.setListener(this);
        subscriptionPresenter = new SubscriptionPresenterImpl(this);
        loadingDialog = ViewUtils.createProgressDialog(this, "Loading.......");
        packageListController = new PackageListController(this, this);
        purchaseDialog = new PurchaseDialog(this);
        otpDialog = new OtpDialog(this);

        // Reset here because the static values would otherwise carry over from an earlier
        // instance.
        purchaseRetryCount = 0;
        pendingRetries = 0;
    }

    private boolean isRegularFlow() {
        return !(fromProfile || fromHome);
    }

    private void navigateToNext() {
        // SubscriptionNavigator is told first, the next intent starts only in the regular flow,
        // and the screen finishes in every case, even when starting the intent throws.
        SubscriptionNavigator.onSubscriptionComplete(this);
        try {
            if (AppConfig.getInstance().getNextIntent() != null && isRegularFlow())
                startActivity(AppConfig.getInstance().getNextIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    /**
     * Closes the purchase and OTP dialogs and makes sure the payment dialog is showing; used for
     * pending purchases and by dismissAndReset.
     */
    private void dismissDialogs() {
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }

        if (otpDialog != null && otpDialog.isShowing()) {
            otpDialog.dismiss();
        }

        if (paymentDialog != null && !paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    private void clearSession() {
        // When AppConfig has an instance it is cleared; otherwise it is only marked inactive.
        if (AppConfig.getInstance() != null) {
            AppConfig.getInstance().clear();
        } else
            AppConfig.setActive(false);
    }

    /*PackageListener*/

    @Override
    public void onPackageSelected(PackageInfo packageInfo) {
        this.selectedPackage = packageInfo;
        purchasePackage(false, packageInfo);
    }

    @Override
    public void onAlreadyPurchaseClicked() {
        // Example: the first five taps each ask the presenter; the sixth disables the "already
        // purchased" view instead. The count resets only when a new instance is created.
        if (purchaseRetryCount < 5) {
            purchaseRetryCount++;
            subscriptionPresenter.checkAlreadyPurchased();
        } else
            packageListController.disableAlreadyPurchased();
    }

    @Override
    public void onCancelClicked() {
        finish();
    }

    @Override
    public void onPurchaseSuccess() {
        // The message depends on whether the last purchase was the campaign claim; onProceed
        // finishes the screen before the payment dialog is dismissed.
        showToastRes(!isDownloadCampaign ? R.string.data_pack_sub_success_msg : R.string.data_pack_download_campaign_success_msg);
        onProceed();

        if (paymentDialog != null && paymentDialog.isShowing())
            paymentDialog.dismiss();
    }

    @Override
    public void onPurchasePending() {
        showToastRes(R.string.data_pack_pending_msg);
        dismissDialogs();
    }

    @Override
    public void onPurchaseFailed(String msg) {
        // Shows the presenter's message and closes the screen.
        showToastMessage(msg);
        finish();

        Log.d(TAG, "onDataPackPurchaseFailed() called with: msg = [" + msg + "]");
    }

    @Override
    public void onCancelPurchase() {
        // Cancelling and dismissing happen only when a presenter exists.
        if (subscriptionPresenter != null) {
            subscriptionPresenter.cancelPurchase();
            paymentDialog.dismiss();
        }
    }

    @Override
    public void onAlreadyPurchased() {
        // Treated like a failure: a toast, then finish.
        onPurchaseFailed(getString(R.string.package_already_purchased_msg));
    }

    @Override
    public void onProceed() {
        navigateToNext();
    }

    @Override
    public void onInsufficientBalance() {
        Toast.makeText(getApplicationContext(), getString(R.string.data_pack_insufficient_msg), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onPaymentDialogDismissed() {
        // Dismissing the payment dialog ends the whole screen.
        if (paymentDialog != null) {
            paymentDialog.dismiss();
            finish();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void hideLoading2() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onPackageListLoaded(List<PackageInfo> packageInfoList) {
        // The list is stored before the status check because that check can open the claim dialog
        // straight away, and the claim dialog searches this list.
        this.packageList = packageInfoList;
        packageListController.setPackages(packageInfoList);

        checkSubscriptionStatus();
        Log.d(TAG, "onGetPackageList() called with: packageInfoList = [" + packageInfoList.toString() + "]");
    }

    @Override
    public void onSubscriptionChecked(boolean subscribed, boolean renewed) {
        // Both flags are ignored; any check result moves on and finishes.
        onProceed();
    }

    @Override
    public void onCheckError(String errorMsg) {
        Toast.makeText(getApplicationContext(), R.string.somthing_went_wrong, Toast.LENGTH_SHORT).show();
        finish();
        Log.d(TAG, "onErrorCheckSubscription() called with: errorMsg = [" + errorMsg + "]");
    }

    public void showToastMessage(String s) {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastRes(int strId) {
        showToastMessage(getString(strId));
    }

    @Override
    public void dismissAndReset() {
        dismissDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreen(this, "DataPackSubscriptionActivity", "DataPack_Subscription_Screen");
    }

    @Override
    public void onSubscriptionError(String s) {
        showToastMessage(getString(R.string.somthing_went_wrong));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The list controller's views are unbound, the presenter is detached, and each dialog is
        // dismissed and dropped.
        super.onDestroy();
        if (packageListController != null) {
            packageListController.release();
        }

        if (subscriptionPresenter != null) {
            subscriptionPresenter.detach();
        }

        if (paymentDialog != null) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }

        if (purchaseDialog != null) {
            purchaseDialog.dismiss();
            purchaseDialog = null;
        }

        if (otpDialog != null) {
            otpDialog.dismiss();
            otpDialog = null;
        }

        // Runs on every destroy, including a recreation after a configuration change, so AppConfig
        // is cleared each time.
        clearSession();

        if (trackingObserver != null)
            trackingObserver.unregister();
    }
}
