/*
 * Runs the subscription purchase flow: on creation it reads the intent extras and picks one of
 * three starts. It goes straight to startSubscription for auto-renewal, loads the first package
 * for a renewal, or otherwise gets a user token and shows the package list. A chosen package
 * arrives through EventBus or a fragment listener and leads to the payment-method fragment, then
 * to startSubscription. startSubscription sends GP-network users through a number check and the
 * OTP login fragment, and sends everyone else to the provider's payment fragment. Results return
 * through onSubscriptionResult, which either finishes by starting the next intent held in AppState
 * or, after a retry request, buys directly. Fragments share R.id.container, and the back stack is
 * trimmed to fixed depths at each step.
 */
package com.veltevia.bioscope.subscription.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.bioscope.AppConstants;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.event.AnalyticsTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.base.GpNumberChecker;
import com.veltevia.bioscope.content_selector.view.ContentSelectorActivity;
import com.veltevia.bioscope.databinding.SubscriptionBinding;
import com.veltevia.bioscope.deeplink.DeepLinkManager;
import com.veltevia.bioscope.home.model.HomeModelState;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.login.LoginContract;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.login.presenter.GpLoginPresenter;
import com.veltevia.bioscope.login.view.GpOtpLoginFragment;
import com.veltevia.bioscope.login.view.LoginActivity;
import com.veltevia.bioscope.subscription.ResultCallback;
import com.veltevia.bioscope.subscription.SubscriptionContract;
import com.veltevia.bioscope.subscription.SubscriptionFlowCallback;
import com.veltevia.bioscope.subscription.SubscriptionListener;
import com.veltevia.bioscope.subscription.event.PackageSelectionEvent;
import com.veltevia.bioscope.subscription.loader.PackageListLoader;
import com.veltevia.bioscope.subscription.model.PackageInfo;
import com.veltevia.bioscope.subscription.model.PackageOffer;
import com.veltevia.bioscope.subscription.model.response.PurchaseResult;
import com.veltevia.bioscope.subscription.purchase.PurchaseRequest;
import com.veltevia.bioscope.token.TokenCallbacks;
import com.veltevia.bioscope.token.request.TokenRequest;
import com.veltevia.bioscope.utils.ActivityHelper;
import com.veltevia.bioscope.utils.AppState;
import com.veltevia.bioscope.utils.NetworkStateReceiver;
import com.veltevia.bioscope.utils.NonGpUserDialog;
import com.veltevia.bioscope.utils.PolErrorDialog;
import com.veltevia.bioscope.utils.PolNonGpNumberErrorDialog;
import com.veltevia.bioscope.utils.RetryDialog;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity implements the callback interfaces of its fragments and dialogs, so each of them
 * drives navigation by calling back into it rather than by touching the fragment manager itself.
 */
public class SubscriptionActivity extends BaseActivity implements View.OnClickListener, LoginContract.GpCallback, GpOtpLoginFragment.OnRetryListener, SubscriptionFlowCallback, PackageSelectionFragment.Listener, NetworkStateReceiver.NetworkStateListener, PolErrorDialog.Listener, RetryDialog.Listener {

    /**
     * Public and static, so it is shared by every instance; it is set by onNetworkConnected and
     * cleared in onNetworkDisconnected, onStop and onDestroy, and fetchPrimePackage reads it to
     * choose its error message.
     */
    public static boolean isNetworkAvailable;
    public static boolean isPaymentFlow;
    /**
     * Static because the static finishSubscription has to read it; when true, closing skips the
     * AppState reset and handleClose finishes at once.
     */
    private static boolean isDownloadSubscription;
    /**
     * When true, handleClose never launches the data-pack login screen.
     */
    private static boolean isPrimeFromHomeBanner;
    private boolean upgradePlanFlag;
    private boolean autoRenewalActive;
    private boolean renewPlan;
    /**
     * This flag and dataPackAutoLogin are set just before each showGpOtpLogin call and passed into
     * the OTP fragment through setLoggedInState.
     */
    private boolean loggedIn;
    private boolean dataPackAutoLogin;
    /**
     * Set by the retry paths (onLoginRequired, retryFromCallback), read by onSubscriptionResult to
     * choose its branch, and cleared again in showSubscriptionRetry.
     */
    private boolean retryRequested;
    /**
     * Defaults to true when the extra is absent, which sends handleClose down the data-pack login
     * branch.
     */
    private boolean loginForDataPack;
    /**
     * Bound to the main looper in initComponents; it posts fragment transactions and delayed
     * finishes, and onDestroy removes its two stored runnables.
     */
    private Handler handler;
    private NetworkStateReceiver networkStateReceiver;
    private String freeContentSelectorSlug;
    @Nullable
    private String channelSlug;
    @Nullable
    private String bongoId;
    /**
     * readIntentExtras overwrites this default with the extra's value, and getStringExtra returns
     * null when that extra is missing.
     */
    private String videoType = "content";
    @Nullable
    protected SubscriptionListener subscriptionListener;

