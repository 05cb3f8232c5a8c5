/*
 * Drives a phone-number and one-time-code login screen inside a host activity, switching between
 * progress, phone-entry and code-entry screens recorded in the mode field. Submit and cancel
 * clicks go through onSubmit and onCancel, which read the mode to send a code, verify one, or, in
 * the prime flow with the other payment option checked, detect the number and request a payment
 * link that opens in a PaymentFragment. The presenter, package data and logged-in flags are set
 * through public setters and read by onCreateView and showPhoneInputMode, so they should be in
 * place before the view is created. Presenter results return through the LoginCallback,
 * PaymentCallback and WebViewCallback methods, and delayed tasks on the shared handler re-enable
 * resend and finish the flow.
 */
package com.veltevia.bioscope.login.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.msisdn.callback.MsisdnCallback;
import com.veltevia.bioscope.msisdn.detector.GpDetectorImpl;
import com.veltevia.bioscope.deeplink.notifications.FMService;
import com.veltevia.bioscope.login.contract.LoginCallback;
import com.veltevia.bioscope.login.contract.LoginPresenter;
import com.veltevia.bioscope.login.contract.OtpVerification;
import com.veltevia.bioscope.login.contract.PaymentCallback;
import com.veltevia.bioscope.login.contract.WebViewCallback;
import com.veltevia.bioscope.login.data.model.OtpRequest;
import com.veltevia.bioscope.login.data.model.OtpResponse;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.subscription.event.PackageSelectionEvent;
import com.veltevia.bioscope.subscription.model.PackageInfo;
import com.veltevia.bioscope.subscription.model.PackagePlan;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.analytics.tracker.PageTracker;

import java.util.Objects;

public class GpOtpLoginFragment extends Fragment implements View.OnClickListener, LoginCallback, PaymentCallback, WebViewCallback {
    private static final String TAG = "GpOtpLoginFragment";
    /**
     * Milliseconds the resend link stays disabled after a send; startResendTimer posts
     * resendEnabler with this delay, so 15000 means 15 seconds.
     */
    private static final int OTP_RESEND_TIMEOUT = 15000;

    @BindView(R.id.rl_gp_otp_root_view)
    @Nullable
    RelativeLayout rlGpOtpRootView;

    @BindView(R.id.ll_login_success)
    @Nullable
    LinearLayout llLoginSuccess;

    @BindView(R.id.progressBar)
    @Nullable
    ProgressBar progressBar;

    @BindView(R.id.bt_login_positive)
    @Nullable
    Button btLoginPositive;

    @BindView(R.id.bt_login_negative)
    @Nullable
    Button btLoginNegative;
    @BindView(R.id.bt_otp_positive)
    @Nullable
    Button btOtpPositive;
    @BindView(R.id.bt_otp_negative)
    @Nullable
    Button btOtpNegative;
    @BindView(R.id.tv_sent_otp)
    @Nullable
    TextView tvSentOtp;

    @BindView(R.id.tvResendOtp)
    @Nullable
    TextView tvResendOtp;

    @BindView(R.id.et_input_phone)
    @Nullable
    EditText etInputPhone;

    @BindView(R.id.et_input_otp)
    @Nullable
    EditText etInputOtp;
    @BindView(R.id.tvLoggedInPhoneNumber)
    @Nullable
    TextView tvLoggedInPhoneNumber;
    @BindView(R.id.llLoggedInPhoneNumber)
    @Nullable
    LinearLayout llLoggedInPhoneNumber;
    @BindView(R.id.tvLoggedInPhoneNumberPrefix)
    @Nullable
    TextView tvLoggedInPhoneNumberPrefix;

    @BindView(R.id.ll_input_phone)
    @Nullable
    LinearLayout llInputPhone;
    @BindView(R.id.ll_input)
    @Nullable
    LinearLayout llInput;
    @BindView(R.id.ll_input_otp)
    @Nullable
    LinearLayout llInputOtp;

    @BindView(R.id.text_pack_days)
    @Nullable
    TextView packageDaysTv;
    @BindView(R.id.text_pack_price)
    @Nullable
    TextView packagePriceTv;
    @BindView(R.id.radio_group_payment_method)
    @Nullable
    RadioGroup rgPayWith;
    @BindView(R.id.rbMobile)
    @Nullable
    AppCompatRadioButton rbMobile;
    @BindView(R.id.rbOthers)
    @Nullable
    AppCompatRadioButton rbOthers;


