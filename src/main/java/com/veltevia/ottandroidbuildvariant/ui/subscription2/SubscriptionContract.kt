/*
 * Declares the presenter and view pairs behind the subscription screens: the subscription check,
 * consent page, user subscriptions, purchase list, payment history, package list, payment, and
 * telco number and OTP entry. Each presenter extends BasePresenter typed to its own view, and each
 * view extends BaseView. The main View, PackageListView, PaymentView and ConsentPageView also
 * extend SubscriptionListener, so payment start, payment error and subscription success reach them
 * through the same callbacks. Only the main View also extends SubscriptionCheckListener, which is
 * where a status check reports whether there is no subscription, a regular one or one in progress.
 * OtpSendListener and ConsentPageUrlListener are handed to single presenter calls as per-request
 * callbacks, not implemented by a view.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.ContentTrailerRes
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.TelcoGateway
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method.GooglePlayBillingController

/**
 * Holds no members of its own; it only groups the nested interfaces under one name.
 */
interface SubscriptionContract {

    interface Presenter : BasePresenter<View> {
        /**
         * SubscriptionPresenter implements this by showing progress, asking SubsRepo, and
         * answering through the view's SubscriptionCheckListener methods or showErrorPage; the
         * locale is only logged there.
         */
        fun checkSubscription3(locale: String)
    }

    /**
     * FeaturePresenter and FeatureView add nothing to their base types.
     */
    interface FeaturePresenter : BasePresenter<FeatureView>

    interface FeatureView : BaseView {

    }

    /**
     * An implementation must handle both status-check outcomes and payment callbacks, because this
     * view inherits both listener interfaces.
     */
    interface View : BaseView,
        SubscriptionCheckListener, SubscriptionListener {
        fun showPackageDetails(packageItem: PackageItem?, gateways: List<GatewayItem>, subStartDate: String?)
        fun showPaymentSummary(
            packageItem: PackageItem?,
            gateway: GatewayItem?,
            subscriptionId: String?,
            msisdn: String?
        )
        /**
         * The package must be non-null to start billing, while the gateway may be null.
         */
        fun startGooglePlayBilling(
            billingController: GooglePlayBillingController,
            packageDetails: PackageItem,
            paymentMethod: GatewayItem?
        )
        fun showGateways(gateways: List<GatewayItem>)
        /**
         * May return null, so callers must handle a missing list as well as an empty one.
         */
        fun getPaymentMethods(): List<GatewayItem>?
        fun onPackageSelected(packageDetails: PackageItem?, payMethod: PayMethod, userId: String)

        fun hideLoading2()
        fun getContentTrailer(): ContentTrailerRes?
        fun setProgress(progress: Int)
        fun showLoading()
        fun getContentData(): ContentData?
        fun getIsSubscribed(): Boolean
        fun getIsTrialAvailable(): Boolean
        /**
         * Takes the same gateway, package id, transaction and URL arguments as
         * PaymentView.showPaymentResult and TelcoPaymentNumView.showTelcoError.
         */
        fun showResult(
            gatewayName: String,
            packageId: Int,
            transactionId: String?,
            url: String,
        )
        /**
         * The failure detail in info2 is required, as it is for onPaymentSuccess below.
         */
        fun showPaymentFailure(payMethod: PayMethod, event: String, info2: ExtraSubsInfo)
        fun onPaymentSuccess(payMethod: PayMethod, gatewayName: String?, info2: ExtraSubsInfo)
        /**
         * Unlike onSubscriptionSuccess, info2 is non-null here, so a failure always carries extra
         * detail.
         */
        fun onSubscriptionError(payMethod: PayMethod, message: String?, info2: ExtraSubsInfo)
    }

    /**
     * SubscriptionPresenter chooses onInProgressSubscription whenever the repository flags the
     * subscription as in progress, even if a regular subscription was also returned. The
     * in-progress subscription may be null, while a regular one never is.
     */
    interface SubscriptionCheckListener {

