/*
 * Base fragment that implements BaseView and the login-modal callbacks by passing almost every
 * call on to its host activity when that activity is a BaseActivity. Each delegate goes through
 * baseActivity, so if the fragment is detached or hosted by another kind of activity, the call is
 * dropped silently rather than failing. Preferences fall back to a process-wide helper in the same
 * cases. requestLogin is the one method that starts UI itself: it opens a LoginModal whose
 * listener is this fragment, and the modal's results come back here and go on to the activity.
 */
package com.veltevia.ottandroidbuildvariant.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.BaseView
import com.veltevia.ottandroidbuildvariant.base.ErrorType
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
open class BaseFragment : Hilt_BaseFragment(), BaseView {
    private val TAG = "BaseFragment"
    var parent: String? = null

    /**
     * Null before attach, after detach, or when the host is not a BaseActivity. Every method below
     * uses ?. on this value, so in those states it does nothing and returns Unit.
     */
    val baseActivity: BaseActivity?
        get() = if (activity != null && activity is BaseActivity) {
            activity as BaseActivity?
        } else {
            null
        }

    /**
     * Resolved again on each access. It uses the activity's helper when attached, and otherwise,
     * or when that helper is null, the one from BaseSingleton. Subclasses may override it to
     * supply their own helper.
     */
    open val preferences: PreferencesHelper
        get() {
            var prefHelper: PreferencesHelper? = null
            val activity = baseActivity
            if (activity != null) {
                prefHelper = activity.preferencesHelper
            }
            if (prefHelper == null) {
                prefHelper = BaseSingleton.getPreferencesHelper()
            }
            return prefHelper!!
        }

    open fun openUrlPage(id: String, title: String, url: String) {
        baseActivity?.openUrlPage(id, title, url)
    }

    /**
     * Passes the source string to the activity's subscription navigation, not to any content
     * screen.
     */
    open fun navigateToSource(source: String) {
        baseActivity?.navigateToSubscription(source)
    }

    override fun showMessage(resId: Int) {
        baseActivity?.showMessage(resId)
    }

    override fun onViewDestroyed() {
        baseActivity?.onViewDestroyed()
    }

    /**
     * This callback and the four after it are LoginModal listener methods. They log their
     * arguments and forward them unchanged, so the activity handles login results whether the
     * modal was opened by the activity or by a fragment.
     */
    override fun onLoginSucceeded(token: String?, msisdn: String?, loginType: String?) {
        Timber.d("onLoginModalLoginSuccess() called with: token = [$token], msisdn = [$msisdn], loginType = [$loginType]")
        baseActivity?.onLoginSucceeded(token, msisdn, loginType)
    }

    override fun onProfileInfoReceived(profileInfo: ProfileInfo?, token: String?, customerId: String?, loginType: String?) {
        Timber.d("onLoginModalGetProfileInfo() called with: profileInfo = [$profileInfo], token = [$token], msisdn = [$customerId], loginType = [$loginType]")
        baseActivity?.onProfileInfoReceived(profileInfo, token, customerId, loginType)
    }

    override fun onModalCompleted(profileInfo: ProfileInfo?, isSubscribed: Boolean, hasOtherServiceNum: Boolean, token: String?, customerId: String?, serviceId: String?) {
        Timber.d("onLoginModalGetUserInfo() called with: profileInfo = $profileInfo, isSubscribed = $isSubscribed, shouldProceedMerge = $hasOtherServiceNum, token = $token, msisdn = $customerId, loginType = $serviceId")
        baseActivity?.onModalCompleted(profileInfo, isSubscribed, hasOtherServiceNum, token, customerId, serviceId)
    }

    override fun onLoginFailed(msg: String?) {
        Timber.d("onLoginModalLoginFailure() called with: msg = $msg")
        baseActivity?.onLoginFailed(msg)
    }

    override fun onAccountMergeUserInfo(profileInfo: ProfileInfo?, isSubscribed: Boolean, hasOtherServiceNum: Boolean, token: String?, customerId: String?, serviceId: String?) {
        Timber.d("onMergeModalGetUserInfo() called with: profileInfo = $profileInfo, isSubscribed = $isSubscribed, shouldProceedMerge = $hasOtherServiceNum, token = $token, msisdn = $customerId, loginType = $serviceId")
        baseActivity?.onAccountMergeUserInfo(profileInfo, isSubscribed, hasOtherServiceNum, token, customerId, serviceId)
    }