    SubscriptionBinding binding;
    /**
     * dataProvider, paymentExtra, autoRecurring and selectedEvent are captured by
     * startSubscription and read later by openPaymentFragment, showGpOtpLogin and purchasePackage.
     */
    private String dataProvider;
    private String paymentExtra;
    private boolean autoRecurring;
    private PackageSelectionEvent selectedEvent;
    /**
     * Kept in a field so that onDestroy can cancel it if the posted transaction has not run yet.
     */
    private Runnable openPackageRunnable;
    /**
     * Posted with a 300 ms delay by finishWithSuccess; it clears the stack, launches AppState's
     * next intent, and then closes this screen.
     */
    private Runnable finishRunnable = new Runnable() {

        @Override
        public void run() {

            startNextActivity(SubscriptionActivity.this);
            finish();
        }
    };

    /**
     * The handler is created before readIntentExtras because the start path through
     * openPackageSelection posts only when the handler is non-null; without it, no package list
     * would appear.
     */
    private void initComponents() {

        handler = new Handler(Looper.getMainLooper());
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // The registration is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        readIntentExtras();
    }

    private void readIntentExtras() {

        if (getIntent() != null) {
            upgradePlanFlag = getIntent().getBooleanExtra("upgrade_plan_flag", false);
            autoRenewalActive = getIntent().getBooleanExtra("auto_renewal_active", false);
            renewPlan = getIntent().getBooleanExtra("renew_plan", false);
            freeContentSelectorSlug = getIntent().getStringExtra("free_content_selector_slug");
            // A missing extra gives true here, unlike the other boolean extras, which default to
            // false.
            loginForDataPack = getIntent().getBooleanExtra("login_for_data_pack", true);
            isDownloadSubscription = getIntent().getBooleanExtra("is_subscription_for_download_video", false);
            isPrimeFromHomeBanner = getIntent().getBooleanExtra("key_get_prime_from_home_banner", false);
            bongoId = getIntent().getStringExtra("BONGO_ID");
            // The key contains a space, so the sender has to use exactly this string.
            channelSlug = getIntent().getStringExtra("CHANNEL SLUG");
            videoType = getIntent().getStringExtra("video_type");

        }
        // The start paths are checked in a fixed order: auto-renewal first, then renewal, then the
        // default. For example, launchForResult sets auto_renewal_active, so the flow goes
        // straight to startSubscription with a null package and the "STRIPE" provider; launchRenew
        // sets only renew_plan, so the flow reaches fetchPrimePackage.
        if (autoRenewalActive) {
            startSubscription(null, true, null, "STRIPE");

        } else if (renewPlan) {
            fetchPrimePackage();
        } else {
            ensureUserToken();
        }

    }

