package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.internal_log.drm.LogHelper
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsStatus
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.google.common.collect.ImmutableList

/**
 * The activity is used to build the client, launch the purchase sheet, show dialogs and finish the
 * screen. paymentView is nullable, so every UI call goes through ?. and is skipped when no view is
 * attached.
 */
class GooglePlayBillingController(activity: AppCompatActivity, paymentView: SubscriptionContract.PaymentView?) {
    private var activity: AppCompatActivity = activity
    private var paymentView: SubscriptionContract.PaymentView? = paymentView
    internal val logTag = "GPABController"
    /**
     * Each controller creates its own repo instance. It is used for the backend subscribe call and
     * for the post-purchase subscription check.
     */
    private val subsRepo: SubsRepo = SubsRepoImpl()
    /**
     * Play product id for the current attempt. It stays empty until initiateGooglePlayPayment
     * runs, and it also stays empty if the gateway has no price or serviceId. In that case the
     * product lookups search for an empty id and find nothing to launch.
     */
    private var serviceId = ""
    /**
     * retryCount is reset to 1 before each retry loop, so with maxRetries 3 the loop body runs for
     * counts 1, 2 and 3: at most three startConnection calls.
     */
    private val maxRetries = 3
    private var retryCount = 1
    internal var billingClient: BillingClient? = null
    /**
     * Only the retry listener sets this to true, and only on an OK setup result. The retry loop's
     * condition reads it.
     */
    private var billingConnected = false
    /**
     * lateinit: reading it before setPackageItem or initiateGooglePlayPayment throws
     * UninitializedPropertyAccessException. launchCheckout, handlePurchasedState and
     * getPackageItem read it; gatewayItem has the same rule for notifyPaymentPending.
     */
    private lateinit var packageItem: PackageItem
    private lateinit var gatewayItem: GatewayItem
    private var paymentReferenceId: String? = null

    /**
     * Tells handleBillingError which step failed. Only PURCHASED_UPDATE_STATE changes behaviour,
     * by closing the activity in the non-retry branches; the other values only appear in the log
     * line.
     */
    enum class GPABProgressState {
        SERVICE_CONNECTION_STATE,
        QUERY_PRODUCT,
        LAUNCH_BILLING_FLOW,
        PURCHASED_UPDATE_STATE
    }