    override fun onAccountMergeFailed(msg: String?) {
        Timber.d("onMergeModalMergeFailure() called with: msg = $msg")
        baseActivity?.onAccountMergeFailed(msg)
    }


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, parent, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The error, message and progress methods from here on all forward to the activity's matching
     * BaseView method. With no BaseActivity attached, no error or indicator is shown.
     */
    override fun onApiError(@StringRes resId: Int) {
        baseActivity?.onApiError(resId)
    }

    override fun showError(errorType: ErrorType, code: Int) {
        baseActivity?.showError(errorType, code)
    }

    override fun showMessage(message: String?) {
        baseActivity?.showMessage(message)
    }

    override fun onFailedUserDetect(error: String) {
        baseActivity?.onFailedUserDetect(error)
    }

    override fun onApiError(msg: String) {
        baseActivity?.onApiError(msg)
    }

    override fun showErrorPage(msg: String?) {
        baseActivity?.showErrorPage(msg)
    }

    override fun showProgressIndicator() {
        baseActivity?.showProgressIndicator()
    }

    override fun onBackPressed2() {
        baseActivity?.onBackPressed2()
    }

    override fun restartForTokenRefresh() {
        baseActivity?.restartForTokenRefresh()
    }

    /**
     * Maps onto the activity's navigateToMyDownloads, so subclasses can override this without
     * touching activity navigation.
     */
    open fun showMyDownloads() {
        baseActivity?.navigateToMyDownloads()
    }

    override fun updateMenuConfig(globalConfig: Configarations?, menus: Menus?) {
        baseActivity?.updateMenuConfig(globalConfig, menus)
    }

    override fun hideProgressIndicator() {
        baseActivity?.hideProgressIndicator()
    }

    override fun onUpdateAvailable() {
        baseActivity?.onUpdateAvailable()
    }

    override fun showEmptyState() {
        baseActivity?.showEmptyState()
    }

    override fun hideKeyboard() {
        baseActivity?.hideKeyboard()
    }

    override fun isNetworkAvailable(): Boolean {
        // False when detached; otherwise the activity reports whether the network is available.
        return baseActivity != null && baseActivity?.isNetworkAvailable()!!
    }

    override fun openSubscription() {
        baseActivity?.openSubscription()
    }

    /**
     * Page and event logging pass through with their arguments unchanged. Nothing is logged while
     * the fragment has no BaseActivity.
     */
    open fun logPage(pageName: String, parent: String?) {
        baseActivity?.logPage(pageName, parent)
    }

    open fun logEvent(event: String?, category: String?, label: String?) {
        baseActivity?.logEvent(event, category, label)
    }

    open fun navigateToContent(contentItem: ContentItem?, source: String?) {
        baseActivity?.navigateToContent(contentItem, source)
    }

    override fun onMergeCancelled() {
        baseActivity?.onMergeCancelled()
    }

    override fun showErrorPage(resId: Int) {
        baseActivity?.showErrorPage(resId)
    }

    /**
     * Unlike the other methods, this uses requireActivity, so calling it while detached throws
     * IllegalStateException instead of doing nothing. Because the listener is this fragment, the
     * modal's login, profile and merge results come back to the callbacks above and then to the
     * activity. The dialog is shown on the activity's fragment manager, not the child one.
     */
    open fun requestLogin(parent: String?, isSignup: Boolean) {
        Timber.d("onRequestLogin() called with: parent = $parent, isSignup = $isSignup")
        LoginModal
                .Builder(requireActivity().supportFragmentManager)
                .setListener(this)
                .setSignup(isSignup)
                .setPageName(parent)
                .build()
                .showDialog()
    }

    /**
     * Cancelling the login modal is forwarded to the activity, like its other results.
     */
    override fun onCancelled() {
        baseActivity?.onCancelled()
    }

    companion object {

    }
}