    /**
     * The first package in the loaded list is taken as the one to renew, using its own
     * auto-recurring setting and the "STRIPE" provider. The loader is hidden in both outcomes once
     * the callback has finished.
     */
    private void fetchPrimePackage() {

        showLoading();
        PackageListLoader packageListLoader = new PackageListLoader();
        packageListLoader.loadPackages(new ResultCallback<List<PackageInfo>>() {

            @Override
            public void onComplete(boolean isError, int code, List<PackageInfo> result, String showErrorMsg) {

                // A null list and an empty list are both treated as no result, which shows a
                // message and finishes the activity.
                boolean hasResult = result != null && result.size() > 0;
                if (hasResult) {
                    PackageInfo prime = result.get(0);
                    startSubscription(new PackageSelectionEvent(prime), prime.isAutoRecurring(), null, "STRIPE");

                } else {
                    // A missing network shows the no-internet toast through onNetworkDisconnected;
                    // any other failure shows a generic message.
                    if (isNetworkAvailable) {
                        ToastUtils.show(getString(R.string.somthing_went_wrong));
                    } else {
                        onNetworkDisconnected();
                    }
                    finish();
                }
                hideLoader();
                Log.i("SubscriptionActivity", "onComplete() called with: isError = [" + isError + "], code = [" + code + "], result = [" + result + "], showErrorMsg = [" + showErrorMsg + "]");
            }
        });
    }

    /**
     * Records the provider slug for deep-link tracking, trims the stack, and then puts the
     * provider-specific payment fragment in front.
     */
    private void openPaymentFragment() {

        saveDeepLink(dataProvider);
        FragmentManager fm = getSupportFragmentManager();
        // Keeps at most two entries, usually the package list and the payment-method fragment. A
        // stack of package list, payment method and OTP login loses its top entry, and the payment
        // fragment then becomes the third entry.
        while (fm.getBackStackEntryCount() > 2) {
            fm.popBackStackImmediate();
        }
        Bundle args = new Bundle();
        args.putBoolean("auto_renewal_active", autoRenewalActive);
        args.putBoolean("upgrade_plan_flag", upgradePlanFlag);
        args.putBoolean("renew_plan", renewPlan);
        args.putBoolean("auto_recurring", autoRecurring);
        BaseFragment paymentFragment = BaseFragment.newInstance(dataProvider, selectedEvent, args);
        // newInstance may return null, for example for a provider it does not map; in that case
        // nothing is committed and the trimmed stack stays as it is.
        if (paymentFragment != null) {
            paymentFragment.setExtra(paymentExtra);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, paymentFragment);
            ft.addToBackStack("PaymentFragment");
            // commitAllowingStateLoss lets the transaction go through even after
            // onSaveInstanceState, at the cost of losing it if the state is later restored.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Used on the retry path. It buys the selected package directly and passes empty strings and a
     * null for the other request fields. A null event or package returns at once without showing
     * the loader.
     */
    private void purchasePackage() {

        if (selectedEvent == null || selectedEvent.getPackageInfo() == null) {
            return;
        }
        PageTracker.getInstance().trackPackageSelection(selectedEvent);
        PurchaseRequest invoker = new PurchaseRequest();
        showLoading();
        invoker.submit("", dataProvider, selectedEvent.getPackageInfo(), autoRecurring, "", null, "", new SubscriptionContract.PurchaseCallback() {

            @Override
            public void onResult(PurchaseResult response, boolean canHandle) {

                hideLoader();
                if (response != null) {
                    // On success it sets the two static flags, shows the success container with
                    // the package's display name when there is one, and opens the retry dialog.
                    if (AppConstants.SUCCESS_RESPONSE.equals(response.getCode())) {
                        BioscopeApplication.isDebugLoggingEnabled = true;
                        HomeModelState.lastFetchTime = 0;
                        if (selectedEvent != null && !TextUtils.isEmpty(selectedEvent.getPackageInfo().getDisplayName())) {
                            binding.subscribedPackageName.setText(selectedEvent.getPackageInfo().getDisplayName());
                        }
                        binding.successContainer.setVisibility(View.VISIBLE);
                        showSubscriptionRetry();
                    } else {


                        // The data-pack code is compared exactly, but the already-purchased code
                        // is compared without regard to case.
                        if (AppConstants.DATA_PACK_INSUFFICIENT.equals(response.getCode())) {
                            showErrorToast(getString(R.string.data_pack_insufficient_msg));
                        } else if (AppConstants.ALREADY_PURCHASED.equalsIgnoreCase(response.getCode())) {
                            showErrorToast(getString(R.string.package_already_purchased_msg));
                        } else if (response.getMessage() != null) {
                            showInfo(response.getMessage());
                        } else {
                            showErrorToast(getString(R.string.somthing_went_wrong));
                        }

                        // Any response code other than success closes the screen after its message
                        // has been shown.
                        finish();
                    }
                } else {
                    // A null response only shows a toast, and the screen stays open.
                    showErrorToast(getString(R.string.somthing_went_wrong));
                }
            }
        });
    }

    /**
     * The dialog's retry clears the login state and reopens OTP login. Its content option opens
     * the content selector when a slug was passed in, and the home screen otherwise.
     */
    private void showNonGpUserDialog() {

        final NonGpUserDialog dialog = NonGpUserDialog.newInstance();
        dialog.setListener(new NonGpUserDialog.Listener() {

            @Override
            public void onRetryRequested() {

                dialog.dismiss();
                loggedIn = false;
                dataPackAutoLogin = false;
                showGpOtpLogin();
            }

            @Override
            public void onContentRequested() {

                if (freeContentSelectorSlug != null) {
                    Intent splashIntent = new Intent(SubscriptionActivity.this, ContentSelectorActivity.class);
                    splashIntent.putExtra("CONTENT_SELECTOR_SLUG", freeContentSelectorSlug);
                    startActivity(splashIntent);
                } else {
                    openHome();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "NonGpUserDialog");
    }

    /**
     * The dialog is dismissed after 3000 ms. finishWithSuccess then waits another 300 ms, so the
     * next screen opens about 3.3 s after this call. With a null handler, the dialog stays open
     * and nothing finishes.
     */
    private void showSuccessMessage() {

        final SuccessMsgDialogFragment dialog = SuccessMsgDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "SuccessMsgDialogFragment");
        if (handler != null) {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    dialog.dismiss();
                    finishWithSuccess();
                }
            }, 3000);
        }
    }

