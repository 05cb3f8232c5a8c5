/*
 * Base full-screen dialog fragment that meets the shared BaseView contract by passing UI requests
 * (progress, messages, errors, keyboard, navigation) to the hosting BaseActivity. Each forwarder
 * goes through getBaseActivity and does nothing while the fragment is detached, so calls that
 * arrive after detach are dropped. Login, account-merge, modal, menu-config and page-tracking
 * callbacks are left empty for subclasses to override.
 */
package com.veltevia.ottandroidbuildvariant.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.base.BaseView
import com.veltevia.ottandroidbuildvariant.base.ErrorType
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus

open class BaseFullScreenDialogFragment : DialogFragment(), BaseView {

    /**
     * The nullable cast gives null when no activity is attached, but throws ClassCastException if
     * the host is not a BaseActivity, so this fragment must only be shown from one.
     */
    fun getBaseActivity(): BaseActivity? = activity as BaseActivity?

    override fun onViewDestroyed() {
    }

    override fun hideProgressIndicator() {
        getBaseActivity()?.hideProgressIndicator()
    }

    override fun onFailedUserDetect(message: String) {
        getBaseActivity()?.onFailedUserDetect(message)
    }

    override fun showProgressIndicator() {
        getBaseActivity()?.showProgressIndicator()
    }

    override fun showErrorPage(resId: Int) {
        getBaseActivity()?.showErrorPage(resId)
    }

    override fun onCancelled() {
    }

    override fun restartForTokenRefresh() {
        getBaseActivity()?.restartForTokenRefresh()
    }

    override fun hideKeyboard() {
        getBaseActivity()?.hideKeyboard()
    }

    override fun showMessage(message: String) {
        getBaseActivity()?.showMessage(message)
    }

    override fun onApiError(message: String) {
        getBaseActivity()?.onApiError(message)
    }

    /**
     * The error type and resource id are passed through unchanged, and the activity decides how to
     * render them.
     */
    override fun showError(errorType : ErrorType, errorResId: Int) {
        getBaseActivity()?.showError(errorType,errorResId)
    }

    override fun openSubscription() {
        getBaseActivity()?.openSubscription()
    }

    /**
     * String overload of showErrorPage; each overload forwards to the matching activity overload.
     */
    override fun showErrorPage(msg: String) {
        getBaseActivity()?.showErrorPage(msg)
    }

    override fun onBackPressed2() {
        getBaseActivity()?.onBackPressed2()
    }

    override fun onUpdateAvailable() {
        getBaseActivity()?.onUpdateAvailable()
    }

    override fun isNetworkAvailable(): Boolean {
        // With no BaseActivity attached this reports the network available (true), so callers keep
        // going after detach.
        return getBaseActivity()?.isNetworkAvailable() ?: true
    }

    /**
     * Empty, so subclasses that run a login or profile modal override only the callbacks they
     * need; the activity is not consulted.
     */
    override fun onModalCompleted(
        modalType: ProfileInfo?,
        invalidId: Boolean,
        emailChanged: Boolean,
        accessToken: String?,
        refreshToken: String?,
        expiresIn: String?
    ) {
    }

    override fun onLoginSucceeded(
        accessToken: String?,
        refreshToken: String?,
        expiresIn: String?
    ) {
    }

    override fun onLoginFailed(errorMessage: String?) {
    }

    override fun onAccountMergeUserInfo(
        modalType: ProfileInfo?,
        invalidId: Boolean,
        emailChanged: Boolean,
        accessToken: String?,
        refreshToken: String?,
        expiresIn: String?
    ) {
    }

    override fun onMergeCancelled() {
    }

    override fun onAccountMergeFailed(errorMessage: String?) {
    }

    override fun showEmptyState() {
        getBaseActivity()?.showEmptyState()
    }

    override fun onProfileInfoReceived(
        modalType: ProfileInfo?,
        accessToken: String?,
        refreshToken: String?,
        expiresIn: String?
    ) {
    }

    /**
     * Not part of BaseView, since it has no override modifier; by default no page view is recorded
     * unless a subclass overrides it.
     */
    open fun trackPageView(pageName: String, pageTitle: String?) {
    }

    /**
     * No-op: menu configuration updates that reach a dialog are ignored unless a subclass
     * overrides this.
     */
    override fun updateMenuConfig(configarations: Configarations?, menus: Menus?) {

    }

    /**
     * Resource-id overloads of showMessage and onApiError forward the same way as their String
     * counterparts.
     */
    override fun showMessage(resId: Int) {
        getBaseActivity()?.showMessage(resId)
    }

    override fun onApiError(resId: Int) {
        getBaseActivity()?.onApiError(resId)
    }


    /**
     * Returns whatever DialogFragment supplies, because this base class inflates no layout of its
     * own, so subclasses override this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
    }
}
