/*
 * Runs the OTP step of a telco payment. It reads the package, gateway, subscription id and phone
 * number from its arguments, wires the OTP field, continue button and resend button, and hands OTP
 * requests and checks to a presenter. The presenter is built in onViewCreated before any listener
 * is set. Verification results pass through to the host activity via contractView, which is set in
 * onAttach. A 60-second CountDownTimer keeps resend disabled while counting down, and onDestroy
 * detaches the presenter and cancels the timer.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_otp

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTelcoPaymentOtpBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.TelcoPaymentOtpFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.extensions.enableButton
import com.veltevia.ottandroidbuildvariant.ui.login_otp.OtpUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.utils.BLogger
import com.bumptech.glide.Glide

class TelcoPaymentOtpFragment : BaseFragment(), SubscriptionContract.TelcoPaymentOtpView {


    private lateinit var presenter: SubscriptionContract.TelcoPaymentOtpPresenter

    private lateinit var binding: FragmentTelcoPaymentOtpBinding

    /**
     * Stays null when the host activity does not implement SubscriptionContract.View. Every
     * forward to it uses a safe call, so results are then silently dropped.
     */
    private var contractView: SubscriptionContract.View? = null

    companion object {
        /**
         * These argument keys must match the strings read back in initView, or the fields stay
         * null and the screen never wires up.
         */
        fun newInstance(packageItem: PackageItem?, gatewayItem: GatewayItem?, subscriptionId: String?, msisdn: String?): TelcoPaymentOtpFragment {
            return TelcoPaymentOtpFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_pack_info", packageItem)
                    putSerializable("key_gateway", gatewayItem)
                    putString("key_subscription_id", subscriptionId)
                    putString("key_msisdn", msisdn)
                }
            }
        }
    }

    private var packageItem: PackageItem? = null
    private var gatewayItem: GatewayItem? = null

    private var subscriptionId: String? = null
    private var msisdn: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the context but casts the activity. This works because a fragment's attach
        // context is normally its hosting activity.
        if (context is SubscriptionContract.View) {
            contractView = activity as SubscriptionContract.View
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTelcoPaymentOtpBinding.inflate(inflater, container, false)
        TelcoPaymentOtpFragmentThemeGenerator(binding).applyTheme()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initView()
    }

    private fun initPresenter() {
        // A new presenter is made on each view creation. It runs before initView so the click
        // listeners set there can reach it.
        presenter = TelcoPaymentOtpPresenter(this, SubsRepoImpl(), preferences)
    }

    private fun initView() {
        packageItem = arguments?.getSerializable("key_pack_info") as PackageItem?
        gatewayItem = arguments?.getSerializable("key_gateway") as GatewayItem?
        subscriptionId = arguments?.getString("key_subscription_id")
        msisdn = arguments?.getString("key_msisdn")

        logd("initView: packageItem: $packageItem")
        logd("initView: gatewayItem: $gatewayItem")
        logd("initView: subscriptionId: $subscriptionId")

        // If any argument is missing, this returns before listeners, the timer and texts are set
        // up. The screen stays inert and countDownTimer stays null.
        if (packageItem == null) return
        if (gatewayItem == null) return
        if (subscriptionId == null) return
        if (msisdn == null) return

        binding.continueButton.setOnClickListener {
            submitOtp()
        }

        binding.inputOtpBinding.etOtp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val otp = s.toString()
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Starts disabled. Only the text watcher's call to updateSubmitState changes it
        // afterwards.
        disableSubmitButton()

        // secondsLeft is still 60 here, so the timer lasts 60 * 1000 = 60000 ms with one tick per
        // second. It must be assigned before restartTimer, which does nothing while countDownTimer
        // is null.
        countDownTimer = createTimer(secondsLeft, 1000L)
        restartTimer()
        binding.resendOtpButton.setOnClickListener {
            resendOtp(subscriptionId)
        }

        binding.telcoBannerTopBinding.bannerTextBinding.headerText.visibility = View.VISIBLE

        // The phone number passed in arguments is formatted into the subtitle so the user sees
        // where the code went.
        binding.inputOtpBinding.tvSubtitle.text = getString(R.string.please_enter_the_code_we_have_sent_to__it_may_take_, msisdn)

        loadThumbnail()
    }

    private fun loadThumbnail() {
        val url: String? = getThumbnailUrl()
        // Skips Glide entirely when there is no current subscription or its thumbLandscape is null
        // or empty. The placeholder then is not shown either.
        if (url.isNullOrEmpty()) return
        logd("loadThumb: $url")
        Glide.with(binding.telcoBannerTopBinding.bannerImage.context)
            .load(url)
            .placeholder(R.drawable.img_pricing_banner_small)
            .into(binding.telcoBannerTopBinding.bannerImage)
    }

    private fun getOtpInput(): String {
        return binding.inputOtpBinding.etOtp.text.toString()
    }

    override fun disableSubmitButton() {
        disableButton(binding.continueButton)
    }

    override fun enableSubmitButton() {
        enableButton(binding.continueButton)
    }

    override fun showInvalidOtp(msg: String?) {
        logd("onInvalidOtp() called with: msg = $msg")
        // The message appears as the EditText's inline error. Nothing clears it here; the field's
        // own behaviour decides when it goes away.
        binding.inputOtpBinding.etOtp.error = msg
    }

    /**
     * The countdown restarts before the request is made, so resend is disabled at once whatever
     * the outcome. A failure only logs and shows otp_send_failed through onApiError, without
     * resetting the timer.
     */
    override fun resendOtp(subscriptionId: String?) {
        logd("onOtpResend() called with: subscriptionId = $subscriptionId")
        restartTimer()
        presenter.requestOtp(
            subscriptionId,
            object : SubscriptionContract.OtpSendListener {
                override fun onOtpSent(otpId: String?) {
                    logd("onOtpResend: onOtpSendSuccess() called with: otpId = $otpId")
                }

                override fun onOtpSendError(msg: String?) {
                    logd("onOtpResend: onOtpSendFailure() called with: msg = $msg")
                    onApiError(getString(R.string.otp_send_failed))
                }
            })
    }

    override fun updateSubmitState() {
        val otp = getOtpInput()
        if (OtpUtils.isNullOrEmpty(otp)) enableSubmitButton() else disableSubmitButton()
    }

    private fun getThumbnailUrl(): String? {
        // The thumbnail comes from SubscriptionActivity's shared subscription, not from this
        // fragment's arguments.
        val subscription = SubscriptionActivity.getSubscription()
        return subscription?.thumbLandscape
    }

    override fun submitOtp() {
        // Only packageItem is rechecked. The other values go to the presenter as stored, and
        // initView already refused to wire the button when any was null.
        if (packageItem == null) return
        val otp = getOtpInput()
        // Local validation by the presenter comes first. An invalid code shows an error and
        // returns without any verifyOtp call.
        if (!presenter.isValidOtp(otp)) {
            showInvalidOtp(getString(R.string.enter_correct_verification_code))
            return
        }
        presenter.verifyOtp(
            packageItem,
            gatewayItem,
            subscriptionId,
            msisdn,
            otp,
            object : SubscriptionContract.SubscriptionListener {

                // Each of the three callbacks is forwarded unchanged to the host activity, which
                // decides the next screen.
                override fun onPaymentStarted(
                    payMethod: PayMethod,
                    title: String?,
                    extraSubsInfo: ExtraSubsInfo
                ) {
                    contractView?.onPaymentStarted(
                        payMethod,
                        title,
                        extraSubsInfo
                    )
                }

                override fun onSubscriptionSuccess(
                    payMethod: PayMethod,
                    title: String?,
                    subscription: Subscription?,
                    extraSubsInfo: ExtraSubsInfo?
                ) {
                    contractView?.onSubscriptionSuccess(
                        payMethod,
                        title,
                        subscription,
                        extraSubsInfo
                    )
                }

                override fun onPaymentError(
                    payMethod: PayMethod,
                    title: String?,
                    extraSubsInfo: ExtraSubsInfo
                ) {
                    contractView?.onPaymentError(
                        payMethod,
                        title,
                        extraSubsInfo
                    )
                }

            })
    }

    /**
     * Used only for the displayed count: restartTimer resets it to 60 and each tick decrements it.
     * The real duration is fixed when the timer is created.
     */
    private var secondsLeft: Int = 60


    private var countDownTimer: CountDownTimer? = null

    private fun createTimer(seconds: Int, interval: Long): CountDownTimer {

        // Total length is seconds * interval milliseconds, for example 60 * 1000 = 60000, ticking
        // every interval.
        return object : CountDownTimer((seconds * interval), interval) {
            override fun onTick(msLeft: Long) {
                logd("createTimer: onTick: timerCountdown: $secondsLeft")
                updateResendCountdown();
            }

            /**
             * When the time runs out, the resend button is re-enabled and the countdown text is
             * hidden.
             */
            override fun onFinish() {
                logd("createTimer: onFinish: timerCountdown: $secondsLeft")
                hideResendTimer()
            }
        }
    }

    private fun showResendTimer() {
        disableButton(binding.resendOtpButton)
        binding.inputOtpBinding.tvTimer.setVisibility(View.VISIBLE)
    }

    private fun restartTimer() {
        showResendTimer()
        // Resets the display count. Cancel and start then rerun the timer from its full original
        // length, even if a countdown was already in progress.
        secondsLeft = 60
        countDownTimer?.let {
            it.cancel()
            it.start()
        }
    }

    private fun hideResendTimer() {
        enableButton(binding.resendOtpButton)
        binding.inputOtpBinding.tvTimer.setVisibility(View.GONE)
    }

    private fun updateResendCountdown() {
        // Decrements before display, so starting from 60 the first tick shows 59.
        secondsLeft--
        binding.inputOtpBinding.tvTimer.setText(
            getString(
                R.string.resend_code_in___sec,
                secondsLeft
            )
        )
    }


    override fun onResume() {
        super.onResume()
        logPage("page_package_otp", null)

        // Tells the host activity this is progress step 4.
        contractView?.setProgress(4)
    }

    override fun onDestroy() {
        // The check is needed because onDestroy can run without onViewCreated ever initializing
        // the presenter.
        if (::presenter.isInitialized) presenter.detachView()
        countDownTimer?.cancel()
        super.onDestroy()
    }

}

/**
 * A file-level helper that tags every log line from this fragment with its class name.
 */
private fun logd(msg: String) = BLogger.log("TelcoPaymentOtpFragment", msg)