    /**
     * Finishes the context only when it is this activity. Unless this is a download subscription,
     * it then resets the current AppState, or clears the pending flag if there is no current
     * state.
     */
    public static void finishSubscription(@NonNull Context context) {

        if (context instanceof SubscriptionActivity) {
            ((SubscriptionActivity) context).finish();
        }
        if (!isDownloadSubscription) {
            if (AppState.getCurrent() != null) {
                AppState.getCurrent().reset();
            } else {
                AppState.setPending(false);
            }
        }

    }

    /**
     * The context must be an Activity because of the cast. Setting auto_renewal_active makes
     * readIntentExtras go straight to startSubscription.
     */
    public static void launchForResult(@NonNull Context context, int requestCode) {

        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("upgrade_plan_flag", false);
        intent.putExtra("auto_renewal_active", true);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Uses request code 102. Only the upgrade flag is set, so the start runs through
     * ensureUserToken, and the flag travels on to the fragment arguments.
     */
    public static void launchUpgrade(@NonNull Context context) {

        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("upgrade_plan_flag", true);
        ((Activity) context).startActivityForResult(intent, 102);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Starts without waiting for a result; the context still has to be an Activity for the
     * transition cast.
     */
    public static void launchRenew(Context context) {

        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("renew_plan", true);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Copies the package, channel, offer and price into the DeepLinkManager singleton and then
     * tracks them. The offer id and type are written only when the package has an offer.
     */
    private void storeDeepLink(PackageSelectionEvent event) {

        if (event == null) {
            return;
        }
        PackageInfo info = event.getPackageInfo();
        if (info == null) {
            return;
        }
        DeepLinkManager.getInstance().setPackageId(info.getPackageId());
        DeepLinkManager.getInstance().setChannelId(info.getChannelId());

        PackageOffer offer = info.getOffer();
        if (offer != null) {
            DeepLinkManager.getInstance().setOfferId(offer.getOfferId());
            DeepLinkManager.getInstance().setOfferType(offer.getOfferType());

        }
        DeepLinkManager.getInstance().setPrice(info.getPrice());
        PageTracker.getInstance().trackDeepLink(DeepLinkManager.getInstance());

    }

    /**
     * Accepts any Context, but the fade transition is applied only when the context is an
     * activity.
     */
    public static void launch(Context context) {

        Intent intent = new Intent(context, SubscriptionActivity.class);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Clears the activity stack first and then starts the next intent stored on AppState. The
     * catch also covers a null current state, because calling getNextIntent on it throws.
     */
    public static void startNextActivity(Context activity) {

        ActivityHelper.clearStack();
        try {
            if (AppState.getCurrent().getNextIntent() != null) {
                activity.startActivity(AppState.getCurrent().getNextIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers in this class pass BioscopeApplication.deviceId here. On the GP network the fragment
     * is given "GP-DATAPACK" as its provider instead.
     */
    private void openPackageSelection(final String userToken) {

        openPackageRunnable = new Runnable() {

            @Override
            public void run() {

                // The runnable runs later on the main loop, so the activity may already be
                // destroyed by then.
                if (!isDestroyed()) {

                    FragmentManager fm = getSupportFragmentManager();
                    // Empties the back stack so the package list becomes its only entry;
                    // setPaymentMethod and onBackPressed count on that depth.
                    while (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStackImmediate();
                    }
                    fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    PackageSelectionFragment fragment = PackageSelectionFragment.newInstance();
                    // on the GP network only data-pack packages are offered
                    boolean isGpNetwork = ViewUtils.isGpNetwork();
                    fragment.setDataProvider(isGpNetwork ? "GP-DATAPACK" : userToken);
                    fragment.setListener(SubscriptionActivity.this);
                    // Added to packageListContainer rather than R.id.container, so the steps shown
                    // later in the container replace other fragments and not this one.
                    ft.add(R.id.packageListContainer, fragment, "PackageSelectionFragment");
                    ft.addToBackStack("PackageSelectionFragment");
                    ft.commitAllowingStateLoss();

                }
            }
        };

        if (handler != null) {
            handler.post(openPackageRunnable);
        }

        Log.d("SubscriptionActivity", "openPackSelectionFragment() called with: dataProvider = [" + userToken + "]");
    }

    /**
     * A null slug is ignored. Otherwise the slug is stored and deep-link tracking is reset from
     * the manager.
     */
    private void saveDeepLink(String slug) {

        if (slug == null) {
            return;
        }
        DeepLinkManager.getInstance().setSlug(slug);
        PageTracker.getInstance().resetDeepLink(DeepLinkManager.getInstance());

    }

    public void showPolNonGpNumberError() {

        PolNonGpNumberErrorDialog dialog = PolNonGpNumberErrorDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "pol_nongp_number_error_dialog");
    }

    @Override
    public void hideBanner() {

        binding.banner.setVisibility(View.GONE);
    }

    /**
     * Retrying after the GP number check marks the request as a retry and reruns the subscription
     * check; cancelling shows the non-GP dialog.
     */
    @Override
    public void onLoginRequired() {

        checkGpNumber2(new GpNumberChecker.Listener() {

            @Override
            public void onRetry() {

                retryRequested = true;
                onRetryButtonClicked();
            }

            @Override
            public void onCancelled() {

                showNonGpUserDialog();
            }
        });
    }

    /**
     * Pops the stack down to one entry, the package list, before replacing the container. For
     * example, a stack of package list and payment method becomes package list alone, and then
     * holds two entries again with the new payment-method fragment.
     */
    public void setPaymentMethod(@NonNull PackageSelectionEvent selectedEvent) {

        FragmentManager fm = getSupportFragmentManager();
        while (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        }
        Bundle args = new Bundle();
        args.putBoolean("auto_renewal_active", autoRenewalActive);
        args.putBoolean("upgrade_plan_flag", upgradePlanFlag);
        args.putBoolean("renew_plan", renewPlan);
        PaymentMethodFragment fragment = PaymentMethodFragment.newInstance(selectedEvent, args);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.addToBackStack("PaymentMethodFragment");
        ft.commitAllowingStateLoss();
    }

    /**
     * Stores the choice for the later steps. Off the GP network the flow goes straight to the
     * payment fragment. On it, a logged-in user first passes a GP number check, and anyone not
     * logged in goes directly to OTP login with both login flags cleared.
     */
    @Override
    public void startSubscription(PackageSelectionEvent selectedEvent, boolean autoRecurring, String extra, @NonNull String dataProvider) {

        this.selectedEvent = selectedEvent;
        this.dataProvider = dataProvider;
        this.autoRecurring = autoRecurring;
        paymentExtra = extra;
        boolean isGpNetwork = ViewUtils.isGpNetwork();
        if (isGpNetwork) {
            if (LoginHelper.isLoggedIn()) {
                checkGpNumber2(new GpNumberChecker.Listener() {

                    @Override
                    public void onRetry() {

                        loggedIn = true;
                        // TextUtils.equals returns false when the login type is null, so
                        // dataPackAutoLogin stays false in that case.
                        dataPackAutoLogin = TextUtils.equals(LoginHelper.getLoginType(), LoginContract.LoginType.TYPE_GP_DATA_PACK_AUTO_LOGIN.name());
                        showGpOtpLogin();
                    }

                    @Override
                    public void onCancelled() {

                        loggedIn = false;
                        dataPackAutoLogin = false;
                        showNonGpUserDialog();
                    }
                });
            } else {
                loggedIn = false;
                dataPackAutoLogin = false;
                showGpOtpLogin();
            }
        } else {
            openPaymentFragment();

        }
    }

    public void setSubscriptionListener(@NonNull SubscriptionListener listener) {

        subscriptionListener = listener;
    }

    @Override
    public void onErrorMessage(String msg) {

        showErrorToast(msg);
    }

    /**
     * On success, a retry shows the 3-second success dialog before finishing, and otherwise the
     * screen finishes after the 300 ms delay. On failure this class acts only after a retry
     * request, showing the Skitto dialog to those users and buying directly for everyone else.
     */
    @Override
    public void onSubscriptionResult(boolean success, boolean canHandle) {

        super.onSubscriptionResult(success, canHandle);

        if (success) {
            if (retryRequested) {
                showSuccessMessage();
            } else {
                finishWithSuccess();
            }
        } else {
            if (retryRequested) {
                if (LoginHelper.isSkittoUser()) {
                    showSkittoDialog();
                } else {
                    purchasePackage();
                }
            }
        }
    }

    /**
     * Records the choice and its deep-link data but does not navigate.
     */
    public void handlePackageSelection(PackageSelectionEvent selectedEvent) {

        this.selectedEvent = selectedEvent;
        storeDeepLink(selectedEvent);
    }

    @Override
    public void hideLoader() {
        super.dismissLoading();
    }

    @Override
    public void onGpCheckFailed(String errorMsg) {
        super.onGpCheckFailed(errorMsg);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * When no token is cached, a token request runs first and the package list opens once the
     * token arrives. Both failure callbacks are empty, so the package list does not open in those
     * cases.
     */
    @Override
    public void ensureUserToken() {

        if (BioscopeApplication.userToken == null) {
            TokenRequest request = new TokenRequest(new TokenCallbacks.Callback() {

                @Override
                public void onFailure(String errorMsg) {

                }

                @Override
                public void onError(String message) {

                }

                @Override
                public void onTokenReceived(String userToken) {

                    BioscopeApplication.userToken = userToken;
                    openPackageSelection(BioscopeApplication.deviceId);
                }

            });
            request.execute();
        } else {
            openPackageSelection(BioscopeApplication.deviceId);
        }
    }

    /**
     * Step one is solid, step two is bordered, and step three has a faded border.
     */
    @Override
    public void applyLightTheme() {

        binding.stepOneIndicator.setBackgroundResource(R.drawable.circle_white_solid);
        binding.stepOneConnector.setBackgroundResource(R.color.white);
        binding.stepTwoIndicator.setBackgroundResource(R.drawable.circle_white_border);
        binding.stepTwoConnector.setBackgroundResource(R.color.white_with_opacity);
        binding.stepThreeIndicator.setBackgroundResource(R.drawable.circle_white_border_with_opacity);

    }

    /**
     * A download subscription closes at once. Otherwise, when no data-pack login is needed, back
     * is handled first. When one is needed, the data-pack login screen opens only if the visible
     * fragment is the package list and the flow did not start from the home banner. Both branches
     * then end in finishSubscription.
     */
    @Override
    public void handleClose() {

        if (isDownloadSubscription) {
            finishSubscription(SubscriptionActivity.this);
            return;
        }
        if (!loginForDataPack) {
            onBackPressed();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0 && !isPrimeFromHomeBanner) {
                Fragment packFragment = getSupportFragmentManager().findFragmentByTag("PackageSelectionFragment");
                if (packFragment != null && packFragment.isVisible()) {
                    LoginActivity.launchForDataPack(this, channelSlug, bongoId, loginForDataPack, videoType);
                }

            }

        }

        finishSubscription(SubscriptionActivity.this);

    }

    /**
     * CLEAR_TOP together with NEW_TASK brings the existing home screen forward before this screen
     * closes.
     */
    @Override
    public void openHome() {
        Intent homeIntent = new Intent(SubscriptionActivity.this, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.putExtra("HOME_FACTIVITY", 1);
        startActivity(homeIntent);
        finishSubscription(this);
    }

    /**
     * Steps one and two are solid, and step three is bordered.
     */
    @Override
    public void applyDefaultTheme() {

        binding.stepOneIndicator.setBackgroundResource(R.drawable.circle_white_solid);
        binding.stepOneConnector.setBackgroundResource(R.color.white);
        binding.stepTwoIndicator.setBackgroundResource(R.drawable.circle_white_solid);
        binding.stepTwoConnector.setBackgroundResource(R.color.white);
        binding.stepThreeIndicator.setBackgroundResource(R.drawable.circle_white_border);

    }

    @Override
    public void onNetworkConnected() {

        isNetworkAvailable = true;
        Log.d("SubscriptionActivity", "networkAvailable() called");
    }

    /**
     * With one entry or none, back leaves the flow instead of popping the package list. It goes to
     * the listener when one is set, and otherwise finishes. For example, a stack of package list
     * alone gives a count of 1, so back exits the flow.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            if (subscriptionListener != null) {
                subscriptionListener.onBackRequested();
            } else {
                finishSubscription(this);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        if (v.equals(binding.closeButton)) {
            finishSubscription(this);
        }
    }

    /**
     * The window style and theme are applied before the layout is inflated. initComponents runs
     * last because its start paths use the binding and the fragment containers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().init();
        ViewUtils.applyWindowStyle(getWindow(), this);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_subscription);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription);
        binding.closeButton.setOnClickListener(this);
        initComponents();

    }

    /**
     * Cancels any pending runnables so that no fragment transaction or activity launch runs after
     * destruction, and unregisters the receiver added in initComponents.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        isNetworkAvailable = false;
        networkStateReceiver.removeListener(this);
        unregisterReceiver(networkStateReceiver);
        hideLoader();
        if (handler != null) {
            handler.removeCallbacks(openPackageRunnable);
            handler.removeCallbacks(finishRunnable);
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, when the bus registration
     * is active. The flow moves on to payment methods only when the package lists them; otherwise
     * the selection is just recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageSelectionEvent(PackageSelectionEvent selectEvent) {

        if (selectEvent != null) {
            handlePackageSelection(selectEvent);
            if (selectEvent.getPackageInfo() != null && selectEvent.getPackageInfo().getPaymentMethods() != null) {
                setPaymentMethod(selectEvent);
                Log.d("SubscriptionActivity", "onPackageSelectionEvent() called with: selectEvent = [" + selectEvent.getPackageInfo().getPaymentMethods().toString() + "]");

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, "SubscriptionActivity", "subscription_screen");
        PageTracker.getInstance().trackPage("page_subscription", "page_subscription");
        AnalyticsTracker.getInstance().trackEvent("page_subscription", "page_subscription");

    }

    /**
     * When AppState holds a next intent, the subscription is checked against its ids; otherwise
     * the base retry handling runs.
     */
    @Override
    public void onRetryButtonClicked() {

        Log.d("SubscriptionActivity", "onRetryButtonClicked() called");

        if (AppState.getCurrent() != null && AppState.getCurrent().getNextIntent() != null) {
            String subscriptionId = null;
            String packageId = null;


            // Empty ids are passed as null rather than as empty strings.
            if (!TextUtils.isEmpty(AppState.getCurrent().getSubscriptionId())) {
                subscriptionId = AppState.getCurrent().getSubscriptionId();
            }
            if (!TextUtils.isEmpty(AppState.getCurrent().getPackageId())) {
                packageId = AppState.getCurrent().getPackageId();
            }

            checkUserSubscription(subscriptionId, packageId);

        } else {
            handleRetry();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {

        super.onStart();

        // Paired with the unregister call in onStop, so package events reach this screen only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        EventBus.getDefault().unregister(this);
        // The network flag is cleared here as well, so it reads false while the screen is stopped.
        isNetworkAvailable = false;
        super.onStop();
    }

    /**
     * All three steps are solid.
     */
    @Override
    public void applyOutlineTheme() {

        binding.stepOneIndicator.setBackgroundResource(R.drawable.circle_white_solid);
        binding.stepOneConnector.setBackgroundResource(R.color.white);
        binding.stepTwoIndicator.setBackgroundResource(R.drawable.circle_white_solid);
        binding.stepTwoConnector.setBackgroundResource(R.color.white);
        binding.stepThreeIndicator.setBackgroundResource(R.drawable.circle_white_solid);

    }

    /**
     * Does nothing when the handler is null. Otherwise it broadcasts "finish_login_activity", sets
     * the two static flags, and posts finishRunnable with a 300 ms delay.
     */
    public void finishWithSuccess() {

        if (handler != null) {
            Intent intent = new Intent("finish_login_activity");
            sendBroadcast(intent);
            BioscopeApplication.isHomeInactive = true;
            DeepLinkManager.setActive(true);
            handler.postDelayed(finishRunnable, 300L);

        }

    }

    @Override
    public void onNetworkDisconnected() {

        Log.d("SubscriptionActivity", "networkUnavailable() called");
        isNetworkAvailable = false;
        ToastUtils.show(getString(R.string.msg_no_internet));
    }

    @Override
    public void onSkipped() {

    }

    public void showSkittoDialog() {
        SkittoDialogFragment dialog = SkittoDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "SkittoDialogFragment");
    }

    @Override
    public void showLoading() {

        super.showLoadingDialog();
    }

    /**
     * Skitto users get their own dialog, and everyone else goes on to the payment fragment.
     */
    public void checkSubscriptionFlow() {

        if (LoginHelper.isSkittoUser()) {
            showSkittoDialog();
        } else {
            openPaymentFragment();
        }
    }

    @Override
    public void onDismissed() {

    }

    /**
     * The same retry path as onLoginRequired, started from a callback.
     */
    public void retryFromCallback() {

        retryRequested = true;
        onRetryButtonClicked();
    }

    /**
     * Reuses the back logic, which pops the current step or exits at the package list.
     */
    @Override
    public void notifyRetry() {

        onBackPressed();
    }

    /**
     * Each call builds a new presenter bound to this activity. The fragment takes the selected
     * package and the login flags, which the callers set just before calling this.
     */
    public void showGpOtpLogin() {

        GpLoginPresenter presenter = new GpLoginPresenter(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        GpOtpLoginFragment fragment = new GpOtpLoginFragment();
        fragment.setLoginPresenter(presenter);
        fragment.setPackageData(selectedEvent);
        fragment.setLoggedInState(loggedIn, dataPackAutoLogin);
        ft.replace(R.id.container, fragment, "GpOtpLoginFragment");
        ft.addToBackStack("GpOtpLoginFragment");
        ft.commitAllowingStateLoss();
    }

    public void showSubscriptionRetry() {

        RetryDialog dialog = RetryDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "subscription_retry");
        // Cleared after the dialog is shown, so a later failed result buys again only after a new
        // retry request.
        retryRequested = false;
    }

    /**
     * Forwards the request to the OTP fragment when it is present; otherwise the call does
     * nothing.
     */
    @Override
    public void selectMobilePayment() {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("GpOtpLoginFragment");
        if (fragment != null) {
            ((GpOtpLoginFragment) fragment).selectMobilePayment();
        }
    }

    /**
     * Does the same as openHome, with the same flags and extra.
     */
    @Override
    public void returnHome() {
        Intent homeIntent = new Intent(SubscriptionActivity.this, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.putExtra("HOME_FACTIVITY", 1);
        startActivity(homeIntent);
        finishSubscription(this);

    }

    public void showPolErrorDialog() {
        PolErrorDialog dialog = PolErrorDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "pol_error_dialog");
    }

}