    /**
     * Current screen; written only by showProgressMode, showPhoneInputMode and showOtpInputMode,
     * and read by onSubmit and onCancel to choose an action. It stays null until onCreateView
     * calls showPhoneInputMode.
     */
    Mode mode;


    /**
     * Shared by the resend timer and the post-login delay; onDestroyView removes both runnables so
     * neither fires after the view is gone.
     */
    private final Handler handler = new Handler();
    /**
     * Tracks the payment radio group through onPayWithChanged; true matches the mobile option, and
     * false sends prime submits down the number-detection and payment-link path.
     */
    private boolean mobilePayment = true;


    /**
     * Returned by onOtpSent and sent back with the typed code in verifyOtp; it keeps its previous
     * value when a send response carries no data.
     */
    private String sessionId;
    /**
     * Number of the last send, normally in the "88"-prefixed form from getInputMsisdn or
     * getCurrentUserMsisdn; the helpers below strip or add the prefix for display and resend.
     */
    private String msisdn;


    public enum Mode {
        MODE_PROGRESS, MODE_PHONE_INPUT, MODE_OTP_INPUT
    }

    private LoginPresenter presenter;
    private PackageSelectionEvent packageData;

    /**
     * Supplies the days and price shown in the prime flow, the first plan whose payment config
     * decides whether the other payment option shows, and the pack id for a payment-link request.
     */
    public void setPackageData(PackageSelectionEvent packageData) {
        this.packageData = packageData;
    }

    /**
     * loggedIn makes the phone screen show the stored number instead of the input and makes
     * onSubmit use that number; gpNetworkUser changes the prefix text and, together with loggedIn,
     * sends mobile-payment prime submits straight to the activity.
     */
    private boolean loggedIn = false,
            gpNetworkUser = false;

