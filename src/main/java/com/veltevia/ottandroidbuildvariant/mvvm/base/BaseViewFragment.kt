/*
 * Base fragment for MVVM screens: it inflates a view binding through the function passed to its
 * constructor, listens to a connectivity broadcast receiver for its whole lifetime, and forwards
 * login-modal callbacks and content clicks to the host BaseViewActivity. Content clicks and
 * navigation write the selected item into shared singletons (RMemory, BaseSingleton) so later
 * screens can read it. handleApiError turns an error response into one of four outcomes: a
 * callback, a toast, the subscription screen or a full restart through the splash screen. The host
 * activity must be a BaseViewActivity, because the forwarding methods cast to it without a check.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base

import android.content.Intent
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.ErrorType
import com.veltevia.ottandroidbuildvariant.base.ModalLogin
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.utils.BLogger.log
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommunicationViewModel
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.NetworkStateReceiver
import com.google.gson.Gson

/**
 * Subclasses pass their binding's inflate function, and onCreateView calls it with attachToRoot
 * false so the fragment manager can attach the root view.
 */
abstract class BaseViewFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment(), ModalLogin, BaseViewMvvm,
    NetworkStateReceiver.NetworkStateReceiverListener {
    private val logTag = "BaseViewFragment"

    /**
     * The screen's theme generator; each screen applies it itself once its binding exists.
     */
    open fun createThemeGenerator(): AbstractThemeGenerator? = null

    /**
     * Set in onCreateView; reading binding before then throws a NullPointerException from the
     * non-null assertion.
     */
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    /**
     * The same lazy instance must be used to register in onCreate and to unregister in onDestroy.
     */
    val networkStateReceiver: NetworkStateReceiver by lazy { NetworkStateReceiver() }

    /**
     * Scoped to the host activity, so every fragment in that activity shares one instance.
     */
    val communicationViewModel: CommunicationViewModel by activityViewModels()

    /**
     * None of these are assigned here; reading one before something assigns it throws
     * UninitializedPropertyAccessException, and showMessage and handleApiError depend on viewUtils
     * and preferencesHelper.
     */
    lateinit var appDataStore: AppDataStore
    lateinit var viewUtils: ViewUtils
    lateinit var localData: LocalData
    lateinit var gson: Gson
    lateinit var preferencesHelper: PreferencesHelper
    lateinit var dbController: DbController

    companion object {
        /**
         * Held in the companion object, so a single value is shared by every instance of every
         * subclass.
         */
        var pendingAction: PendingAction? = null
    }

    /**
     * Each login-modal callback forwards to the host activity and throws if the fragment is
     * detached or the host is not a BaseViewActivity.
     */
    override fun onCancelled() {
        (activity as BaseViewActivity).onCancelled()
    }

    override fun onLoginSucceeded(token: String?, msisdn: String?, loginType: String?) {
        log(logTag, "onLoginModalLoginSuccess() called with: msisdn = $msisdn, loginType = $loginType")
        (activity as BaseViewActivity).onLoginSucceeded(token, msisdn, loginType)
    }

    override fun onProfileInfoReceived(info: ProfileInfo?, token: String?, msisdn: String?, loginType: String?) {
        log(logTag, "onLoginModalGetProfileInfo() called with: profileInfo = $info, msisdn = $msisdn, loginType = $loginType")
        (activity as BaseViewActivity).onProfileInfoReceived(info, token, msisdn, loginType)
    }

    override fun onLoginFailed(message: String?) {
        log(logTag, "onLoginModalLoginFailure() called with: msg = $message")
        (activity as BaseViewActivity).onLoginFailed(message)
    }

    override fun onModalCompleted(profileInfo: ProfileInfo?, isSubscribed: Boolean, shouldProceedMerge: Boolean, token: String?, msisdn: String?, loginType: String?) {
        log(
            logTag,
            "onLoginModalGetUserInfo() called with: profileInfo = $profileInfo, isSubscribed = $isSubscribed, shouldProceedMerge = $shouldProceedMerge, msisdn = $msisdn, loginType = $loginType"
        )
        (activity as BaseViewActivity).onModalCompleted(profileInfo, isSubscribed, shouldProceedMerge, token, msisdn, loginType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkStateReceiver.addListener(this)
        // Registration spans onCreate to onDestroy, so callbacks keep arriving while the view is
        // destroyed and recreated.
        requireActivity().registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        networkStateReceiver.removeListener(this)
        // This must stay paired with the registration in onCreate on the same activity, or the
        // unregister call throws.
        requireActivity().unregisterReceiver(networkStateReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNetworkAvailable() {}

    /**
     * Maps the item, stores it as the selected content, tracks a content view and records it as
     * the last click with an empty channel slug. A null or empty parent stops there. A detail
     * event is sent only when parent equals "recommendation" in any case, e.g. "Recommendation"
     * tracks a detail whose page title comes from buildPageTitle("content", the item's analytics
     * title).
     */
    fun trackContentClick(content: ContentItem, parent: String?) {
        val data: ContentData = ContentMapper.toContentItemData(content)
        RMemory.setSelectedContent(data)
        EventsTracker.trackContentView(data)
        setLastContentDataOnNavigate(ContentType.CONTENT, content.bongoId, subsType = SubsUtils.getSubscriptionTypeName(content.isPremium, content.isTvod))
        if (parent.isNullOrEmpty()) return
        val pageInfo = PageInfo(AnalyticsUtils.buildPageTitle("content", content.analytics?.title), "content")
        if (parent.equals("recommendation", ignoreCase = true))
            EventsTracker.trackContentDetail(pageInfo, null, data)
    }

    override fun onNetworkUnavailable() {}

    override fun onViewDestroyed() {
        (activity as BaseViewActivity).onViewDestroyed()
    }

    /**
     * Clears the whole task with finishAffinity and then relaunches the splash screen; the
     * key_start_for extra tells it the restart came from a refresh for an invalid token.
     */
    fun restartForInvalidToken() {
        val bundle = Bundle().apply {
            putString("key_start_for", "REFRESH_INVALID_TOKEN")
        }
        requireActivity().finishAffinity()
        BaseSplashActivity.launch(requireContext(), bundle)
    }

    open fun onUnsubscribedUser() {
        // The last click is read only for the log line; the subscription screen opens with a null
        // source.
        val click = BaseSingleton.lastContentClick
        log(logTag, "onUnsubscribedUser: $click")
        SubscriptionActivity.start(requireContext(), null)
    }

    open fun showLoginModal(parent: String?, isSignup: Boolean) {
        log(logTag, "onLoginRequest() called with: parent = $parent, isSignup = $isSignup")
        LoginModal.Builder(requireActivity().supportFragmentManager).setListener(this).setSignup(isSignup).setPageName(parent).build().showDialog()
    }

    /**
     * Maps HTTP status codes and the app's own codes 998, 999 and 900 to user-facing text, e.g.
     * 999 and 998 both give the no-internet text, while an unlisted code such as 502 gives the
     * generic "Something went wrong" text.
     */
    fun getErrorMessage(code: Int): String {
        return when (code) {
            200 -> "SUCCESS"
            401 -> "Invalid credentials, Please try again"
            403 -> "INVALID_TOKEN"
            404 -> "The content you are looking for is not available at this moment"
            407 -> "HTTP_PROXY_AUTH (407) "
            500 -> "Internal server error. Please try again after some time"
            503 -> "Service Under Maintenance"
            504 -> "Sorry. The server is not reachable at this moment"
            999, 998 -> "No internet connection found. Please check if your mobile data/Wi-Fi is active"
            900 -> "Sorry. The server is not responding at this moment. Please try again after some time"
            else -> "Something went wrong try again later"
        }
    }

    /**
     * Sets contentId, which setLastContentDataOnNavigate does not; neither method clears the
     * other's fields, so values from an earlier call stay on the shared object.
     */
    fun setLastContentData(type: ContentType?, bongoId: String?, contentId: String?, channelSlug: String?) {
        BaseSingleton.getLastContentClick().apply {
            this.channelSlug = channelSlug
            this.bongoId = bongoId
            this.contentId = contentId
            this.contentType = type
            shouldOpen = true
        }
    }

    /**
     * Status codes are checked first, in this order, and the first match returns; the callback
     * runs only for 999, 407 and 500. apiResCode is used only when no status code matched. A null
     * res fails every check and returns at the apiResCode guard without any output. For example,
     * status 404 with apiResCode "X" shows the 404 text from getErrorMessage, but status 404 with
     * a null apiResCode shows nothing.
     */
    open fun handleApiError(res: BaseErrorRes?, callBack: (err: ErrorType, msgId: Int) -> Unit) {
        if (res?.statusCode == 999) {
            callBack(ErrorType.DATA_CONNECTION_ERROR, R.string.network_error_msg)
            return
        }

        if (res?.statusCode == 407) {
            callBack(ErrorType.DATA_CONNECTION_ERROR, R.string.required_proper_data_connection_msg)
            return
        }

        if (res?.statusCode == 500) {
            callBack(ErrorType.UNKNOWN_ERROR, R.string.some_error)
            return
        }

        if (res?.statusCode == 504) {
            showMessage("Sorry. The server is not reachable at this moment")
            return
        }

        if (res?.statusCode == 900) {
            showMessage("Could not connect to server. Please try again later")
            return
        }

        if (res?.statusCode == 403) {
            onUnsubscribedUser()
            return
        } else if (res?.statusCode == 401) {
            restartForInvalidToken()
            return
        }

        val apiResCode = res?.apiResCode
        if (res == null || apiResCode == null) return

        when (apiResCode) {
            "RESTRICTED_CONTENT" -> {
                // Only a selected language equal to "en", ignoring case, gets the English text;
                // any other value, including null, gets the second message.
                if ("en".equals(preferencesHelper.getSelectedLanguage(), ignoreCase = true))
                    showMessage("Sorry!\nThis content isn't available in your region.")
                else
                    showMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4!\n\u098f\u0987 \u0995\u09a8\u099f\u09c7\u09a8\u09cd\u099f\u099f\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09bf\u099c\u09bf\u0993\u09a8\u09c7\u09b0 \u0986\u0993\u09a4\u09be\u09af\u09bc \u09a8\u09c7\u0987\u0964")
            }

            "INVALID_TOKEN", "unauthorized" -> {
                // An apiResCode of INVALID_TOKEN or unauthorized restarts the app exactly as
                // status 401 does.
                restartForInvalidToken()
            }

            else -> try {
                // Any exception thrown while building or showing the message is printed and
                // swallowed, so error handling itself never crashes the screen.
                val errMsg = getErrorMessage(res.statusCode)
                showMessage(errMsg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null message falls back to the some_error string resource, which needs the fragment to be
     * attached.
     */
    fun showMessage(message: String?) {
        if (message != null) {
            viewUtils.showShortToast(message)
        } else {
            viewUtils.showShortToast(getString(R.string.some_error))
        }
    }

    /**
     * The values that pendingAction can hold.
     */
    enum class PendingAction { MYLIST_ACTION, VOTE_ACTION }

    fun openSettings() {
        val intent = Intent(this.activity, AppSettingsActivity::class.java)
        startActivity(intent)
    }

    fun openSubscription(source: String) {
        // The category is stored before the finishing checks, so it changes even when no screen
        // opens.
        BaseSingleton.defaultCategory = source
        if (activity != null && requireActivity().isFinishing) return
        if (activity != null && requireActivity().isDestroyed) return
        // When the fragment is detached, activity is null, so both checks are skipped and
        // requireContext throws IllegalStateException, which is caught here.
        try {
            SubscriptionActivity.start(requireContext(), source)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun openHome() {
        HomeActivity.start(requireContext())
    }

    fun showLoginDialog() {
        showLoginModal(null, false)
    }

    /**
     * Records the last click with a subscription type; channelSlug defaults to an empty string and
     * contentId is left as it was.
     */
    fun setLastContentDataOnNavigate(type: ContentType?, bongoId: String?, channelSlug: String? = "", subsType: String?) {
        BaseSingleton.getLastContentClick().apply {
            this.channelSlug = channelSlug
            this.bongoId = bongoId
            contentType = type
            contentSubscriptionType = subsType
            shouldOpen = true
        }
    }

    open fun logPage(pageName: String, value: String?) {
        log(logTag, "logPage() called with: pageName = $pageName, value = $value")
        // Builds the page title from the page name and value, then tracks the screen against the
        // host activity.
        val pageTitle = AnalyticsUtils.buildPageTitle(pageName, value)
        EventsTracker.trackActivityScreen(requireActivity(), pageTitle, pageName, null, null)
    }

    /**
     * Content clicks are handled by the host activity; this throws if the fragment is detached or
     * the host is not a BaseViewActivity.
     */
    open fun onContentClicked(item: ContentItem?, parent: String?) {
        log(logTag, "onClickContent() called with: content = $item, parent = $parent")
        (activity as BaseViewActivity).onClickContent(item, parent)
    }

    open fun dispatchEventContentClick(item: ContentItem?, parent: String?) {
        log(logTag, "dispatchEventContentClick() called with: content = $item, parent = $parent")
        (activity as BaseViewActivity).dispatchEventContentClick(item, parent)
    }

}
