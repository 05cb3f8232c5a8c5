/*
 * Collects a phone number inside a parent LoginModal, checks it, and asks LoginViewModel to send
 * an OTP. After the view is created, the fragment attaches the parent, sets up the country picker
 * and any saved number, then collects the view model's state. A send click runs sendOtp, then
 * buildMsisdn, then onSendOtp, then viewModel.otpSend. The result events toggle the parent's
 * loading view and then either navigate to OTP input or show a message. A TextWatcher keeps the
 * send button in step with the text and, when the prefix lock applies, keeps the "15" prefix. The
 * number and country code are saved in sharedPref.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.databinding.BsdLoginInputPhoneBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.InputPhoneFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.extensions.enableButton
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.CountryUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class InputPhoneFragment : Hilt_InputPhoneFragment(), LoginContract.InputPhoneView, TextWatcher {

    private val viewModel: LoginViewModel by viewModels()

    private lateinit var binding: BsdLoginInputPhoneBinding
    private var loginModal: LoginModal? = null

    companion object {
        fun newInstance() = InputPhoneFragment().apply {
            arguments = Bundle()
        }
    }

    private fun attachLoginModal() {
        // This cast throws ClassCastException if the parent is not a LoginModal. It must run
        // before setupViews and observeEvents, because both reach the parent through loginModal.
        this.loginModal = parentFragment as LoginModal
    }

    private fun observeEvents() {
        binding.btOtpSend.setOnClickListener { sendOtp() }
        // This is tied to the view lifecycle, so collection pauses while stopped and ends with the
        // view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                when (it) {
                    is LoginViewModel.Event.Loading -> loginModal?.showLoading()
                    is LoginViewModel.Event.OtpSendSuccess -> {
                        loginModal?.hideLoading()
                        onOtpSendSuccess()
                        viewModel.resetState()
                    }
                    is LoginViewModel.Event.OtpSendFailure -> {
                        loginModal?.hideLoading()
                        onOtpSendFailure(it.message)
                        viewModel.resetState()
                    }
                }
            }
        }
    }

    private fun setupViews() {
        setupCountry()
        restorePreviousNumber()
        // An explicit refresh is needed here because the watcher is not yet attached, so the
        // setText calls above do not trigger afterTextChanged.
        updateSendButtonState()
        // The listener is added last so the setup setText calls do not run the prefix check or the
        // button update twice.
        binding.etPhone.addTextChangedListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BsdLoginInputPhoneBinding.inflate(inflater, container, false)
        InputPhoneFragmentThemeGenerator(binding).applyTheme()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachLoginModal()
        setupViews()
        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        trackPage("page_login_phone", null)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val sharedPref: PreferencesHelper
        get() = BaseSingleton.getPreferencesHelper()

    override fun trackPage(pageName: String, channel: String?) {
        loginModal?.logPage(pageName, channel)
    }

    override fun showMessage(msg: String?) {
        loginModal?.showMessage(msg)
    }

    override fun sendOtp() {
        val inputNumber = binding.etPhone.text.toString()
        val countryCode = binding.ccp.selectedCountryCode
        val countryCodeName = binding.ccp.selectedCountryNameCode
        // The country code is saved even when the number fails the checks below.
        sharedPref.setPhoneCountryCode(countryCode)
        if (!LoginUtils.isValidPassword(inputNumber)) {
            onShowError(getString(R.string.enter_correct_phone_num_msg))
            return
        }
        // buildMsisdn also saves the number, so only input that passed LoginUtils.isValidPassword
        // gets stored.
        val msisdn = buildMsisdn(countryCode, inputNumber)
        val isValidMsisdn = LoginUtils.isValidMsisdn(msisdn, countryCodeName)
        if (isValidMsisdn) {
            onSendOtp(msisdn, countryCodeName)
        } else {
            onShowError(getString(R.string.enter_correct_phone_num_msg))
        }
    }

    override fun onSendOtp(msisdn: String?, countryCodeName: String?) {
        loginModal?.setMsisdn(msisdn)
        loginModal?.setCountryCodeName(countryCodeName)
        viewModel.otpSend(msisdn)
    }

    override fun onOtpSendSuccess() {
        loginModal?.navigateToInputOtp()
    }

    override fun onOtpSendFailure(msg: String?) {
        showMessage(msg)
    }

    // update country code
    override fun setupCountry() {
        // The stored value is a dialing code, so it is applied with setForPhoneCode. toInt throws
        // if the string is not numeric.
        val countryIso = loginModal?.preferences?.getPhoneCountryCode()
        if (countryIso.isNullOrEmpty()) {
            // With nothing saved, the picker is set by name code using
            // BaseSingleton.getCurrentUserId().
            binding.ccp.setCountryForNameCode(BaseSingleton.getCurrentUserId())
        } else {
            binding.ccp.setCountryForPhoneCode(countryIso.toInt())
        }

        // Lock the country and keep the fixed "15" number prefix
        if (CommonUtilsOld.isPrefixLockEnabled() && CountryUtils.isBangladesh()) {
            binding.ccp.setCcpClickable(false)
            // setupCountry runs before restorePreviousNumber, so a saved number replaces this
            // "15". The watcher then re-adds the prefix only on the next edit.
            binding.etPhone.setText("15")
            Selection.setSelection(binding.etPhone.text, binding.etPhone.text.length)
        }

        // This runs after the branches above, so it overrides any saved or default country with
        // "bd".
        if (BuildUtils.isBioscopeSaas()) {
            binding.ccp.setCountryForNameCode("bd")
            binding.ccp.setCcpClickable(false)
        }
    }

    override fun onShowError(msg: String?) {
        binding.viewErrorMsg.tvErrorMsg.visibility = View.VISIBLE
        binding.viewErrorMsg.tvErrorMsg.text = msg
    }

    override fun disableSendButton() {
        disableButton(binding.btOtpSend)
    }

    override fun enableSendButton() {
        enableButton(binding.btOtpSend)
    }

    // Updates view with appropriate state
    override fun updateSendButtonState() {
        val inputPhone = binding.etPhone.text.toString()
        // The send button is enabled only while LoginUtils.isValidPassword accepts the current
        // text.
        if (LoginUtils.isValidPassword(inputPhone)) enableSendButton()
        else disableSendButton()
    }

    override fun restorePreviousNumber() {
        val number = sharedPref.getLoginPhoneNumberWithoutCc()
        if (number.isNotEmpty()) {
            binding.etPhone.setText(number)
            updateSendButtonState()
        }
    }

    /**
     * Example: code "880" with "01712345678" stores "1712345678" and returns "+8801712345678".
     * Code "91" with "9876543210" stores the number unchanged and returns "+919876543210".
     */
    private fun buildMsisdn(countryCode: String, phoneNumber: String): String {
        var msisdn = countryCode + phoneNumber
        if (countryCode.startsWith("880") && phoneNumber.startsWith("0")) {
            msisdn = countryCode + phoneNumber.removePrefix("0")
            sharedPref.setLoginPhoneNumberWithoutCc(phoneNumber.removePrefix("0"))
        } else {
            sharedPref.setLoginPhoneNumberWithoutCc(phoneNumber)
        }
        sharedPref.setPhoneCountryCode(countryCode)
        // The "+" is added only if missing, so a code that already carries it is not doubled.
        if (!msisdn.startsWith("+")) {
            msisdn = "+$msisdn"
        }
        return msisdn
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (CommonUtilsOld.isPrefixLockEnabled() && CountryUtils.isBangladesh()) {
            // A null text, or any text not starting with "15", such as after deleting the prefix,
            // is replaced with "15".
            if (s == null || !s.toString().startsWith("15")) {
                // setText fires afterTextChanged again. That nested pass sees "15", so it skips
                // the reset and stops. The cursor is then moved to the end.
                binding.etPhone.setText("15")
                Selection.setSelection(binding.etPhone.text, binding.etPhone.text.length)
            }
        }
        // This runs on every edit, including the nested pass caused by the prefix reset.
        updateSendButtonState()
    }
}
