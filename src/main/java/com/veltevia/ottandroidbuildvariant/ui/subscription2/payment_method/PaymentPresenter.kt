/*
 * Drives subscription payment through a consent page. Each gateway entry point forwards to
 * payWithConsent, which builds a ConsentUrlRqb and passes it to getConsentUrl. getConsentUrl maps
 * the repo callback onto a ConsentPageUrlListener, which hides the progress indicator and then
 * shows an error or the payment result. subscribeWithCallback checks the package pricing before
 * asking the repo to initiate payment, passing the caller's callback straight through.
 * acknowledgePurchase and logMessage serve the Google Play closures, and acknowledgePurchase needs
 * billingClient to be assigned beforehand.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.internal_log.drm.LogHelper
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.resolvePricing
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils

/**
 * view is nullable and every use goes through a safe call, so with a null view requests still run
 * but nothing is displayed.
 */
class PaymentPresenter(
    val view: SubscriptionContract.PaymentView?,
    val repo: SubsRepo,
    preferencesHelper: PreferencesHelper?
) : BasePresenterImpl<SubscriptionContract.PaymentView>(preferencesHelper),
    SubscriptionContract.PaymentPresenter {

    /**
     * Stays null until assigned from outside; while it is null, acknowledgePurchase sends no
     * acknowledgement.
     */
    var billingClient: BillingClient? = null

    fun payWithConsent(
        packageItem: PackageItem?,
        planId: String?,
        gateway: GatewayItem?,
        isAutoRenew: Boolean
    ) {
        Log.d(
            TAG,
            "payWithConsent() called with: packageItem = $packageItem, gateway = $gateway, isAutoRenew = $isAutoRenew"
        )
        // A missing package or gateway returns silently, before showProgressIndicator, so the view gets no
        // loading state and no error.
        if (packageItem == null) return
        if (gateway == null) return
        view?.showProgressIndicator()

        //Getting the consent url
        val subsInfo = SubsUtils.getSubsAnalyticsInfo(packageItem)
        // A new transactionId is generated on each call and the package label is sent as the
        // coupon code. planId travels as giftMsisdn and isAutoRenew as isRecurringEnabled.
        val consentRqb = ConsentUrlRqb().buildRequest(
            packageItem = packageItem,
            gatewayItem = gateway,
            transactionId = SubsUtils.generateUuid(),
            isRecurringEnabled = isAutoRenew,
            chargingMsisdn = SubsUtils.getUserMsisdn(),
            subscriptionFrom = BaseSingleton.getCurrentUserId(),
            couponCode = packageItem.label,
            analyticsInfo = subsInfo,
            giftMsisdn = planId
        )

        // Go by payload, not name: onConsentUrlReceived carries failure text and leads to
        // showPaymentError, while onConsentUrlError carries the consent URL and leads to
        // showPaymentResult.
        getConsentUrl(consentRqb, object : SubscriptionContract.ConsentPageUrlListener {
            override fun onConsentUrlReceived(consentPageUrl: String?) {
                Log.d(
                    TAG,
                    "onGetConsentUrlFailure() called with: msg = $consentPageUrl"
                )
                // hideProgressIndicator is called on both outcomes before the result is shown.
                view?.hideProgressIndicator()
                view?.showPaymentError(consentPageUrl)
            }

            override fun onConsentUrlError(url: String?) {
                Log.d(TAG, "onGetConsentUrl() called with: url = $url")
                view?.hideProgressIndicator()
                // The result is shown with the request's gateway name, 0, the generated
                // transaction id and the URL. gatewayName and url are both asserted non-null, so a
                // null in either throws NullPointerException inside this callback.
                view?.showPaymentResult(
                    consentRqb.gatewayName!!,
                    0,
                    consentRqb.transactionId,
                    url!!
                )
            }
        })
    }

    /**
     * Turns the repo's three outcomes into listener calls. A transport failure and a null response
     * body both go to onConsentUrlReceived with a message, and only a non-null ConsentUrlRsp
     * reaches onConsentUrlError with its consentUrl. With a null listener the request still runs
     * and its result is dropped.
     */
    fun getConsentUrl(
        body: ConsentUrlRqb,
        listener: SubscriptionContract.ConsentPageUrlListener?
    ) {
        Log.d(TAG, "getConsentUrl() called with: body = $body, listener = $listener")
        repo.getConsentUrl(body, object : NRCallback<ConsentUrlRsp> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                Log.d(
                    TAG,
                    "onFailure() called with: th = $th, callInfo = $callInfo"
                )
                // th.message may be null, so the view can receive a null error text.
                listener?.onConsentUrlReceived(th.message)
            }

            override fun onSuccess(data: ConsentUrlRsp?, callInfo: CallInfo?) {
                Log.d(
                    TAG,
                    "onSuccess() called with: data = $data, callInfo = $callInfo"
                )
                if (data == null) {
                    // A success without a body is treated as a failure, using the message carried
                    // in callInfo, if any.
                    listener?.onConsentUrlReceived(callInfo?.msg)
                } else {
                    listener?.onConsentUrlError(data.consentUrl)

                }
            }
        })
    }

    /**
     * initiatePayment, confirmPayment and cancelPayment start the same consent flow with
     * auto-renew off. processPayment, startPayment, retryPayment and payWithGateway forward the
     * caller's isAutoRenew; apart from that and their log lines, they all behave the same.
     */
    override fun initiatePayment(packageItem: PackageItem?, planId: String?, gateway: GatewayItem?) {
        Log.d(TAG, "payWithNagad() called with: packageItem = $packageItem")
        payWithConsent(packageItem,planId, gateway,false)
    }

    override fun processPayment(packageItem: PackageItem?, planId: String?, gateway: GatewayItem?, isAutoRenew: Boolean) {
        Log.d(
            TAG,
            "payWithBkash() called with: packageItem = $packageItem, gateway = $gateway, isAutoRenew = $isAutoRenew"
        )
        payWithConsent(packageItem,planId, gateway, isAutoRenew)
    }

    override fun confirmPayment(packageItem: PackageItem?, planId: String?, gateway: GatewayItem?) {
        Log.d(
            TAG, "payWithPol() called with: packageItem = $packageItem, gateway = $gateway"
        )
        payWithConsent(packageItem,planId, gateway,false)
    }

    override fun cancelPayment(packageItem: PackageItem?, planId: String?, gateway: GatewayItem?) {
        payWithConsent(packageItem,planId, gateway,false)
    }

    override fun startPayment(packageItem: PackageItem?, planId: String?, gateway: GatewayItem?, isAutoRenew: Boolean) {
        Log.d(
            TAG,
            "payWithCCAvenue() called with: packageItem = $packageItem, gateway = $gateway, isAutoRenew = $isAutoRenew"
        )
        payWithConsent(packageItem,planId, gateway,isAutoRenew)
    }

    override fun retryPayment(packageItem: PackageItem?, planId: String?, gateway: GatewayItem?, isAutoRenew: Boolean) {
        Log.d(
            TAG,
            "payWithStripe() called with: packageItem = $packageItem, isAutoRenew = $isAutoRenew"
        )
        payWithConsent(packageItem,planId, gateway,isAutoRenew)
    }

    /**
     * Each guard returns without calling nrCallback. A null package, unresolvable pricing, or a
     * missing price or currency therefore produces neither success nor failure; otherwise the
     * callback is handed to the repo unchanged.
     */
    override fun subscribeWithCallback(
        packageItem: PackageItem?,
        nrCallback: NRCallback<List<GatewayItem>>
    ) {
        if (packageItem == null) return
        val pricing = packageItem.resolvePricing() ?: return
        if (pricing.price == null) return
        if (pricing.currency == null) return
        repo.initiatePayment(
            packageItem.id,
            pricing.price!!,
            pricing.currency!!,
            BaseSingleton.getCurrentUserId(),
            packageItem.packageType,
            packageItem.label,
            nrCallback
        )
    }

    override fun payWithGateway(item: PackageItem?, planId: String?, gateway: GatewayItem?, isAutoRenew: Boolean) {
        Log.d(
            TAG,
            "payWithSslcom() called with: packageItem = $item, gateway = $gateway, isAutoRenew = $isAutoRenew"
        )
        payWithConsent(item, planId,gateway, isAutoRenew)
    }

    /**
     * Called by the Google Play subscribe closure after the server accepted the subscription. The
     * response listener only records "debugMessage : responseCode" to the device log and through
     * logMessage; a failed acknowledgement is neither retried nor shown to the view.
     */
    internal fun acknowledgePurchase(purchase: Purchase?) {
        val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
            Log.d(
                TAG,
                "handleGooglePlayPurchase: acknowledgePurchaseResponseListener: $it"
            )
            val result = it.debugMessage + " : " + it.responseCode
            Log.d(
                TAG,
                "handleGooglePlayPurchase: acknowledgePurchaseResponseListener: $result"
            )
            logMessage("handleGooglePlayPurchase: acknowledgePurchaseResponseListener: $result")
        }
        // Only purchases that are not acknowledged yet need an acknowledgement
        if (purchase != null && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
        }
    }

    /**
     * The remote log tag is GPAB followed by the stored user id; if getPreferencesHelper() returns
     * null, string concatenation makes the tag GPABnull.
     */
    internal fun logMessage(msg: String?) {
        LogHelper.getInstance().logToRemote("GPAB" + BaseSingleton.getPreferencesHelper()?.userId, msg)
        Log.d(TAG, "dbgToast() called with: msg = $msg")
    }

    companion object {
        /**
         * Internal so the Google Play closures in this package log under the same tag.
         */
        internal const val TAG = "PaymentPresenter"
    }
}
