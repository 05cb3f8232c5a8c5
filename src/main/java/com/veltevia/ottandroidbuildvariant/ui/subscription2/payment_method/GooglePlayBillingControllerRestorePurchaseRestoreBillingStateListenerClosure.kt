/*
 * Receives the billing client's connection result while restoring purchases and, once connected,
 * queries the user's subscription purchases. Each purchase whose stored account id equals the
 * saved user UUID has its profile id stored as the payment reference and is processed through the
 * controller, and the in-app-pending flag is then cleared. The controller field must be set before
 * the client calls back, since every path reads it. A user cancel closes the activity, other
 * errors are only logged, and a lost connection asks the controller to retry.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton

internal class GooglePlayBillingControllerRestorePurchaseRestoreBillingStateListenerClosure : BillingClientStateListener {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var controller: GooglePlayBillingController
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Both an OK code and a ready client are required. An OK result with a null or unready
        // client falls through to the final error branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && GooglePlayBillingController.getBillingClient(controller)?.isReady == true
        ) {
            // "subs" limits the query to subscriptions. The result arrives asynchronously, so the
            // success log below can run before any purchase is handled.
            GooglePlayBillingController.getBillingClient(controller)?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build())
                { billingResult, purchases ->
                    purchases.forEach {
                        // A purchase with no account identifiers compares null with the user UUID,
                        // so it is skipped unless that UUID is also null.
                        if (it.accountIdentifiers?.obfuscatedAccountId == BaseSingleton.getPreferencesHelper().userUuid) {
                            // The reference is stored before processPurchaseFor runs for this
                            // purchase. With several matching purchases, each one overwrites the
                            // previous value.
                            controller.setPaymentReferenceId(it.accountIdentifiers?.obfuscatedProfileId)
                            GooglePlayBillingController.processPurchaseFor(controller, it)
                            BaseSingleton.getPreferencesHelper().setInAppPending(false)
                            controller.logMessage(
                                GooglePlayBillingController.getLogTag(controller),
                                "queryPurchasesAsync called purchase.obfuscatedAccountId: " + it.accountIdentifiers?.obfuscatedAccountId
                            )
                            controller.logMessage(
                                GooglePlayBillingController.getLogTag(controller),
                                "queryPurchasesAsync called purchase.obfuscatedProfileId: " + it.accountIdentifiers?.obfuscatedProfileId
                            )

                        }
                        // This log runs for every returned purchase, whether it matched or not.
                        controller.logMessage(
                            GooglePlayBillingController.getLogTag(controller),
                            "queryPurchasesAsync called purchase.accountIdentifiers: " + it.accountIdentifiers
                        )
                    }
                }
            controller.logMessage(
                GooglePlayBillingController.getLogTag(controller),
                "restore onBillingSetupFinished called and GPAB Connection build success"
            )
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

            GooglePlayBillingController.finishActivityFor(controller)
            controller.logMessage(
                GooglePlayBillingController.getLogTag(controller),
                "restore onBillingSetupFinished called and User cancel google play billing flow. billingResult?.debugMessage = ${billingResult.debugMessage}"
            )
            // Handle any other error codes.
        } else {
            controller.logMessage(
                GooglePlayBillingController.getLogTag(controller),
                "restore onBillingSetupFinished called and goes to error state. billingResult.debugMessage: ${billingResult.debugMessage}"
            )
        }
    }

    override fun onBillingServiceDisconnected() {
        controller.logMessage(
            GooglePlayBillingController.getLogTag(controller),
            "onBillingServiceDisconnected() called and retryStrategy() called for retrying to connect service"
        )
        // Every disconnect triggers a retry through the controller, which decides how retries
        // proceed.
        GooglePlayBillingController.retryConnectionFor(controller)

    }
}
