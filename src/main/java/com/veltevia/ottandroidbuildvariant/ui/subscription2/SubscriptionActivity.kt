/*
 * Hosts the purchase flow. onCreate reads the source extra, builds the presenter and runs
 * checkSubscription3 with the device language; the outcome callbacks then put a first screen in
 * R.id.frame. Payment callbacks push the telco number, OTP or consent fragments onto the back
 * stack, or hand off to Google Play Billing. Every failure goes to one dialog, and success replays
 * the item the user had clicked and then closes the screen. The chosen package and the renewal
 * flag live in the companion, so they are shared across instances and outlive this activity.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.ActivitySubscriptionNewBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.SubscriptionActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.ContentTrailerRes
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.PackageListFragment2
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_consent.ConsentPageFragment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method.GooglePlayBillingController
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_num.TelcoPaymentNumFragment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_otp.TelcoPaymentOtpFragment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsMsgUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.user_subs.UserSubsFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Hosts the purchase flow: it checks the user's subscription, then shows the package list (or the
 * current subscription), and moves between the payment screens the package list asks for (telco
 * number and OTP, consent web page, Google Play Billing).
 */
@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity(), SubscriptionContract.View {

    @Inject
    lateinit var contentRepo: ContentRepo

    private lateinit var binding: ActivitySubscriptionNewBinding

    private lateinit var presenter: SubscriptionPresenter

    /**
     * Null when the activity is started without the extra.
     */
    private var source: String? = null

    /**
     * The last method reported by onPackageSelected or onPaymentStarted.
     */
    private var payMethod: PayMethod? = null

    /**
     * Null until showGateways runs, so getPaymentMethods returns null before that.
     */
    private var gateways: List<GatewayItem>? = null

    private var contentTrailer: ContentTrailerRes? = null

    /**
     * Cancelled in onDestroy. A second onInProgressSubscription replaces this reference without
     * cancelling the previous timer.
     */
    private var timer: SubscriptionActivityCreateTimerTimerClosure? = null

    /**
     * Seconds left of the in-progress wait. It starts at IN_PROGRESS_WAIT / 1000 = 30 and is
     * public, so code outside this class can change it.
     */
    var timerCountdown: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SubscriptionActivityThemeGenerator(binding).applyTheme()

        source = intent.getStringExtra(KEY_SOURCE)
        presenter = SubscriptionPresenter(this, SubsRepoImpl(), preferencesHelper)
        // Passes the default locale's language code, such as "en", so the check uses the device
        // language.
        presenter.checkSubscription3(Locale.getDefault().language)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that no tick or end-of-countdown callback reaches a
        // destroyed screen.
        timer?.cancel()
        super.onDestroy()
    }

    private fun showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        // replace keeps a single fragment in R.id.frame, whatever was there before.
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.frame, fragment, tag)
        // Only the payment steps add a back-stack entry, so back from the OTP screen returns to
        // the number screen. Status screens add none.
        if (addToBackStack) transaction.addToBackStack(tag)
        // Committing after the state is saved throws IllegalStateException, so here the
        // transaction is dropped and the screen change is lost instead of crashing.
        if (!supportFragmentManager.isStateSaved) transaction.commit()
    }

    // SubscriptionCheckListener
    override fun onNoSubscription() {
        showFragment(PackageListFragment2(), "PackageListFragment2", false)
    }

    override fun onRegularSubscription(subscription: Subscription) {
        showFragment(UserSubsFragment(), "UserSubsFragment", false)
    }

    /**
     * A payment still in progress: the user's subscriptions are shown and the screen goes home when
     * the countdown ends.
     */
    override fun onInProgressSubscription(subscription: Subscription?) {
        showFragment(UserSubsFragment(), "UserSubsFragment", false)
        // 30_000 ms / 1000 = 30 seconds shown at the start.
        timerCountdown = (IN_PROGRESS_WAIT / 1000L).toInt()
        // Ticks every 1000 ms over the whole IN_PROGRESS_WAIT, giving 30 ticks.
        timer = SubscriptionActivityCreateTimerTimerClosure(1000L, this, IN_PROGRESS_WAIT)
        timer?.start()
    }

    // View
    override fun showPackageDetails(packageItem: PackageItem?, gateways: List<GatewayItem>, subStartDate: String?) {
        // A null package returns without opening any screen. The gateways and start date are not
        // passed on.
        packageItem ?: return
        showFragment(TelcoPaymentNumFragment.newInstance(packageItem, null), "TelcoPaymentNumFragment", true)
    }

    override fun showPaymentSummary(
        packageItem: PackageItem?,
        gateway: GatewayItem?,
        subscriptionId: String?,
        msisdn: String?
    ) {
        showFragment(
            TelcoPaymentOtpFragment.newInstance(packageItem, gateway, subscriptionId, msisdn),
            "TelcoPaymentOtpFragment",
            true
        )
    }

    override fun startGooglePlayBilling(
        billingController: GooglePlayBillingController,
        packageDetails: PackageItem,
        paymentMethod: GatewayItem?
    ) {
        // A null gateway returns before the billing controller is called.
        billingController.initiateGooglePlayPayment(packageDetails, paymentMethod ?: return)
    }

    override fun showGateways(gateways: List<GatewayItem>) {
        this.gateways = gateways
    }

    override fun getPaymentMethods(): List<GatewayItem>? = gateways

    override fun onPackageSelected(packageDetails: PackageItem?, payMethod: PayMethod, userId: String) {
        // Stored in the companion, where showResult later reads it to build the consent page.
        setSelectedPackage(packageDetails)
        this.payMethod = payMethod
    }

    // In this app showProgressIndicator shows the progress dialog and hideProgressIndicator hides
    // it; restartForTokenRefresh restarts the app through the splash for a new token.
    override fun hideLoading2() {
        hideProgressIndicator()
    }

    override fun showLoading() {
        showProgressIndicator()
    }

    override fun getContentTrailer(): ContentTrailerRes? = contentTrailer

    override fun getContentData(): ContentData? = RMemory.getSelectedContent()

    override fun getIsSubscribed(): Boolean = BaseSingleton.firstLaunch

    override fun getIsTrialAvailable(): Boolean = false

    override fun showResult(gatewayName: String, packageId: Int, transactionId: String?, url: String) {
        // selectedPackage is whatever the last onPackageSelected stored, and it may be null if
        // none was stored.
        showFragment(
            ConsentPageFragment.newInstance4(selectedPackage, gatewayName, packageId, transactionId, url),
            "ConsentPageFragment",
            true
        )
    }

    override fun showPaymentFailure(payMethod: PayMethod, event: String, info2: ExtraSubsInfo) {
        showSubscriptionFailureDialog(payMethod, event, info2.reason)
    }

    override fun onPaymentSuccess(payMethod: PayMethod, gatewayName: String?, info2: ExtraSubsInfo) {
        // A successful payment ends the same way as a successful subscription, with the gateway
        // name as the message.
        onSubscriptionSuccess(payMethod, gatewayName, null, info2)
    }

    // SubscriptionListener
    override fun onSubscriptionError(payMethod: PayMethod, message: String?, info2: ExtraSubsInfo) {
        showSubscriptionFailureDialog(payMethod, message, info2.reason)
    }

    override fun onSubscriptionSuccess(
        payMethod: PayMethod,
        message: String?,
        data: Subscription?,
        info2: ExtraSubsInfo?
    ) {
        onApiError(message)
        // The pending-item request is only started here. Its reply goes to a closure that holds
        // this activity, and this activity finishes right after.
        onPlayPendingItemAfterLogin()
        finish()
    }

    override fun onPaymentError(payMethod: PayMethod, event: String?, info2: ExtraSubsInfo) {
        showSubscriptionFailureDialog(payMethod, event, info2.reason)
    }

    override fun onPaymentStarted(payMethod: PayMethod, event: String?, info2: ExtraSubsInfo) {
        this.payMethod = payMethod
    }

    /** The failure's title and message as SubsMsgUtils words them for the method, the gateway and the server's reason. */
    private fun showSubscriptionFailureDialog(method: PayMethod, gatewayName: String?, reason: String?) {
        // The third argument is always null from this screen.
        val text = SubsMsgUtils.getFailureDialogTxt(method, gatewayName, null, reason)
        BDialog.Builder(supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pr_nl)
            .setTitleText(text.title)
            .setMessageText(text.msg)
            .setPositiveText(getString(R.string.ok))
            .setNegativeText(getString(R.string.cancel_2))
            .setListener(SubscriptionActivityShowSubscriptionFailureDialogClosure2(method, this))
            .build().showDialog()
    }

    /** Back to the package list, for another try with the same package. */
    fun retryPayment() {
        // Replaces the current screen with no back-stack entry. selectedPackage in the companion
        // is left as it was.
        showFragment(PackageListFragment2(), "PackageListFragment2", false)
    }

    fun openHome() {
        HomeActivity.start(this)
        // Finished so that back from the home screen does not return here.
        finish()
    }

    override fun onModalCompleted(
        profileInfo: ProfileInfo?,
        isSubscribed: Boolean,
        shouldProceedMerge: Boolean,
        token: String?,
        msisdn: String?,
        loginType: String?
    ) {
        super.onModalCompleted(profileInfo, isSubscribed, shouldProceedMerge, token, msisdn, loginType)
        // The subscription check runs again after login, so the first screen is chosen anew for
        // the signed-in account.
        presenter.checkSubscription3(Locale.getDefault().language)
    }

    /** Opens the item the user clicked before being sent here, once its details (ContentDetailsResponse) load. */
    private fun onPlayPendingItemAfterLogin() {
        // With no stored click, or a click without a bongo id, nothing is opened.
        val click = BaseSingleton.lastContentClick ?: return
        val bongoId = click.getBongoId() ?: return
        contentRepo.getContentsStatus(bongoId, SubscriptionActivityOnPlayPendingItemAfterLoginClosure(click, this))
    }

    fun playContent(bongoId: String?) {
        VideoDetailsActivity2.openWithBongoId(this, bongoId)
    }

    fun playChannel(slug: String?, bongoId: String?) {
        LiveVideoActivity.start(this, slug, bongoId)
    }

    companion object {
        private const val KEY_SOURCE = "key_subs_source"

        private const val IN_PROGRESS_WAIT = 30_000L

        /**
         * Companion state is process-wide, so a later purchase sees the previous value until
         * setAutoRenew runs again.
         */
        private var autoRenew: Boolean = false

        /**
         * Shared like autoRenew: it keeps the last package chosen, even across separate opens of
         * the screen.
         */
        private var selectedPackage: PackageItem? = null

        @JvmStatic
        fun start(context: Context, source: String?) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra(KEY_SOURCE, source)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an activity, such as the application.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** The content the purchase is for: callers put it in RMemory, or clear it, before start. */
        fun getContentData(): ContentData? = RMemory.getSelectedContent()

        /** The content the purchase is for, if it was started from one. */
        fun getSubscription(): ContentData? = RMemory.getSelectedContent()

        fun setAutoRenew(autoRenew: Boolean) {
            this.autoRenew = autoRenew
        }

        fun setSelectedPackage(packageItem: PackageItem?) {
            selectedPackage = packageItem
        }

        /** True when the payment under way renews (the flag the package list sets before each payment). */
        fun isSubscription(): Boolean = autoRenew
    }
}
