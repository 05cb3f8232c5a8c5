/*
 * Runs a phone-number-then-OTP login inside a single view that switches between three modes: phone
 * input, progress, and OTP input. The positive and negative buttons act according to the current
 * mode. Entering a number checks it and sends it to the presenter with this fragment as the OTP
 * callback. onOtpSent or onOtpFailed then switch the view to OTP or phone mode. A submitted code
 * goes back to the presenter for checking, and the outcome is reported to the LoadingController.
 * The phone number and session id found while sending are kept in fields for the later verify call
 * and for resend.
 */
package com.veltevia.bioscope.ui.login.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.common.LoadingController;
import com.veltevia.bioscope.ui.login.LoginContract;
import com.veltevia.bioscope.ui.login.data.model.OtpRequest;
import com.veltevia.bioscope.ui.login.data.model.OtpResponse;
import com.veltevia.bioscope.ui.login.session.LoginSession;

/**
 * Fields marked with BindView are only valid between ButterKnife.bind in onCreateView and the
 * view's destruction.
 */
public class GpOtpLoginFragment extends Fragment implements View.OnClickListener, LoginContract.OtpCallback {


    @BindView(R.id.rlGpOtpRootView)
    RelativeLayout rlGpOtpRootView;
    @BindView(R.id.buttonPositive)
    Button buttonPositive;
    @BindView(R.id.buttonNegative)
    Button buttonNegative;
    @BindView(R.id.layoutPhoneInputDigi)
    LinearLayout layoutPhoneInput;
    @BindView(R.id.layoutOTPInputDigi)
    LinearLayout layoutOtpInput;
    @BindView(R.id.progressGpOtp)
    ProgressBar progressBar;
    @BindView(R.id.editTextPhoneDigi)
    EditText editTextPhone;
    @BindView(R.id.editTextOTPDigi)
    EditText editTextOtp;
    @BindView(R.id.textViewResendOtp)
    TextView textViewResendOtp;
    @BindView(R.id.tvOtpInputTitle)
    TextView tvOtpInputTitle;
    @BindView(R.id.textViewCountryCode)
    TextView textViewCountryCode;
    /**
     * Set by requestOtp once a number passes validation. It is reused by resend, by resolvePhone
     * when the input is blank, and in the verify request.
     */
    private String phoneNumber;
    /**
     * Filled from the send response and passed to OtpRequest.create; it stays null if the response
     * carried no data.
     */
    private String otpSessionId;

    private LoginContract.LoginPresenter presenter;
    private LoadingController loadingController;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    private BackRequestListener listener;

    /**
     * Posted 15 seconds after each OTP request, so resend is clickable again only after that
     * delay.
     */
    private Runnable resendEnabler = new Runnable() {
        @Override
        public void run() {
            textViewResendOtp.setEnabled(true);
        }
    };

    /**
     * Each show*Mode method sets this, and both button handlers switch on it. onCreateView calls
     * showPhoneMode so it is set before any click arrives.
     */
    Mode mode;


    /**
     * Starting from alpha 0 and making the view visible first makes it fade in over 500 ms instead
     * of popping in. The listener is set on the view's shared animator, so a later show or hide on
     * the same view replaces the end action set here.
     */
    private void showView(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);