        fun onNoSubscription()
        fun onRegularSubscription(subscription: Subscription)
        fun onInProgressSubscription(subscription: Subscription?)
    }

    interface SubscriptionListener {

        /**
         * Both the subscription data and the extra info may be null on success.
         */
        fun onSubscriptionSuccess(
            payMethod: PayMethod,
            message: String?,
            data: Subscription?,
            info2: ExtraSubsInfo?
        )

        /**
         * The Google Play callback in this package calls this with event "GOOGLE_PLAY" and an
         * ExtraSubsInfo built from the exception message.
         */
        fun onPaymentError(payMethod: PayMethod, event: String?, info2: ExtraSubsInfo)
        fun onPaymentStarted(payMethod: PayMethod, event: String?, info2: ExtraSubsInfo)
    }

    /**
     * Both requests take the same payment, gateway, locale, reason and transaction arguments. The
     * detailed form adds the request and reference ids that the status redirect carried.
     */
    interface ConsentPagePresenter : BasePresenter<ConsentPageView> {
        /**
         * The basic request, without the request and reference ids.
         */
        fun requestConsentPage(
            paymentMethod: PayMethod,
            gatewayName: String?,
            locale: String,
            reason: String?,
            transactionId: String?
        )

        fun requestConsentPageWithDetails(
            paymentMethod: PayMethod,
            gatewayName: String?,
            locale: String,
            reason: String?,
            transactionId: String?,
            requestId: String?,
            referenceId: String?
        )
    }

    /**
     * This view declares its own onSubscriptionError, and its second argument is a gateway name,
     * not a message.
     */
    interface ConsentPageView : BaseView, SubscriptionListener {
        /**
         * This and onConsentPageRedirection2 take identical arguments; which one is called decides
         * how the redirect URL is opened.
         */
        fun onUpiRedirection(gatewayName: String, packageId: Int, redirectUrl: String)
        fun onConsentPageRedirection2(gatewayName: String, packageId: Int, redirectUrl: String)
        fun onSubscriptionError(payMethod: PayMethod, gatewayName: String?, extraSubsInfo: ExtraSubsInfo)
    }

    /**
     * Passed to TelcoPaymentNumPresenter.getConsentUrl, which reports the URL or an error through
     * it.
     */
    interface ConsentPageUrlListener {
        fun onConsentUrlReceived(url: String?)
        fun onConsentUrlError(message: String?)
    }

    interface UserSubsPresenter : BasePresenter<UserSubsView> {
        fun loadUserSubscriptions()
        fun unsubscribe()
    }

    interface UserSubsView : BaseView {
        /**
         * The regular package and the list of tvods arrive separately, and either may be null.
         */
        fun showUserSubscription(subscribedPackage: Subscription?, tvods: List<Subscription>?)
        fun showError(message: String?)
        fun showMessage8(message: String?)
        fun showEmptyState2()
    }

    interface PurchaseListPresenter : BasePresenter<PurchaseListView> {
        fun loadPurchases()
        /**
         * The position lets the view find the list row for the subscription; showUnsubscribeDialog
         * takes the same pair.
         */
        fun cancelPurchase(subscription: Subscription?, position: Int)
    }

    interface PurchaseListView : BaseView {
        fun showPurchaseCount(count: Int)

        fun showPurchases(purchases: List<Subscription>?)
        fun showError(message: String?)
        fun showMessage7(message: String?)
        fun hideLoading3()
        fun loadPurchases()
        fun showNoPurchase()
        fun showEmptyState3()
        fun showPurchases2(items: List<Subscription>)
        /**
         * Takes the same subscription and position pair that cancelPurchase expects.
         */
        fun showUnsubscribeDialog(subscription: Subscription?, position: Int)
        fun showRegularSubscriptions(items: List<Subscription>)
        fun showTvodSubscriptions(items: List<Subscription>)
    }

