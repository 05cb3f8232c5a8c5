/*
 * Collects a one-time code inside a parent LoginModal and sends verify and resend requests through
 * LoginViewModel. It reacts to the view model's state events by toggling the parent's loading
 * indicator and routing results back to the modal. A countdown timer keeps the resend button
 * disabled until it finishes, and the verify button is enabled only while the input matches the
 * OTP regex from OtpUtils. The SMS Retriever listener is registered when the view is created, and
 * it fills in and submits a received code automatically. onViewCreated resolves the parent first
 * because the subtitle, the requests and the callbacks all read it.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.databinding.BsdLoginInputOtpBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.InputOtpFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.extensions.enableButton
import com.veltevia.ottandroidbuildvariant.login.MySMSBroadcastReceiver
import com.veltevia.ottandroidbuildvariant.ui.login_otp.OtpUtils
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener

@AndroidEntryPoint
class InputOtpFragment : Hilt_InputOtpFragment(), LoginContract.InputOtpView, MySMSBroadcastReceiver.OtpSmsListener{

    companion object {
        /**
         * Arguments are an empty bundle, so the fragment takes everything it needs from the parent
         * modal.
         */
        fun newInstance() = InputOtpFragment().apply {
            this.arguments = Bundle().apply {}
        }
    }

    private lateinit var binding: BsdLoginInputOtpBinding

    /**
     * Set in setupParentModal and cleared in onDestroyView, so any callback that arrives after
     * teardown becomes a no-op through the safe calls.
     */
    private var loginModal: LoginModal? = null

    /**
     * Built in setupInitialView and restarted by startResendTimer, which cancels and then starts
     * it again.
     */
    private var countDownTimer: CountDownTimer? = null
    private val viewModel: LoginViewModel by viewModels()

    // Remaining resend countdown in milliseconds
    private var timeLeft: Long = 60000L

    /**
     * Read from BaseSingleton on every access rather than being cached.
     */
    override val preferences: PreferencesHelper
        get() = BaseSingleton.getPreferencesHelper()

    private fun createTimer(timeLeft: Long, timeTick: Long): CountDownTimer {
        // The duration is fixed when the timer is built, so later changes to timeLeft only affect
        // timers created afterwards.
        return object : CountDownTimer(timeLeft, timeTick) {
            override fun onFinish() {
                // The isAdded guards stop ticks that arrive after detach from touching the binding
                // or calling getString.
                if (isAdded) {
                    this@InputOtpFragment.onResendTimerFinished()
                    // Resets the field so the next timer built for a new view runs for the full 60
                    // seconds.
                    this@InputOtpFragment.timeLeft = 60000L
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (isAdded) {
                    this@InputOtpFragment.timeLeft = millisUntilFinished
                    updateResendText()
                }
            }
        }
    }

    override fun logPage(pageName: String, extra: String?) {
        loginModal?.logPage(pageName, extra)
    }

    private fun getEnteredOtp(): String {
        return binding.otpView.getOTP()
    }

    private fun setupParentModal() {
        // Throws if the parent is not a LoginModal; the SMS listener is registered only after this
        // succeeds.
        loginModal = parentFragment as LoginModal
        readOtpSms()
    }

    private fun initObserver() {
        binding.btOtpVerify.setOnClickListener { submitOtp() }
        binding.btOtpResend.setOnClickListener { resendOtp() }

        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                updateVerifyButtonState()
            }

            override fun onOTPComplete(otp: String?) {
                updateVerifyButtonState()
            }
        })

        // Collection is suspended whenever the view lifecycle drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { event ->
                when (event) {
                    is LoginViewModel.Event.Loading -> {
                        loginModal?.showLoading()
                    }

                    is LoginViewModel.Event.OtpVerifySuccess -> {
                        loginModal?.hideLoading()
                        onOtpVerifySuccess(event.token, event.userType, event.msisdn)
                        // Clears the handled event in the view model so it is not acted on a
                        // second time. The same pattern follows each result branch.
                        viewModel.resetState()
                    }

                    is LoginViewModel.Event.OtpVerifyFailure -> {
                        loginModal?.hideLoading()
                        onOtpVerifyFailure(event.message)
                        viewModel.resetState()
                    }

                    is LoginViewModel.Event.OtpReSendSuccess -> {
                        loginModal?.hideLoading()
                        onOtpReSendSuccess()
                        viewModel.resetState()
                    }

                    is LoginViewModel.Event.OtpReSendFailure -> {
                        loginModal?.hideLoading()
                        onOtpReSendFailure(event.message)
                        viewModel.resetState()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setupInitialView() {
        binding.tvSubtitle.text = getString(R.string.please_enter_the_code_we_have_sent_to__it_may_take_, loginModal?.getMsisdn())

        // A 1000 ms tick updates the label once per second.
        countDownTimer = createTimer(timeLeft, 1000)

        startResendTimer()

        disableVerifyButton()
    }

    override fun disableVerifyButton() {
        disableButton(binding.btOtpVerify)
    }

    override fun enableVerifyButton() {
        enableButton(binding.btOtpVerify)
    }

    override fun disableResendButton() {
        disableButton(binding.btOtpResend)
    }

    override fun startResendTimer() {
        disableResendButton()
        countDownTimer?.apply {
            cancel()
            start()
        }
        binding.tvTime.visibility = View.VISIBLE
    }

    override fun onResendTimerFinished() {
        enableButton(binding.btOtpResend)
        binding.tvTime.visibility = View.GONE
    }

    override fun clearOtp() {
        binding.otpView.resetState()
        binding.otpView.setOTP("")
    }

    private fun updateResendText() {
        val time: Long = timeLeft
        // For example, 75000 ms gives minutes 1 and seconds 15. The zero-padded texts "01" and
        // "15" go through toInt back to 1 and 15, so the padding has no effect and the format
        // string controls the display. The % 3600000 drops whole hours.
        val minutes = time % 3600000 / 60000
        val seconds = time % 3600000 % 60000 / 1000
        val minutesText = (if (minutes < 10) "0" else "") + minutes
        val secondsText = (if (seconds < 10) "0" else "") + seconds

        binding.tvTime.text = getString(R.string.resend_code_after_, minutesText.toInt(), secondsText.toInt())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupParentModal()

        setupInitialView()

        initObserver()

    }

    override fun onResume() {
        super.onResume()

        logPage("page_login_otp", null)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling the timer and unregistering the static SMS listener prevent callbacks into a
        // view whose binding is gone.
        loginModal = null
        countDownTimer?.cancel()

        MySMSBroadcastReceiver.setSmsListener(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BsdLoginInputOtpBinding.inflate(inflater, container, false)

        // The theme is applied to the freshly inflated views before they are returned.
        InputOtpFragmentThemeGenerator(binding).applyTheme()

        return binding.root
    }

    override fun showError(msg: String?) {
        // The message goes both to the parent modal and to the inline error text.
        showMessage(msg)

        binding.viewErrorMsg.tvErrorMsg.visibility = View.VISIBLE
        binding.viewErrorMsg.tvErrorMsg.text = msg
    }

    override fun verifyOtp(otp: String?) {
        // If loginModal is null, the phone number and country code are passed as null.
        viewModel.otpVerify(
            loginModal?.getMsisdn(),
            otp,
            loginModal?.getCountryCodeName(),
            preferences.deviceId,
            preferences.userUuid,
        )
    }

    override fun showMessage(msg: String?)
    {
        loginModal?.showMessage(msg)
    }

    override fun onOtpVerifySuccess(token: String?, userType: String?, msisdn: String?) {
        // orFalse treats a null modal as the non-merge case. The merge path passes "OTP" while the
        // login path passes lowercase "otp".
        if (loginModal?.isMerge().orFalse()) {
            loginModal?.onGetSecondToken(token, userType, "OTP")
        } else {
            loginModal?.onLoginSuccess(token, msisdn, "OTP".lowercase())
        }
    }

    override fun onOtpVerifyFailure(msg: String?) {
        showError(msg)
    }

    override fun resendOtp() {
        viewModel.otpReSend(loginModal?.getMsisdn())
    }

    override fun onOtpReSendSuccess() {
        // After a resend the input is emptied, so the countdown restarts and verify is disabled
        // until a valid code is typed again.
        clearOtp()

        startResendTimer()

        disableVerifyButton()
    }

    override fun onOtpReSendFailure(msg: String?) {
        showMessage(msg)
    }

    override fun submitOtp() {
        val otp = getEnteredOtp()

        // Input that fails the regex shows an error and no request is sent.
        if (OtpUtils.matchesOtpRegex(otp)) {
            verifyOtp(otp)
        } else {
            showError(getString(R.string.enter_correct_verification_code))
        }
    }

    override fun updateVerifyButtonState() {
        val otp = getEnteredOtp()

        if (OtpUtils.matchesOtpRegex(otp)) {
            enableVerifyButton()
        } else {
            disableVerifyButton()
        }
    }

    @Suppress("DEPRECATION")
    private fun readOtpSms() {
        MySMSBroadcastReceiver.setSmsListener(this)

        // The retrieved SMS is delivered through MySMSBroadcastReceiver to onOtpReceived. The
        // empty listeners mean a failure to start leaves manual entry as the only path.
        val task = SmsRetriever.getClient(requireActivity()).startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }

    private fun fillOtp(otp: String?) {
        if (otp == null) return

        // Codes shorter than 4 characters are ignored and leave the input unchanged.
        if (otp.length < 4) return

        binding.otpView.setOTP(otp)
    }

    /**
     * In the automatic flow the code is shown, filled in, the button state is updated and the code
     * is submitted. submitOtp re-checks the regex, so a non-matching code ends in the error
     * message.
     */
    override fun onOtpReceived(otp: String) {
        if (otp == null) return

        showMessage(otp)

        fillOtp(otp)

        updateVerifyButtonState()

        submitOtp()
    }

    /**
     * Nothing happens when no code is found, and the user enters it by hand.
     */
    override fun onOtpNotFound() {

    }

    /**
     * A retriever timeout is likewise ignored, and the countdown and manual entry stay available.
     */
    override fun onTimeout() {

    }

}