        view.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Ends as INVISIBLE rather than GONE, so the hidden panel keeps its layout space and the
     * panels do not shift while they cross-fade.
     */
    private void hideView(View view) {
        view.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void showToast(String msg) {
        // Toasts need a context; once the fragment is detached getContext returns null and the
        // message is dropped.
        if (getContext() == null) return;
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void showToast(int msgRes) {
        if (getContext() == null) return;
        showToast(getString(msgRes));
    }

    /**
     * Disables resend and re-enables it after 15 * 1000 = 15000 ms. onDestroyView removes the
     * pending runnable so it does not touch the view after teardown.
     */
    private void startResendTimer() {
        textViewResendOtp.setEnabled(false);
        if (handler != null) {
            handler.postDelayed(resendEnabler, 15 * 1000);
        }
    }

    /**
     * The request carries the typed code, the session id from onOtpSent, the validated phone
     * number and the fixed region "BD".
     */
    private void submitOtp(String otp) {
        OtpRequest request = OtpRequest.create(otp, otpSessionId, phoneNumber, "BD");
        presenter.verifyOtp(request, new LoginContract.OtpVerification.OtpVerifyCallback() {
            @Override
            public void onVerifySuccess(String response) {
                // On success the number is stored in LoginSession before the controller hears the
                // result.
                LoginSession.save(phoneNumber);

                showToast(R.string.auto_login_success_msg);
                if (loadingController != null)
                    loadingController.setOtpVerifyResult(true);
            }

            @Override
            public void onVerifyFailed(String reason) {
                // The failure reason is compared without regard to case. Only the exact
                // invalid-code reason gets its own message; any other reason, including null, gets
                // the generic one.
                if ("INVALID_VERIFICATION_CODE".equalsIgnoreCase(reason))
                    showToast(R.string.invalid_otp_msg);
                else showToast(R.string.somthing_went_wrong);
                if (loadingController != null)
                    loadingController.setOtpVerifyResult(false);
            }
        });
    }

    /**
     * Strips everything but digits from the country-code label and prefixes it to the typed
     * number. For example, a label "+880" and input "1712345678" give "8801712345678".
     */
    private String getFullPhoneNumber() {
        String countryCode = textViewCountryCode.getText().toString().replaceAll("[^0-9]", "");
        return resolvePhone(countryCode);
    }

    private void requestOtp(String phone) {
        // The length check runs first, so isBangladeshNumber always gets at least 10 characters
        // and its five-character prefix can be cut out.
        if (phone == null || phone.length() < 10 || !isBangladeshNumber(phone)) {
            showToast(getString(R.string.enter_valid_phone));
            return;
        }
        // The progress view is shown and the number stored before the send call, because the
        // presenter may answer through onOtpSent or onOtpFailed, and those switch the mode again.
        showProgressMode();
        this.phoneNumber = phone;

        if (presenter != null)
            presenter.sendOtp(phoneNumber, this);

        startResendTimer();
    }

    private void goBackToPhone() {
        showPhoneMode();
    }


    /**
     * Accepts a number only when its first five characters are "880" followed by 13, 14, 15, 16,
     * 17, 18 or 19. For example, "8801712345678" matches "88017".
     */
    private boolean isBangladeshNumber(String msisdn) {
        if (msisdn == null)
            return false;
        String prefix = msisdn.substring(0, 5);
        Log.d("GpOtpLoginFragment", "isBanglaLink() called with: msisdn = [" + msisdn + "]");
        return "88019".equalsIgnoreCase(prefix) ||
                "88014".equalsIgnoreCase(prefix) ||
                "88016".equalsIgnoreCase(prefix) ||
                "88018".equalsIgnoreCase(prefix) ||
                "88015".equalsIgnoreCase(prefix) ||
                "88013".equalsIgnoreCase(prefix) ||
                "88017".equalsIgnoreCase(prefix);
    }

    /**
     * Relies on the host attached in onAttach implementing BackRequestListener.
     */
    private void requestBack() {
        listener.onBackRequested();
    }

    /**
     * Keeps the Cancel label and disables the positive button, so no second request can start
     * while one is in flight.
     */
    private void showProgressMode() {
        mode = Mode.MODE_PROGRESS;

        buttonPositive.setText(R.string.button_next_digi);
        buttonNegative.setText(R.string.button_cancel);

        buttonPositive.setEnabled(false);
        hideView(layoutPhoneInput);
        hideView(layoutOtpInput);
        showView(progressBar);
    }

    /**
     * Clears the phone input. On a later positive click, resolvePhone then falls back to the
     * stored phoneNumber unless the user types again.
     */
    private void showPhoneMode() {
        mode = Mode.MODE_PHONE_INPUT;

        buttonNegative.setText(R.string.button_cancel);

        buttonPositive.setEnabled(true);
        editTextPhone.setText("");

        hideView(layoutOtpInput);
        hideView(progressBar);
        showView(layoutPhoneInput);
    }

    /**
     * Relabels the negative button as Back, because in this mode it returns to phone entry instead
     * of leaving the fragment.
     */
    private void showOtpMode() {
        mode = Mode.MODE_OTP_INPUT;

        buttonNegative.setText(R.string.button_back);

        buttonPositive.setEnabled(true);
        editTextOtp.setText("");

        hideView(layoutPhoneInput);
        hideView(progressBar);
        showView(layoutOtpInput);
    }

    /**
     * In progress mode a positive click does nothing. In OTP mode an empty code only shows a toast
     * and never reaches the presenter.
     */
    public void onPositiveClick() {
        switch (mode) {
            case MODE_PHONE_INPUT:
                requestOtp(getFullPhoneNumber());
                break;
            case MODE_OTP_INPUT:
                String otp = getOtpInput();
                if (otp == null || otp.isEmpty()) {
                    showToast(getString(R.string.empty_otp_msg));
                    return;
                }
                submitOtp(otp);
                break;
            default:
                break;
        }
    }

    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called by the presenter after a successful send. The session id is captured before
     * showOtpMode, so it is set by the time the user can submit a code.
     */
    @Override
    public void onOtpSent(OtpResponse response) {
        if (loadingController != null)
            loadingController.setOtpSendResult(true);
        if (response != null && response.getData() != null) {
            this.otpSessionId = response.getData().getSessionId();
        }
        showOtpMode();
        showToast(R.string.gp_otp_sent_sucess_msg);
    }

    /**
     * On a failed send, the view returns to phone mode so the user can try again.
     */
    @Override
    public void onOtpFailed(String reason) {
        if (loadingController != null)
            loadingController.setOtpSendResult(false);
        showPhoneMode();
        showToast(R.string.gp_otp_sending_failed_msg);
    }

    /**
     * Returns the stored number unchanged when the input is empty and a number has already been
     * sent. Otherwise it returns the country code joined to the typed digits.
     */
    public String resolvePhone(String countryCode) {
        String phn = editTextPhone.getText().toString();
        if (phn.isEmpty() && phoneNumber != null && !phoneNumber.isEmpty()) {
            return phoneNumber;
        }

        return countryCode + phn;
    }

    /**
     * In phone or progress mode the host is asked to go back. In OTP mode the view only returns to
     * phone entry.
     */
    public void onNegativeClick() {
        switch (mode) {
            case MODE_PHONE_INPUT:
            case MODE_PROGRESS:
                requestBack();
                break;
            case MODE_OTP_INPUT:
                showPhoneMode();
                goBackToPhone();
                break;
            default:
                break;
        }
    }

    public String getOtpInput() {
        return editTextOtp.getText().toString();
    }

    /**
     * The back listener is set only when the host implements BackRequestListener; onDetach clears
     * it again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof BackRequestListener)
            this.listener = (BackRequestListener) context;
    }

    /**
     * Both buttons and the root view are matched by identity, while resend is matched by view id.
     */
    @Override
    public void onClick(View v) {
        if (v == buttonPositive) {
            onPositiveClick();
        } else if (v == buttonNegative) {
            onNegativeClick();
        } else if (v.getId() == R.id.textViewResendOtp) {
            // Resend is ignored until a number has been stored by an earlier requestOtp.
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                showProgressMode();
                requestOtp(phoneNumber);
            }
        } else if (v == rlGpOtpRootView) {
            // Taps on the root view are consumed without any action.
        }
    }


    public interface BackRequestListener {
        void onBackRequested();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance and released in onDestroy, so it spans view
        // re-creation.
        loadingController = new LoadingController(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id bound above; bind fails if one is missing.
        View view = inflater.inflate(R.layout.fragment_gp_otp_login, container, false);
        ButterKnife.bind(this, view);


        buttonPositive.setOnClickListener(this);
        buttonNegative.setOnClickListener(this);
        textViewResendOtp.setOnClickListener(this);
        rlGpOtpRootView.setOnClickListener(this);

        textViewCountryCode.setText(R.string.phone_country_code_bd);

        // Sets the initial mode before the view is returned, so both button handlers have a mode
        // to switch on.
        showPhoneMode();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingController != null)
            loadingController.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (handler != null) {
            handler.removeCallbacks(resendEnabler);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Only the show*Mode methods assign these values.
     */
    public enum Mode {
        MODE_PROGRESS,
        MODE_PHONE_INPUT,
        MODE_OTP_INPUT
    }
}