    interface PaymentHistoryPresenter : BasePresenter<PaymentHistoryView> {
        fun loadPaymentHistory()
    }

    interface PaymentHistoryView : BaseView {
        fun onPaymentHistory(items: List<PaymentItem>?)
        fun onPaymentHistoryError(msg: String?)
    }

    interface PackagesListPresenter : BasePresenter<PackageListView> {
        fun loadPackages(userId: String)
        /**
         * Every argument is non-null here, unlike selectPackage and loadCouponPackages, which
         * accept null ids.
         */
        fun applyCoupon(couponCode: String, userId: String, packageId: String)
        fun selectPackage(packageId: String?)
        fun loadCouponPackages(couponId: String?)
    }

    /**
     * Has one payment callback per gateway type. CCAvenue and Stripe receive an account type, and
     * the other single-gateway callbacks receive a subscription start date. Mobile balance
     * receives the whole gateway list.
     */
    interface PackageListView : BaseView, SubscriptionListener {
        fun showPackages(packages: List<PackageItem>?)
        fun showPackageMessage(message: String?)
        fun showCoupon(coupon: CouponRsp)
        fun showPackageError(message: String)
        fun showSubscription(data: Subscription)
        fun checkTvodEligibility()
        fun showRedeemSection()
        fun hideRedeemSection()
        fun updateLoginBannerVisibility()
        fun onPayWithCCAvenue(gateway: GatewayItem?, accountType: String?)
        fun onPayWithSslcom(gateway: GatewayItem?, subStartDate: String?)
        fun onPayWithNagad(gateway: GatewayItem?, subStartDate: String?)
        fun onPayWithBkash(gateway: GatewayItem?, subStartDate: String?)
        fun onPayWithStripe(gateway: GatewayItem?, accountType: String?)
        fun onPayWithPol(gateway: GatewayItem?, subStartDate: String?)
        fun onPayWithPol2(gateway: GatewayItem?, subStartDate: String?)
        fun onPayWithMobileBalance(gateways: List<GatewayItem>?, subStartDate: String?)
        fun payWithGooglePlay(gateway: GatewayItem?)
        fun onGetTvodPackage(packageItem: PackageItem?)
        fun handleLoginAction()
        /**
         * This and the two alert callbacks below carry both the selected package and the coupon
         * code.
         */
        fun onNeedLogin(packageItem: PackageItem?, coupon: String?)
        fun onShowNonGPNoAlert(packageItem: PackageItem?, coupon: String?)
        fun onShowSkittoAlert(packageItem: PackageItem?, coupon: String?)
        fun openSignInPage()
        fun onShowSubsSyncAlert()
        fun showInvalidCoupon()
    }

    interface PaymentPresenter : BasePresenter<PaymentView> {
        /**
         * payWithGateway, retryPayment, startPayment and processPayment take the useMusicApp flag,
         * while initiatePayment, confirmPayment and cancelPayment do not.
         */
        fun payWithGateway(packageDetails: PackageItem?, userId: String?, paymentMethod: GatewayItem?, useMusicApp: Boolean)
        fun initiatePayment(packageItem: PackageItem?, userId: String?, paymentMethod: GatewayItem?)
        fun confirmPayment(packageItem: PackageItem?, userId: String?, paymentMethod: GatewayItem?)
        fun cancelPayment(packageItem: PackageItem?, userId: String?, paymentMethod: GatewayItem?)
        fun retryPayment(packageItem: PackageItem?, userId: String?, paymentMethod: GatewayItem?, useMusicApp: Boolean)
        fun startPayment(packageItem: PackageItem?, userId: String?, paymentMethod: GatewayItem?, useMusicApp: Boolean)
        fun processPayment(packageItem: PackageItem?, userId: String?, paymentMethod: GatewayItem?, useMusicApp: Boolean)
        /**
         * Its result goes to the supplied callback as a list of gateways, not to the view.
         */
        fun subscribeWithCallback(packageItem: PackageItem?, callback: NRCallback<List<GatewayItem>>)
    }