    /**
     * Listener for the first connection made by initiateGooglePlayPayment. A successful setup here
     * is what starts the product query.
     */
    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Both an OK code and isReady are required before querying. Otherwise the code falls
            // to the cancel or error branches.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && billingClient?.isReady == true) {
                // Passes the BillingResult of a feature check for the fixed feature string, and
                // queryPurchases picks the query API from its code. A null client passes null,
                // which lands in queryPurchases' final else.
                queryPurchases(billingClient?.isFeatureSupported("fff"))
                logMessage(
                    logTag,
                    "onBillingSetupFinished called and GPAB Connection build success"
                )
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A cancelled setup closes the hosting screen rather than leaving the user on a
                // payment page that cannot proceed.
                finishActivity()
                logMessage(
                    logTag,
                    "onBillingSetupFinished called and User cancel google play billing flow. billingResult?.debugMessage = ${billingResult}?.debugMessage"
                )
            } else {
                // Connection failures go to the shared handler. Network and service-unavailable
                // codes trigger retryConnection there.
                handleBillingError(GPABProgressState.SERVICE_CONNECTION_STATE, billingResult)
            }
        }

        override fun onBillingServiceDisconnected() {
            logMessage(
                logTag,
                "onBillingServiceDisconnected() called and retryStrategy() called for retrying to connect service"
            )
            // The retry path uses its own listener, which only records whether it reconnected. A
            // reconnect from here does not re-run the product query.
            retryConnection()
        }
    }

    /**
     * Receives purchase updates from Play for this client, including the outcome of the sheet
     * opened by launchBillingFlow.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Each purchase is handled on its own. Purchases for other products only produce a
                // log line, and purchases for this product from another attempt are not sent to
                // the backend check.
                for (purchase in purchases) {
                    handlePurchasedState(purchase)
                }
                logMessage(
                    logTag,
                    " onPurchaseUpdated() called process purchases over loop using handleGooglePlayPurchase() method"
                )
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Cancelling the purchase sheet closes the activity.
                finishActivity()
                logMessage(
                    logTag,
                    " onPurchaseUpdated() called and user cancelled the flow. billingResult.debugMessage = ${billingResult.debugMessage} "
                )
            } else {
                // Using PURCHASED_UPDATE_STATE makes the billing-unavailable, developer-error,
                // generic-error and unknown branches also finish the activity.
                handleBillingError(GPABProgressState.PURCHASED_UPDATE_STATE, billingResult)
            }
        }

    init {
        // enablePendingPurchases lets Play return purchases in the PENDING state, which
        // handlePurchasedState reports through notifyPaymentPending.
        billingClient =
            BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
    }

    /**
     * initiateGooglePlayPayment overwrites this value with a new UUID, so a value set here only
     * lasts until the next initiation.
     */
    fun setPaymentReferenceId(paymentReferenceId: String?) {
        this.paymentReferenceId = paymentReferenceId
    }

    /**
     * Reports the attempt as PENDING with its reference id. It is used both for Play PENDING
     * purchases and when the backend check cannot confirm a subscription. gatewayItem must already
     * be set.
     */
    internal fun notifyPaymentPending(){
        val extraInfo = ExtraSubsInfo(status = SubsStatus.PENDING, requestId = paymentReferenceId)
        paymentView?.onPaymentStarted(
            PayMethod.GOOGLE_PLAY,
            gatewayItem.gateway,
            extraInfo
        )
    }
    fun setPackageItem(packageItem: PackageItem) {
        this.packageItem = packageItem
    }

    fun setGatewayItem(gatewayItem: GatewayItem) {
        this.gatewayItem = gatewayItem
    }

    fun setBillingConnected(connected: Boolean) {
        this.billingConnected = connected
    }

    /**
     * Entry point for a purchase. The reference id, items and serviceId are set before
     * startConnection because the asynchronous callback chain that follows reads all of them.
     */
    fun initiateGooglePlayPayment(packageItem: PackageItem, gateway: GatewayItem) {
        // A new UUID per call means a restarted payment is a new attempt, and a purchase carrying
        // an older id will not pass the match in handlePurchasedState.
        paymentReferenceId = SubsUtils.instance.generateUuid()

        setPackageItem(packageItem)
        setGatewayItem(gateway)

        // Example: a gateway whose price is null gives serviceId "", so no product will match
        // later.
        serviceId = gateway.price?.serviceId ?: ""

        // Returns at once; the flow continues in
        // billingClientStateListener.onBillingSetupFinished.
        startBillingConnection(billingClientStateListener)
        logMessage(
            logTag,
            "GooglePlayBillingController initiated  packageItem = $packageItem, gateway = $gateway,serviceId = $serviceId, and called startConnectionBillingClient() "
        )
    }

    fun startBillingConnection(billingClientStateListener: BillingClientStateListener) {
        billingClient?.startConnection(billingClientStateListener)
    }

    internal fun retryConnection() {
        retryBillingServiceConnection2()
    }

    /**
     * Despite its name, this queries product details, not existing purchases. The code of the
     * feature-check result chooses the newer ProductDetails API on OK and the SkuDetails API on
     * FEATURE_NOT_SUPPORTED.
     */
    internal fun queryPurchases(playServiceSupportResult: BillingResult?) {
        logMessage(
            logTag,
            "queryPurchase() called with: playServiceSupportRsult = $playServiceSupportResult"
        )
        if (playServiceSupportResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            // A single SUBS product whose id is serviceId is requested, so the response list holds
            // at most the matching product.
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder().setProductId(
                                serviceId
                            ).setProductType(BillingClient.ProductType.SUBS).build()
                        )
                    )
                    .build()

            billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                handleProductDetailsResponse(
                    billingResult,
                    productDetailsList
                )
            }
        } else if (playServiceSupportResult?.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            // Fallback for a Play Store that reports the feature as not supported: the same id is
            // requested through the older SkuDetails query.
            val skuList = ArrayList<String>()
            skuList.add(serviceId)

            val params = SkuDetailsParams
                .newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.ProductType.SUBS)
                .build()
            billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                handleSkuDetailsResponse(billingResult, skuDetailsList)
            }
        } else {
            // Any other result, including a null one, only shows a message. There is no retry, and
            // the activity stays open.
            paymentView?.showMessage("Google play productdetails  support checking failed")
            logMessage(logTag, "Google play service  support checking failed")
        }
    }


    /**
     * Turns the product query result into purchase-sheet parameters and hands them to
     * launchCheckout. A non-OK code goes to the error handler.
     */
    private fun handleProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // If no product matches serviceId, nothing is launched and the user sees no message;
            // only the log records a null result.
            val foundProductDetails = productDetailsList.find { it.productId == serviceId }
            logMessage(
                logTag,
                "queryProductDetailsAsync() called find productDetails = $foundProductDetails "
            )
            // The first subscription offer's token is attached only when offer details exist.
            // Otherwise the builder is used without a token.
            foundProductDetails?.let { productDetails ->
                val offerToken =
                    productDetails.subscriptionOfferDetails?.let { offerDetails -> offerDetails[0]?.offerToken }

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .let { builder ->
                            offerToken?.let { builder.setOfferToken(offerToken) } ?: builder
                        }
                        .build()
                )
                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .let { builder ->
                            BaseSingleton.getPreferencesHelper().getUserUuid()
                                ?.let { builder.setObfuscatedAccountId(it) } ?: builder
                        }
                        .let { builder ->
                            paymentReferenceId?.let { builder.setObfuscatedProfileId(it) } ?: builder
                        }
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                // The sheet is not opened here: launchCheckout first registers the attempt with
                // the backend, and the sheet opens from that call's success callback.
                launchCheckout(billingFlowParams)
            }
        } else {
            // QUERY_PRODUCT is not the purchase-update state, so these errors never close the
            // activity.
            handleBillingError(GPABProgressState.QUERY_PRODUCT, billingResult)
        }
    }

    /**
     * Same path as handleProductDetailsResponse for the older SkuDetails API. A null list gives a
     * null match, and nothing is launched.
     */
    private fun handleSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val foundSkuDetails = skuDetailsList?.find { it.sku == serviceId }

            logMessage(logTag, "querySkuDetailsAsync() called find skuDetails = $foundSkuDetails ")
            foundSkuDetails?.let { skuDetails ->
                val builder =
                    BillingFlowParams.newBuilder()
                        .let { builder ->
                            BaseSingleton.getPreferencesHelper().getUserUuid()
                                ?.let { builder.setObfuscatedAccountId(it) } ?: builder
                        }
                        .let { builder ->
                            paymentReferenceId?.let { builder.setObfuscatedProfileId(it) } ?: builder
                        }
                        .setSkuDetails(skuDetails)
                val billingFlowParams = builder.build()

                launchCheckout(billingFlowParams)
            }
        } else {
            handleBillingError(GPABProgressState.QUERY_PRODUCT, billingResult)
        }
    }

    /**
     * Builds the backend subscribe request and submits it with the checkout parameters that will
     * be used if the backend accepts.
     */
    private fun launchCheckout(checkoutParams: BillingFlowParams) {

        // The in-app pending flag is written before the checks below, so it is set even when the
        // method returns without submitting.
        BaseSingleton.getPreferencesHelper().setInAppPending(true)

        val subsAnalyticsInfo =
            SubsUtils.instance.getSubsAnalyticsInfo(packageItem)
        // No purchase exists yet, so the purchase token and gateway order id are passed as null.
        // handlePurchase fills them later on the stored copy.
        val gPlaySubscribeRqb = GPlaySubscribeRqb().buildRequest(
            packageItem,
            gatewayItem,
            paymentReferenceId,
            BaseSingleton.currentUserId,
            null,
            serviceId,
            null,
            subsAnalyticsInfo
        )

        // Submission needs both the attempt id and the user uuid, the same values given to Play as
        // profile and account ids. If either is missing, the method returns silently.
        if (paymentReferenceId == null) return
        if (BaseSingleton.getPreferencesHelper().getUserUuid() == null) return
        submitSubscription(gPlaySubscribeRqb, checkoutParams)

    }


    /**
     * The acknowledge result is only logged, whatever its response code.
     */
    private fun logAcknowledgeResult(purchase: Purchase?, billingResult: BillingResult) {
        logMessage(
            logTag,
            "handleGooglePlayPurchase: acknowledgePurchaseResponseListener: billingResult.debugMessage = ${billingResult.debugMessage}, purchase = $purchase"
        )
    }


    /**
     * Opens the Play purchase sheet. Only whether the sheet opened is known here; the purchase
     * outcome arrives later in purchasesUpdatedListener.
     */
    internal fun launchBillingFlow(checkoutParams: BillingFlowParams) {

        logMessage(logTag, "called launch billing flow")
        try {
            val responseCode = billingClient?.launchBillingFlow(activity, checkoutParams)
            if (responseCode?.responseCode == BillingClient.BillingResponseCode.OK) {

                logMessage(
                    logTag,
                    "laucnchInAppBillingPaymentFlow called and Launch billing flow success"
                )
            } else {
                // With a null client the result is null, which handleBillingError sends to its
                // generic "Something went wrong." branch.
                handleBillingError(GPABProgressState.LAUNCH_BILLING_FLOW, responseCode)
            }
        } catch (e: Exception) {
            // Exceptions thrown while launching are caught and logged, so no error reaches the
            // caller or the view.
            val exception = e.printStackTrace()
            logMessage(logTag, "called launch billing flow and exception occured. e = $exception")

        }
    }


    /**
     * Registers the attempt with the backend before any money is taken. The purchase sheet opens
     * only from this call's success callback.
     */
    private fun submitSubscription(
        gPlaySubscribeRequest: GPlaySubscribeRqb,
        gPlayCheckOutParam: BillingFlowParams
    ) {
        paymentView?.showProgressIndicator()
        // The request is stored in preferences before the network call. handlePurchase reads it
        // back from there, and the success branch clears it.
        BaseSingleton.getPreferencesHelper()
            .setGPlaySubscribeRequest(gPlaySubscribeRequest)

        subsRepo.subscribeGooglePlay(
            gPlaySubscribeRequest,
            object : NRCallback<Subscription?> {
                // The Play sheet never opens on failure. The backend's message is shown in a
                // dialog when one is present; otherwise a generic message is shown.
                override fun onFailure(throwable: Throwable, callInfo: CallInfo?) {
                    logMessage(
                        logTag,
                        "initiateGooglePlayCheckout: onFailure() called with: th = $throwable, callInfo = $callInfo"
                    )
                    paymentView?.hideProgressIndicator()
                    val message = callInfo?.msg
                    if (message != null) {
                        showErrorDialog(message)
                    } else {
                        paymentView?.showMessage("Something went wrong.Please try again")
                    }
                }

                override fun onSuccess(data: Subscription?, callInfo: CallInfo?) {
                    logMessage(
                        logTag,
                        "initiateGooglePlayCheckout: onSuccess() called with: " + "data = $data, callInfo = $callInfo"
                    )
                    // On success the progress indicator is hidden, the stored request is cleared
                    // and the sheet opens with the parameters built earlier.
                    paymentView?.hideProgressIndicator()
                    BaseSingleton.getPreferencesHelper().setGPlaySubscribeRequest(null)
                    launchBillingFlow(gPlayCheckOutParam)
                }
            })
    }


    /**
     * Shows a single-button, cancelable dialog with the given message and an OK label from
     * resources.
     */
    fun showErrorDialog(message: String?) {
        val b = BDialog.Builder(
            activity.supportFragmentManager
        ).setLayoutRes(R.layout.custom_dialog_subscription_pc)
            .setMessageText(message)
            .setPositiveText(activity?.getString(R.string.ok))
            .setNegativeText(null)
            .setCancelable(true)
            .setListener(GooglePlayBillingControllerShowWaitingDialogClosure())
            .build()

        b.showDialog()
    }

    /**
     * Classifies one purchase from purchasesUpdatedListener. Only purchases whose product list
     * contains serviceId are acted on; a null purchase is ignored.
     */
    private fun handlePurchasedState(purchase: Purchase?) {

        if (purchase == null) {
            return
        }

        val purchaseToken = purchase.purchaseToken
        val orderId = purchase.orderId
        val purchaseSkuList = purchase.products
        val receipt = purchase.originalJson

        val debugParams =
            "purchaseToken: $purchaseToken skus: $purchaseSkuList serviceId: $serviceId" + "originalJson:$receipt" + "purchase.purchaseState = ${purchase.purchaseState}"

        // A PURCHASED state alone is not enough: the purchase must also belong to this attempt, as
        // checked next.
        if (purchaseSkuList.contains(serviceId) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            var exactlyOne = false
            paymentReferenceId?.let {
                val payParam = purchase.accountIdentifiers
                exactlyOne = it == payParam?.obfuscatedProfileId
            }
            if (exactlyOne) {
                // Success is reported only after the backend confirms the subscription, not on the
                // Play state alone.
                checkSubscriptionAfterPurchase()
            }
            logMessage(
                logTag,
                "handleGooglePlayPurchase(): purchase state purchased -> debugParams : $debugParams"
            )
            val subsAnalyticsInfo =
                SubsUtils.instance.getSubsAnalyticsInfo(packageItem)
            GPlaySubscribeRqb().buildRequest(
                packageItem,
                gatewayItem,
                paymentReferenceId,
                BaseSingleton.currentUserId,
                purchaseToken,
                serviceId,
                orderId,
                subsAnalyticsInfo
            )

        } else if (purchaseSkuList.contains(serviceId) && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            logMessage(
                logTag,
                "handleGooglePlayPurchase(): purchase state pending -> debugParams : $debugParams"
            )
            // Play accepted the purchase but payment is not complete, so the view is told the
            // attempt is pending.
            notifyPaymentPending()
        } else {
            logMessage(
                logTag,
                "handleGooglePlayPurchase(): purchase state unspecified -> debugParams : $debugParams"
            )
        }
    }

    /**
     * Copies the order id and purchase token of a purchased item onto the backend request stored
     * by submitSubscription. It returns early when the purchase is null or no request is stored.
     */
    internal fun handlePurchase(purchase: Purchase?) {

        if (purchase == null) {
            return
        }

        val purchaseToken = purchase.purchaseToken
        val orderId = purchase.orderId
        val purchaseSkuList = purchase.products
        val receipt = purchase.originalJson

        val gPlaySubscribeRequest =
            BaseSingleton.getPreferencesHelper().getGPlaySubscribeRequest() ?: return

        val debugParams =
            "purchaseToken: $purchaseToken skus: $purchaseSkuList serviceId: $serviceId" + "originalJson:$receipt" + "purchase.purchaseState = ${purchase.purchaseState}"

        // This branch does not check the product list, unlike the pending branch below, so any
        // PURCHASED purchase updates the stored request.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            gPlaySubscribeRequest.gatewayOrderId = orderId
            gPlaySubscribeRequest.purchaseToken = purchaseToken
        } else if (purchaseSkuList.contains(serviceId) && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            logMessage(
                logTag,
                "handleGooglePlayPurchase(): purchase state pending -> debugParams : $debugParams"
            )
            paymentView?.showMessage(" Please wait for a while, your transaction in processing ...")
        } else {
            logMessage(
                logTag,
                "handleGooglePlayPurchase(): purchase state unspecified -> debugParams : $debugParams"
            )
        }
    }

    /**
     * Acknowledges only a non-null purchase that Play reports as unacknowledged; other purchases
     * are skipped. The outcome is only logged.
     */
    internal fun acknowledgePurchase(purchase: Purchase?) {

        val acknowledgePurchaseResponseListener =
            AcknowledgePurchaseResponseListener { billingResult ->
                logAcknowledgeResult(purchase, billingResult)
            }

        if (purchase != null && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            billingClient?.acknowledgePurchase(
                acknowledgePurchaseParams,
                acknowledgePurchaseResponseListener
            )
        }
    }

    /**
     * Retries the connection with a listener that only records success. It never queries products
     * or resumes the purchase by itself.
     */
    private fun retryBillingServiceConnection2() {
        // Resets the counter and the connected flag so that each retry run gets its full three
        // attempts.
        retryCount = 1
        setBillingConnected(false)
        // Runs startConnection again while the count is within maxRetries and billingConnected is
        // false when the condition is checked.
        do {
            try {
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Only an OK setup marks the client as connected. Other codes are logged,
                        // and the loop may try again.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            setBillingConnected(true)
                            logMessage(
                                logTag,
                                " tries = ${getRetryCount()} -- retryBillingServiceConnection() -> Billing connection retry succeeded."
                            )
                        } else {
                            logMessage(
                                logTag,
                                "tries = ${getRetryCount()} -- retryBillingServiceConnection() -> Billing connection retry failed: billingResult.debugMessage = ${billingResult.debugMessage}"
                            )
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        logMessage(
                            logTag,
                            "tries = ${getRetryCount()} -- retryBillingServiceConnection() -> onBillingServiceDisconnected() called"
                        )
                    }

                })
            } catch (e: Exception) {
                // A thrown exception is logged only when it has a message. The loop then counts
                // the attempt and continues.
                e.message?.let {
                    logMessage(
                        logTag,
                        "tries = $retryCount -- retryBillingServiceConnection() ->" + e.message
                    )
                }

            }
            retryCount++
        } while (retryCount <= maxRetries && !billingConnected)
    }

    /**
     * Closes the hosting screen; it is used on user cancellation and on purchase-update errors.
     */
    internal fun finishActivity() {
        activity?.finish()
    }

    /**
     * The remote log tag is "GPAB" followed by the user uuid. A null uuid is written as "null" by
     * string interpolation.
     */
    private fun logToRemote(message: String) {
        LogHelper.getInstance()
            .logToRemote(
                "GPAB${BaseSingleton.getPreferencesHelper()?.getUserUuid()}",
                message
            )
    }

    /**
     * Only non-null messages are sent, each prefixed with the current paymentReferenceId so that
     * log lines from one attempt can be grouped.
     */
    fun logMessage(tag: String?, message: String?) {
        if (message != null) {
            logToRemote("paymentReferenceId = $paymentReferenceId $message")
        }
    }

    // handle different billing responses
    internal fun handleBillingError(
        state: GPABProgressState?,
        responseResult: BillingResult?
    ) {
        // A null result gives a null code, which matches no listed code and takes the else branch.
        val responseCode = responseResult?.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.NETWORK_ERROR,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                // Connectivity problems start a new connection retry before the message is shown.
                // The activity is never closed in this branch.
                retryConnection()
                paymentView?.showMessage("The network or service connection problem between the device and Play systems. ${responseResult?.debugMessage}")
            }

            // Billing unavailable and developer errors show the Play debug message. The screen
            // closes only if the failure came from a purchase update.
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                paymentView?.showMessage("Something went wrong.${responseResult?.debugMessage}")
                if (state == GPABProgressState.PURCHASED_UPDATE_STATE) {
                    activity?.finish()
                }
            }

            BillingClient.BillingResponseCode.ERROR -> {
                paymentView?.showMessage("Internal Google Play problems. Please try agin later")
                if (state == GPABProgressState.PURCHASED_UPDATE_STATE) {
                    activity?.finish()
                }
            }

            else -> {
                paymentView?.showMessage("Something went wrong.")
                if (state == GPABProgressState.PURCHASED_UPDATE_STATE) {
                    activity?.finish()
                }
            }
        }

        logMessage(
            logTag,
            "${state?.name} : handleGoogleBillingResponseCode called() responseCode = ${responseResult?.responseCode}, debugMessage:  ${responseResult?.debugMessage}"
        )

    }


    /**
     * Asks the backend whether the user is now subscribed. Only a confirmed subscription is
     * reported as success; a not-subscribed answer or a backend error is reported as pending, not
     * as failure.
     */
    fun checkSubscriptionAfterPurchase() {
        val extraInfo = ExtraSubsInfo(status = SubsStatus.SUCCESS, requestId = paymentReferenceId)
        subsRepo?.checkSubscription(object : SubsRepo.SubsCheckListener {
            override fun onSubscribed(
                subscription: Subscription,
                packageList: List<Subscription?>?,
                isInBundle: Boolean
            ) {
                // Reports success with the Google Play pay method, a fixed gateway name and the
                // SUCCESS info carrying the attempt id.
                paymentView?.onSubscriptionSuccess(
                    PayMethod.GOOGLE_PLAY,
                    "GOOGLE_PLAY",
                    null,
                    extraInfo
                )
            }


            override fun onNotSubscribed(
                statusMessage: String?,
                packageList: List<Subscription?>?,
                isInBundle: Boolean
            ) {
                notifyPaymentPending()
            }

            override fun onError(statusMessage: String?, callInfo: CallInfo?) {
                notifyPaymentPending()
            }
        })
    }

    /**
     * Throws UninitializedPropertyAccessException if no package item has been set yet;
     * getGatewayItem has the same rule.
     */
    fun getPackageItem(): PackageItem {
        return packageItem
    }

    fun getGatewayItem(): GatewayItem {
        return gatewayItem
    }

    fun getSubsRepo(): SubsRepo {
        return subsRepo
    }

    fun getPaymentView(): SubscriptionContract.PaymentView? {
        return paymentView
    }

    /**
     * The retry listener's log lines read this when its callback runs, so they show the current
     * count, not necessarily the attempt that started that connection.
     */
    fun getRetryCount(): Int {
        return retryCount
    }
}
