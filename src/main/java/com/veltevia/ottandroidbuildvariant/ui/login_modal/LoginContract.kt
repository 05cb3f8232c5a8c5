/*
 * Declares the contract for a login modal: a page enum, callbacks for login and account-merge
 * outcomes, and one view interface per screen (phone input, OTP input, login options, merge popup,
 * merge check). The host View extends both listener interfaces, so login and merge results arrive
 * at the same object that handles navigation, loading and the back button. Every screen view
 * extends the memberless CommonView, so one reference type can hold any of them. These are
 * interfaces only and impose no call order.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import androidx.fragment.app.Fragment
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper

interface LoginContract {

    /**
     * No method in this contract takes or returns a Page, so implementers choose how the three
     * values are used.
     */
    enum class Page {
        LOGIN_OPTION,
        SIGNUP_OPTION,
        MERGING_OPTION,
    }

    /**
     * Marker type with no members; all six view interfaces below extend it.
     */
    interface CommonView

    /**
     * Every parameter except isSubscribed is nullable, so implementers must handle a missing
     * token, msisdn or type.
     */
    interface LoginListener {
        fun onLoginSuccess(token: String?, msisdn: String?, type: String?)
        fun onLoginFailure(msg: String?)
        fun onGetSecondToken(token: String?, userType: String?, type: String?)
        fun onGetProfileInfo(profileInfo: ProfileInfo?, token: String?, msisdn: String?, type: String?)
        fun onGetUserInfo(profileInfo: ProfileInfo?, isSubscribed: Boolean, token: String?, msisdn: String?, loginType: String?)
    }

    interface MergeListener {
        fun onAccountMergeSuccess(token: String?, type: String?)
        fun onAccountMergeFailure(msg: String?)
    }

    /**
     * Declares no members, so nothing here constrains a presenter's shape.
     */
    interface Presenter {
    }

    /**
     * An implementation must provide every LoginListener and MergeListener callback as well as the
     * modal controls below.
     */
    interface View : LoginListener, MergeListener, CommonView {
        val preferences: PreferencesHelper
        fun dismissModal()
        fun refreshBackButton()
        fun showBackButton()
        fun hideBackButton()
        fun hideCloseButton()
        fun showLoading()
        fun hideLoading()
        fun showMessage(msg: String?)
        /**
         * Takes a flag with the same name as MergePopupView.closeMergePopup's parameter, so the
         * popup's yes/no choice can be passed straight through.
         */
        fun completeModal(shouldProceedMerge: Boolean)
        fun closeModal()
        fun navigateToLoginOption(signup: Boolean, merge: Boolean, mandatory: Boolean)
        fun navigateToInputPhone()
        /**
         * Takes the same three values that LoginListener.onGetSecondToken delivers (token, user
         * type, type), in the same order.
         */
        fun navigateToAccountMerge(targetToken: String?, targetUserType: String?, targetType: String?)
        fun navigateToMergePopup()
        fun navigateToInputOtp()
        /**
         * The two back-stack flags are separate, so a caller can ask to add to the back stack,
         * clear it, both or neither.
         */
        fun doFragmentTransaction(fragment: Fragment, tag: String, addToBackStack: Boolean, clearBackStack: Boolean)
        fun onBackButton()
        fun logPage(pageName: String, value: String?)
        fun isMerge(): Boolean
        /**
         * These accessors hold the number and country between screens; InputPhoneView.onSendOtp
         * receives the same pair as arguments.
         */
        fun getMsisdn(): String?
        fun getCountryCodeName(): String?
        fun getAccountType(): String?
        fun setMsisdn(s: String?)
        fun setCountryCodeName(s: String?)
    }

    interface InputPhoneView : CommonView {
        val sharedPref: PreferencesHelper
        fun trackPage(pageName: String, channel: String?)
        fun showMessage(msg: String?)
        fun sendOtp()
        fun onSendOtp(msisdn: String?, countryCodeName: String?)
        fun onOtpSendSuccess()
        fun onOtpSendFailure(msg: String?)
        fun setupCountry()
        fun onShowError(msg: String?)
        fun disableSendButton()
        fun enableSendButton()
        fun updateSendButtonState()
        fun restorePreviousNumber()
    }

    interface LoginOptionView : CommonView {
        val preferencesHelper: PreferencesHelper
        fun onConnectFbView(accountType: String?)
        fun onConnectPhoneView(accountType: String?)
        fun loginWithFacebook()
        fun onFbLoginFailure(msg: String?)
        fun onFbLoginSuccess(token: String?, userType: String?)
        fun handleFacebookToken(accessToken: String?)
        fun handleFacebookTokenFailure(msg: String?)
        fun showLoginOption()
        fun showMergingView(accountType: String?)
        fun onPhoneLoginClicked()
        fun showSignupOption()
        fun trackPageView(pageName: String, extra: String?)
    }

    interface MergePopupView : CommonView {
        fun onConfirmMerge()
        fun onCancelMerge()
        fun closeMergePopup(shouldProceedMerge: Boolean)
        fun trackPageView(pageName: String, className: String?)
    }

    /**
     * Success reports token, user type and msisdn, the values that LoginListener.onLoginSuccess
     * and onGetSecondToken take.
     */
    interface InputOtpView : CommonView {
        val preferences: PreferencesHelper
        fun logPage(pageName: String, extra: String?)
        fun disableVerifyButton()
        fun enableVerifyButton()
        fun disableResendButton()
        fun startResendTimer()
        fun onResendTimerFinished()
        fun clearOtp()
        fun showError(msg: String?)
        fun verifyOtp(otp: String?)
        fun showMessage(msg: String?)
        fun onOtpVerifySuccess(token: String?, userType: String?, msisdn: String?)
        fun onOtpVerifyFailure(msg: String?)
        fun resendOtp()
        fun onOtpReSendSuccess()
        fun onOtpReSendFailure(msg: String?)
        fun submitOtp()
        fun updateVerifyButtonState()
    }

    /**
     * onMergeCheckSuccess carries a mergeable flag, and the view has showMergeable and
     * showNotMergeable for the two outcomes.
     */
    interface MergeCheckView : CommonView {
        val preferences: PreferencesHelper
        fun showMergeable(sourceToken: String?, targetToken: String?, targetType: String?, autoMerge: Boolean, message: String?)
        fun showNotMergeable(message: String?)
        fun closeModal()
        fun logPage(pageName: String, extras: String?)
        fun logMessage(msg: String?)
        fun onMergeCheckSuccess(sourceToken: String?, targetToken: String?, targetType: String?, msg: String?, mergeable: Boolean)
        fun onMergeCheckFailure(msg: String?)
        fun onMergeSuccess(token: String?, type: String?)
        fun onMergeFailure(msg: String?)
        fun onMergeConfirmed()
        fun performAccountMerge()
        fun onCantMergeClick()
    }
}