    /**
     * Host activity when it implements OnRetryListener; set in onAttach and cleared in onDetach,
     * so notifyListener does nothing while detached or under any other host.
     */
    private OnRetryListener callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRetryListener) {
            callback = (OnRetryListener) context;
        }
    }

    /**
     * Forwards a retry request to the host through the same listener used by onCancel.
     */
    @Override
    public void onRetry() {
        notifyListener();
    }

    /**
     * Implemented by the host to hear that the user left the phone or progress step or asked to
     * retry.
     */
    public interface OnRetryListener {
        void notifyRetry();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Posted by startResendTimer; turns the resend link back on once the timeout ends.
     */
    private final Runnable resendEnabler = new Runnable() {
        @Override
        public void run() {
            if (tvResendOtp != null) {
                tvResendOtp.setEnabled(true);
            }
        }
    };
    /**
     * Kept in a field so onLoginCompleted can post it and onDestroyView can remove the same
     * instance.
     */
    private final Runnable returnToLogin = this::onLoginFlowDone;

    /**
     * Swaps each submit button between the active and cancel drawables as text changes: an empty
     * trimmed field gives the cancel look, any other text the active one. Only onTextChanged does
     * work.
     */
    private void setupInputWatchers() {
        if (etInputPhone != null) {
            etInputPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The drawables come from the activity's resources, so a detached fragment
                    // skips the update.
                    if (getActivity() == null) {
                        return;
                    }
                    String phone = etInputPhone.getText().toString().trim();
                    if (btLoginPositive != null) {
                        if (!TextUtils.isEmpty(phone)) {
                            btLoginPositive.setBackground(ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.positive_button_background_drawable, null));
                        } else {
                            btLoginPositive.setBackground(ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.login_bg_cancel_button, null));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        if (etInputOtp != null) {
            etInputOtp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (getActivity() == null) {
                        return;
                    }
                    String otp = etInputOtp.getText().toString().trim();
                    if (btOtpPositive != null) {
                        if (!TextUtils.isEmpty(otp)) {
                            btOtpPositive.setBackground(ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.positive_button_background_drawable, null));
                        } else {
                            btOtpPositive.setBackground(ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.login_bg_cancel_button, null));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Expects the prefixed form: a 13-character string starting with "88" passes, while an
     * 11-character number fails on length before the prefix is checked, and null or empty fails at
     * once.
     */
    private boolean isValidPhone(String phone) {
        if (phone == null) {
            return false;
        }

        if (phone.isEmpty()) {
            return false;
        }

        if (phone.length() < 13) {
            return false;
        }

        return phone.startsWith("88");
    }

    /**
     * Fills the days and price labels; the price reads amount, then the space string resource,
     * then currency. requireNonNull throws when the fragment has no activity.
     */
    private void showPackageInfo() {
        if (packageData == null) return;
        PackageInfo packageInfo = packageData.getPackageInfo();
        if (packageDaysTv != null && packageInfo != null) {
            packageDaysTv.setText(packageInfo.getDays());
        }

        if (packagePriceTv != null && packageInfo != null) {

            String priceInfo = packageInfo.getPrice().getAmount()
                    + Objects.requireNonNull(getActivity()).getResources().getString(R.string.space)
                    + packageInfo.getPrice().getCurrency();
            packagePriceTv.setText(priceInfo);
        }
    }

    private void showToast(String msg) {
        ToastUtils.showMessage(msg);
    }

    /**
     * getString needs a context, so a detached fragment shows no toast.
     */
    private void showToast(int msgRes) {
        if (getContext() == null) return;
        showToast(getString(msgRes));
    }
    /**
     * Hands a number that fails the prime prefix check back to SubscriptionActivity; under any
     * other host nothing happens.
     */
    private void returnToSubscription() {
        if (getActivity() != null&&getActivity() instanceof SubscriptionActivity) {
            ((SubscriptionActivity) getActivity()).handleNonGpNumber();
        }
    }

    /**
     * Builds the request from the typed code plus the sessionId and msisdn stored by the earlier
     * send. On success the number is saved in display form (without "88"); on failure the error
     * text picks the toast, and both report the result to the page tracker.
     */
    private void verifyOtp(String otp) {
        OtpRequest otpRequest = OtpRequest.create(otp, this.sessionId, this.msisdn, "BD");
        presenter.verifyOtp(otpRequest, new OtpVerification.OtpVerifyCallback() {
            @Override
            public void onSuccess(String packages) {
                LoginHelper.saveMsisdn(GpOtpLoginFragment.this.getDisplayPhone());
                PageTracker.getInstance().onOtpVerifyResult(true);
            }
            @Override
            public void onFailure(String errorMessage) {
                // Case-insensitive match; any other failure text gets the generic message.
                if("INVALID_VERIFICATION_CODE".equalsIgnoreCase(errorMessage)){
                    showToast(R.string.invalid_otp_msg);
                }else {
                    showToast(R.string.somthing_went_wrong);
                }
                PageTracker.getInstance().onOtpVerifyResult(false);
            }
        }, () -> {
            // post verification complete
            onLoginCompleted();
        });
    }

    /**
     * Resets alpha to 0 and makes the view visible before the 500 ms animation, so a view hidden
     * by fadeOut fades back in from nothing.
     */
    private void fadeIn(View fadeIn) {
        if (fadeIn == null) return;
        fadeIn.setAlpha(0f);
        fadeIn.setVisibility(View.VISIBLE);
        fadeIn.animate().alpha(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeIn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fades over 500 ms, then leaves the view INVISIBLE, so it still takes its layout space.
     */
    private void fadeOut(View fadeOut) {
        if (fadeOut == null) return;
        fadeOut.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeOut.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * onCreateView picks the layout from this presenter, and onSubmit and onLoginCompleted call it
     * directly, so it is set before the view is created.
     */
    public void setLoginPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void setLoggedInState(boolean loggedIn, boolean gpNetworkUser) {
        this.loggedIn = loggedIn;
        this.gpNetworkUser = gpNetworkUser;
    }

    /**
     * Disables resend now and posts resendEnabler to enable it after OTP_RESEND_TIMEOUT.
     */
    private void startResendTimer() {
        if (tvResendOtp != null) {
            tvResendOtp.setEnabled(false);
        }
        handler.postDelayed(resendEnabler, OTP_RESEND_TIMEOUT);
    }

    /**
     * Requests a payment link for the chosen pack and the stored msisdn, passing this fragment as
     * the callback object; returns quietly without package info or a presenter.
     */
    private void loginWithMsisdn(String dataProvider) {
        if (packageData == null || packageData.getPackageInfo() == null) {
            return;
        }
        int  packId = packageData.getPackageInfo().getId();
        if (presenter != null) {
                presenter.requestPaymentLink(dataProvider, this.msisdn, packId, this);
        }
    }


    /**
     * Stores the number before the request so verify, resend and display all use it, shows the
     * progress screen, and starts the resend timer even when no presenter is set; this fragment is
     * passed as the LoginCallback.
     */
    private void sendOtp(String msisdn) {
        showProgressMode();
        this.msisdn = msisdn;
        if (presenter != null) {
            presenter.sendOtp(this.msisdn, this);
        }

        startResendTimer();
    }

    /**
     * Skipped when the activity is gone or finishing; otherwise it records success, keeps the
     * session id for verifyOtp and moves to code entry.
     */
    @Override
    public void onOtpSent(OtpResponse response) {
        if(getActivity()==null || getActivity().isFinishing()){
            return;
        }
        PageTracker.getInstance().onOtpSendResult(true);
        if (response != null && response.getData() != null) {
            sessionId = response.getData().getSessionId();
        }
        showOtpInputMode();
        showToast(getString(R.string.gp_otp_sent_sucess_msg));
    }

    /**
     * Returns to phone entry, which refills the field from msisdn so the user can retry the same
     * number.
     */
    @Override
    public void onOtpFailed(String errorMsg) {
       if(getActivity()==null || getActivity().isFinishing()){
            return;
        }
      PageTracker.getInstance().onOtpSendResult(false);
        showPhoneInputMode();
        showToast(getString(R.string.gp_otp_sending_failed_msg));
    }



    /**
     * Progress mode matches no case, so a submit during a send does nothing. Outside the prime
     * flow a valid phone number always leads to sendOtp.
     */
    public void onSubmit() {
        String phone;
        switch (mode) {
            case MODE_PHONE_INPUT:
                // A logged-in user submits the stored number; otherwise the typed text is used
                // with "88" added when missing.
                if (loggedIn) {
                    phone = getCurrentUserMsisdn();
                } else {
                    phone = getInputMsisdn();
                }
                if (!isValidPhone(phone)) {
                    showToast(getString(R.string.enter_valid_phone));
                    return;
                }
                if (presenter.isPrimeFlow()) {
                    if (!mobilePayment) {
                        msisdn = phone;
                        // getDisplayPhone drops the "88" added to the typed number, so typed
                        // "017…" is stored as "88017…" and checked here as "017…". Logged-in users
                        // skip this prefix check.
                        if(!loggedIn&&getDisplayPhone()!=null&&!getDisplayPhone().startsWith("017")&&!getDisplayPhone().startsWith("013")){
                            if (etInputPhone != null) {
                                etInputPhone.setText("");
                            }
                            returnToSubscription();
                            return;
                        }
                        LoginHelper.saveMsisdn(getDisplayPhone());
                        fadeOut(rlGpOtpRootView);
                        if(packageData!=null&&packageData.getPackageInfo()!=null) {
                            // Detection results are posted with runOnUiThread before touching
                            // views. The detected number is only logged; the payment link uses
                            // this.msisdn with the detected data provider.
                            new GpDetectorImpl().detectMsisdn(new MsisdnCallback() {
                                @Override
                                public void onGetMsisdn(String msisdn, String dataProvider) {
                                    if (getActivity() == null) return;
                                    getActivity().runOnUiThread(() -> {
                                        onMsisdnReceived(dataProvider);
                                    });
                                    Log.d(TAG, "onGetMsisdn() called with: msisdn = [" + msisdn + "], dataProvider = [" + dataProvider + "]");
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    // The root was faded out above, so on a detection error it
                                    // fades back in with a generic error toast.
                                    if (getActivity() != null && getActivity().getResources() != null) {
                                        getActivity().runOnUiThread(() -> {
                                            fadeIn(rlGpOtpRootView);
                                            showDefaultError();
                                        });
                                        Log.d(TAG, "onError() called with: errorMsg = [" + errorMessage + "]");
                                    }
                                }

                                private void onMsisdnReceived(String dataProvider) {
                                    loginWithMsisdn(dataProvider);
                                }

                                private void showDefaultError() {
                                    ToastUtils.showError(getActivity().getResources().getString(R.string.somthing_went_wrong));
                                }
                            });
                        }
                        return;
                    }
                    // Reached only with mobile payment checked; users who are not both logged in
                    // and on the network fall through to sendOtp.
                    if (loggedIn && gpNetworkUser) {
                        if (getActivity() != null && getActivity() instanceof SubscriptionActivity) {
                            ((SubscriptionActivity) getActivity()).proceedWithGpPayment();
                        }
                        return;
                    }
                }

                sendOtp(phone);
                return;
            case MODE_OTP_INPUT:
                String otp = getOtpInput();
                if (otp == null || otp.isEmpty()) {
                    showToast(getString(R.string.empty_otp_msg));
                    return;
                }
                verifyOtp(otp);
                return;
        }
    }

    /**
     * Does nothing unless the host is SubscriptionActivity. Status strings are matched exactly;
     * any value other than "success", "fail" or "cancel" is only logged.
     */
    @Override
    public void onPaymentStatus(String status) {
        Log.d(TAG, "onPaymentStatus: " + status);
        if (getActivity() == null) return;
        if (getActivity() instanceof SubscriptionActivity) {
            switch (status) {
                case "success":
                    // A logged-in or network user finishes through the activity; anyone else gets
                    // a code sent to the stored number and the root shown again so they can verify
                    // after paying.
                    if (loggedIn || gpNetworkUser) {
                        ((SubscriptionActivity) getActivity()).onPaymentSuccess();
                    } else {
                        sendOtp(msisdn);
                        fadeIn(rlGpOtpRootView);
                    }


                    break;
                case "fail":
                case "cancel":
                    ((SubscriptionActivity) getActivity()).onPaymentFailed();
                    break;
            }
        }

        }


    @Override
    public void onWebViewLink(String webViewUrl) {
        openPaymentPage(webViewUrl);
    }


    /**
     * Adds the payment fragment over the whole activity content and on the back stack, so back
     * removes it and returns here; this fragment receives its payment status.
     */
    private void openPaymentPage(String webViewUrl) {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            PaymentFragment paymentFragment = new PaymentFragment(getActivity(), webViewUrl, this);
            fm.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, paymentFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onWebViewLinkFailed(String errorMsg) {
        Log.d(TAG, "onWebViewLinkGetFailed: " + errorMsg);
        showToast(errorMsg);
    }

    /**
     * Cancel in progress or phone mode leaves through the host's retry listener; in code mode it
     * goes back to phone entry, which refills the field from msisdn.
     */
    public void onCancel() {
        switch (mode) {
            case MODE_PROGRESS:
            case MODE_PHONE_INPUT:
                notifyListener();
                return;
            case MODE_OTP_INPUT:
                showPhoneInputMode();
                return;
        }
    }

    /**
     * Checking the mobile option fires onPayWithChanged when the prime-flow listener is
     * registered; then a code is sent to the stored number and the root reappears. Nothing happens
     * when the layout has no payment group.
     */
    public void selectMobilePayment() {
        if(rgPayWith==null){
            return;
        }
        rgPayWith.check(R.id.rbMobile);
        sendOtp(msisdn);
        fadeIn(rlGpOtpRootView);
    }

    private void notifyListener() {
        if (callback != null) {
            callback.notifyRetry();
        }
    }

    /**
     * Buttons are matched by identity and resend by id. Resend uses the stored msisdn with its
     * prefix, not the current field text. Root-view clicks match no branch and do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == btLoginPositive || view == btOtpPositive) {
            onSubmit();
        } else if (view == btLoginNegative || view == btOtpNegative) {
            onCancel();
        } else if (view.getId() == R.id.tvResendOtp) {
            String phone = getMsisdnWithPrefix();
            if (isValidPhone(phone)) {
                sendOtp(phone);
            } else {
                showToast(getString(R.string.enter_valid_phone));
            }
        }
    }

    /**
     * Disabling both submit buttons blocks further submits until phone or code mode enables them
     * again.
     */
    private void showProgressMode() {
        mode = Mode.MODE_PROGRESS;
        if (btLoginPositive != null) {
            btLoginPositive.setEnabled(false);
        }
        if (btOtpPositive != null) {
            btOtpPositive.setEnabled(false);
        }
        fadeOut(llInputPhone);
        fadeOut(llInputOtp);
        fadeOut(llLoginSuccess);
        fadeIn(progressBar);

    }

    /**
     * Clears the field here and refills it at the end when msisdn is set, so the field shows the
     * number in display form without "88".
     */
    private void showPhoneInputMode() {
        mode = Mode.MODE_PHONE_INPUT;
        if (btLoginPositive != null) {
            btLoginPositive.setEnabled(true);
        }
        if (btOtpPositive != null) {
            btOtpPositive.setEnabled(true);
        }
        if (etInputPhone != null) {
            // Setting text fires the watcher, which switches the submit button to the cancel
            // drawable.
            etInputPhone.setText("");
        }
        fadeOut(llInputOtp);
        fadeOut(llLoginSuccess);
        fadeIn(llInputPhone);
        if (rbOthers != null){
            // Only the first plan's payment config decides whether "others" can be picked. With no
            // package data, or with no info or no plans, the option stays visible.
            if (packageData == null || packageData.getPackageInfo() == null
                    || packageData.getPackageInfo().getPlans() == null
                    || packageData.getPackageInfo().getPlans().isEmpty()
                    || ((PackagePlan) packageData.getPackageInfo().getPlans().get(0)).getPaymentConfig().isOthersEnabled()){
                rbOthers.setVisibility(View.VISIBLE);
            }else {
                rbOthers.setVisibility(View.GONE);
            }
        }
        // The logged-in swap needs activity resources, so a finishing or detached fragment keeps
        // its current visibility. Logged-in users get the stored number with a prefix chosen by
        // gpNetworkUser and an active submit button, since they type nothing to trigger the
        // watcher.
        if (tvLoggedInPhoneNumberPrefix != null && tvLoggedInPhoneNumber != null
                && getActivity() != null && !getActivity().isFinishing() && getActivity().getResources() != null) {
            if (loggedIn) {
                if (llLoggedInPhoneNumber != null) {
                    if (!gpNetworkUser) {
                        tvLoggedInPhoneNumberPrefix.setText(getActivity().getResources().getString(R.string.logged_in_phone_number_prefix));
                    }else{
                        tvLoggedInPhoneNumberPrefix.setText(getActivity().getResources().getString(R.string.logged_in_gp_network_phone_number_prefix));
                    }
                    tvLoggedInPhoneNumber.setText(getLoggedInPhone());
                    if (llInput != null) {
                        llInput.setVisibility(View.GONE);
                    }
                    llLoggedInPhoneNumber.setVisibility(View.VISIBLE);
                    if(btLoginPositive!=null){
                        btLoginPositive.setBackground(ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.positive_button_background_drawable,null));
                    }
                }
            } else {
                if (llLoggedInPhoneNumber != null) {
                    llLoggedInPhoneNumber.setVisibility(View.GONE);
                }
                if (llInput != null) {
                    llInput.setVisibility(View.VISIBLE);
                }
            }
        }
        fadeOut(progressBar);
        if (msisdn != null) {
            if(etInputPhone!=null) {
                etInputPhone.setText(getDisplayPhone());
            }
        }
    }

    /**
     * Returns null only when the phone field isn't bound. An msisdn without "88" comes back as is;
     * otherwise msisdn, or the typed text when msisdn is empty, loses its first "88", e.g.
     * "88017…" becomes "017…".
     */
    private String getDisplayPhone() {
        if (etInputPhone == null) return null;
        if (!TextUtils.isEmpty(msisdn) && !msisdn.startsWith("88")) {
            return msisdn;
        }
        String phone = (!TextUtils.isEmpty(msisdn)) ? msisdn :
                etInputPhone.getText().toString();
        return phone.replaceFirst("88", "");
    }

    /**
     * Clears any earlier code and fills the sent-to line with the display number before fading the
     * code panel in.
     */
    private void showOtpInputMode() {
        mode = Mode.MODE_OTP_INPUT;
        if (btLoginPositive != null) {
            btLoginPositive.setEnabled(true);
        }
        if (btOtpPositive != null) {
            btOtpPositive.setEnabled(true);
        }
        if (etInputOtp != null) {
            etInputOtp.setText("");
        }
        if (tvSentOtp != null && getActivity() != null) {
            String otpSentText = getActivity().getResources().getString(R.string.login_otp_sent_text_line, getDisplayPhone());
            tvSentOtp.setText(otpSentText);
        }
        fadeOut(llInputPhone);
        fadeOut(llLoginSuccess);
        fadeIn(llInputOtp);
        fadeOut(progressBar);
    }

    /**
     * Tells whichever of the two host types is present that login finished; other hosts get no
     * call.
     */
    private void onLoginFlowDone() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onLoginComplete();
        }
        if (getActivity() instanceof SubscriptionActivity) {
            ((SubscriptionActivity) getActivity()).onLoginComplete();
        }
    }

    /**
     * Outside the prime flow it shows the success panel and fetches a push token; in the prime
     * flow it only hides the root. Either way onLoginFlowDone runs 1500 ms later through
     * returnToLogin.
     */
    private void onLoginCompleted() {
        if (!presenter.isPrimeFlow()) {
            fadeOut(progressBar);
            fadeOut(llInputPhone);
            fadeOut(llInputOtp);
            fadeIn(llLoginSuccess);
            FMService.fetchFcmToken();
        } else {
            fadeOut(rlGpOtpRootView);
        }
        handler.postDelayed(returnToLogin, 1500);
    }

    /**
     * Returns the text untrimmed, so a whitespace-only code passes onSubmit's empty check.
     */
    public String getOtpInput() {
        if (etInputOtp == null) return null;
        return etInputOtp.getText().toString();
    }

    /**
     * Adds "88" unless the text is empty or already prefixed; empty stays empty, so isValidPhone
     * rejects it.
     */
    private String getInputMsisdn() {
        String inputNumber = (etInputPhone != null) ? etInputPhone.getText().toString() : "";
        Log.d(TAG, "getInputMsisdn: msisdn: " + inputNumber);
        if (!inputNumber.isEmpty() && !inputNumber.startsWith("88")) {
            inputNumber = "88" + inputNumber;
        }
        return inputNumber;
    }

    /**
     * Stored login number in display form: the leading "88" is removed, and a number without it is
     * returned as is.
     */
    private String getLoggedInPhone() {
        String msisdn = LoginHelper.getMsisdn();
        if (!TextUtils.isEmpty(msisdn) && msisdn.startsWith("88")) {
            return msisdn.replaceFirst("88", "");
        }
        return msisdn;
    }

    /**
     * Adds "88" when missing; a null or empty msisdn comes back unchanged and fails isValidPhone,
     * so a resend before any send shows the invalid-number toast.
     */
    private String getMsisdnWithPrefix() {
        String _msisdn;
        if (!TextUtils.isEmpty(msisdn) && !msisdn.startsWith("88")) {
            _msisdn = "88" + msisdn;
        } else {
            _msisdn = msisdn;
        }
        return _msisdn;
    }

    /**
     * Stored login number in the prefixed form that isValidPhone and sendOtp expect; the reverse
     * of getLoggedInPhone.
     */
    private String getCurrentUserMsisdn() {
        String msisdn = LoginHelper.getMsisdn();
        if (!TextUtils.isEmpty(msisdn) && !msisdn.startsWith("88")) {
            return "88" + msisdn;
        }
        return msisdn;
    }


    public GpOtpLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Ids other than the two options leave mobilePayment as it was.
     */
    private void onPayWithChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rbMobile:
                mobilePayment = true;
                break;
            case R.id.rbOthers:
                mobilePayment = false;
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The prime layout is used when the presenter is null or in the prime flow. Binding comes
     * first because the watchers and listeners need the bound views, and showPhoneInputMode sets
     * the first mode. Package info and the payment listener are set up only in the prime flow, so
     * elsewhere mobilePayment stays true.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(presenter == null || presenter.isPrimeFlow() ? R.layout.fragment_gp_otp_login_prime : R.layout.fragment_gp_otp_login, container, false);
        ButterKnife.bind(this, view);
        setupInputWatchers();
        if (btLoginPositive != null) {
            btLoginPositive.setOnClickListener(this);
        }
        if (btLoginNegative != null) {
            btLoginNegative.setOnClickListener(this);
        }
        if (btOtpPositive != null) {
            btOtpPositive.setOnClickListener(this);
        }
        if (btOtpNegative != null) {
            btOtpNegative.setOnClickListener(this);
        }
        if(tvResendOtp!=null){
            tvResendOtp.setOnClickListener(this);
        }
        if(rlGpOtpRootView!=null){
            rlGpOtpRootView.setOnClickListener(this);
        }
        showPhoneInputMode();
        if (presenter != null && presenter.isPrimeFlow()) {
            showPackageInfo();

            if(rgPayWith!=null){
                rgPayWith.setOnCheckedChangeListener((radioGroup, i) -> onPayWithChanged(radioGroup, i));
            }
        }
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removes both pending runnables so neither runs against the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        handler.removeCallbacks(resendEnabler);
        handler.removeCallbacks(returnToLogin);
    }

}