    interface PaymentView : BaseView, SubscriptionListener {
        fun showPaymentUrl(url: String?)
        fun showPaymentError(message: String?)
        /**
         * Hands the Play Billing client and params to the view, since
         * BillingClient.launchBillingFlow needs an Activity; both arguments may be null.
         */
        fun launchBillingFlow(billingClient: BillingClient?, params: BillingFlowParams?)
        fun showPaymentResult(
            gatewayName: String,
            packageId: Int,
            transactionId: String?,
            url: String,
        )
        /**
         * The list element type is left open, so implementations must check what they receive.
         */
        fun showPaymentMethods(methods: List<*>?)
    }

    interface TelcoPaymentNumPresenter : BasePresenter<TelcoPaymentNumView> {
        /**
         * currentNumber is the host's list of payment gateways, from which the telco ones are
         * shown.
         */
        fun loadTelcoNumbers(packageDetails: PackageItem?, currentNumber: List<GatewayItem>?, userId: String?)
        fun formatNumber(number: String, telcoCode: String): String
        /**
         * The result of sending goes to the supplied OtpSendListener, which may be null.
         */
        fun sendOtp2(
            packageDetails: PackageItem?,
            paymentMethod: GatewayItem?,
            isTelcoSim: Boolean,
            userId: String?,
            telcoCode: String?,
            listener: OtpSendListener?
        )
        fun submitTelcoNumber(
            packageDetails: PackageItem?,
            userId: String?,
            paymentMethod: GatewayItem?,
            isTelcoSim: Boolean,
            telcoCode: String?
        )
        /**
         * The consent URL or an error is delivered to the listener, not to the view.
         */
        fun getConsentUrl(body: ConsentUrlRqb, listener: ConsentPageUrlListener?)
    }

    interface TelcoPaymentNumView : BaseView {
        fun showTelcoNumbers(numbers: List<TelcoGateway>?)
        /**
         * Hands the gateway, package, transaction and consent URL on, so the host can open the
         * consent page for them.
         */
        fun showTelcoError(
            gatewayName: String,
            packageId: Int,
            transactionId: String?,
            url: String,
        )
        fun submitPayment()
        fun onNoPaymentMethodAvailable()
        /**
         * There are three telco payment routes. Consent pay and OTP pay need a gateway and accept
         * a gift number, while direct pay needs only the package, number and operator.
         */
        fun startConsentPay(packageItem: PackageItem, giftMsisdn: String?, gateway: GatewayItem, msisdn: String, operatorName: String, isRecurring: Boolean)
        fun startDirectPay(packageItem: PackageItem, msisdn: String, operatorName: String, isRecurring: Boolean)
        fun startOtpPay(packageItem: PackageItem, gateway: GatewayItem, msisdn: String, giftMsisdn: String?, operatorName: String, isRecurring: Boolean)
    }

    interface TelcoPaymentOtpPresenter : BasePresenter<TelcoPaymentOtpView> {
        fun verifyOtp(
            packageItem: PackageItem?,
            gateway: GatewayItem?,
            userId: String?,
            otpCode: String?,
            telcoCode: String?,
            listener: SubscriptionListener?
        )

        fun requestOtp(
            phoneNumber: String?,
            listener: OtpSendListener?
        )

        /**
         * Accepts a null OTP, so an implementation must decide what null means.
         */
        fun isValidOtp(otp: String?):Boolean
    }

    interface TelcoPaymentOtpView : BaseView {
        fun disableSubmitButton()
        fun enableSubmitButton()
        fun showInvalidOtp(msg: String?)
        fun resendOtp(subscriptionId: String?)
        fun updateSubmitState()
        fun submitOtp()
    }

    /**
     * Passed into sendOtp2 and requestOtp as the per-request result callback.
     */
    interface OtpSendListener {
        fun onOtpSent(message: String?)
        fun onOtpSendError(message: String?)
    }
}
