/*
 * Handles the backend's answer to a Google Play subscription request for one purchase, and both
 * controller and purchase must be assigned before the answer arrives. On failure it hides progress
 * and reports a GOOGLE_PLAY payment error carrying the throwable's message. On success it clears
 * the saved subscribe request and the pending flag, rechecks the subscription, acknowledges the
 * purchase and reports success to the payment view.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method

import com.android.billingclient.api.Purchase
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription

internal class GooglePlayBillingControllerSubscribeWithGooglePlayClosure : NRCallback<Subscription> {

    lateinit var controller: GooglePlayBillingController

    lateinit var purchase: Purchase

    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
        controller.logMessage(
            GooglePlayBillingController.getLogTag(controller),
            "subscribeWithGooglePlay: onFailure() called with: th = $th, callInfo = $callInfo, , purchase = $purchase"
        )
        controller.getPaymentView()?.hideProgressIndicator()
        // The throwable's message fills both msg and data, and a null message leaves both null.
        controller.getPaymentView()?.onPaymentError(
            PayMethod.GOOGLE_PLAY,
            "GOOGLE_PLAY",
            ExtraSubsInfo(
                msg = th.message,
                data = th.message
            )
        )
    }

    override fun onSuccess(data: Subscription?, callInfo: CallInfo?) {
        controller.logMessage(
            GooglePlayBillingController.getLogTag(controller),
            "subscribeWithGooglePlay: onSuccess() called with: data = $data, callInfo = $callInfo, , purchase = $purchase"
        )
        controller.getPaymentView()?.hideProgressIndicator()
        BaseSingleton.getPreferencesHelper().gPlaySubscribeRequest = null
        controller.subsRepo.checkSubscription(null)
        BaseSingleton.getPreferencesHelper().setInAppPending(false)
        // The purchase is acknowledged only after the backend accepts the subscription, and the
        // failure path leaves it unacknowledged.
        GooglePlayBillingController.acknowledgePurchaseFor(controller, purchase)
        // data may be null and is passed on unchanged.
        controller.getPaymentView()?.onSubscriptionSuccess(PayMethod.GOOGLE_PLAY, "GOOGLE_PLAY", data, null)
    }
}
