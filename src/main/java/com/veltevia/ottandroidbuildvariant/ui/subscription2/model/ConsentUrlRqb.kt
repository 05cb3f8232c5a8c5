/*
 * Request body for starting a consent-based subscription payment. A caller makes an empty instance
 * and calls buildRequest. That method copies the package id and the gateway's name, currency and
 * price into a fresh object, together with the caller's transaction, phone number, coupon and
 * analytics data. Payment flow, activation channel and both callback URLs are never set by a
 * constructor, so every request carries their fixed defaults. Gson serializes the private fields
 * directly.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * Only transactionId and gatewayName can be read from outside, and none of the fields can be
 * changed there after construction.
 */
class ConsentUrlRqb {
    @SerializedName("packageId")
    private var packageId: String? = null
    @SerializedName("transactionId")
    var transactionId: String? = null
        private set
    @SerializedName("chargingMsisdn")
    private var chargingMsisdn: String? = null
    @SerializedName("giftMsisdn")
    private var giftMsisdn: String? = null
    @SerializedName("gatewayName")
    var gatewayName: String? = null
        private set
    @SerializedName("currency")
    private var currency: String? = null
    @SerializedName("chargeAmount")
    private var chargeAmount: Double = 0.toDouble()
    @SerializedName("recurringEnabled")
    private var isRecurringEnabled: Boolean = false
    @SerializedName("subscriptionFrom")
    private var subscriptionFrom: String? = null

    @SerializedName("couponCode")
    private var couponCode: String? = null

    /**
     * The two lines below set fixed values that no constructor or method changes.
     */
    @SerializedName("paymentFlow")
    private var paymentFlow: String? = "CONSENT"
    @SerializedName("activationChannel")
    private var activationChannel: String? = "ANDROID-MOBILE"
    /**
     * Both callback URLs are fixed defaults that are sent with every request.
     */
    @SerializedName("successCallbackUrl")
    private var successCallbackUrl: String? = "https://ott.example/app/status/success"
    @SerializedName("failedCallbackUrl")
    private var failedCallbackUrl: String? = "https://ott.example/app/status/failed"


    @SerializedName("analyticsInfo")
    private var analyticsInfo: SubsAnalyticsInfo? = null


    /**
     * No-arg form used to get an instance on which buildRequest can be called.
     */
    constructor()

    /**
     * Assigns each argument to its field. paymentFlow, activationChannel and the callback URLs
     * keep their defaults.
     */
    constructor(
        packageId: String?,
        transactionId: String?,
        chargingMsisdn: String?,
        giftMsisdn: String?,
        gatewayName: String?,
        currency: String?,
        chargeAmount: Double,
        recurringEnabled: Boolean,
        subscriptionFrom: String?,
        couponCode: String?,
        analyticsInfo: SubsAnalyticsInfo?
    ) {
        this.packageId = packageId
        this.transactionId = transactionId
        this.chargingMsisdn = chargingMsisdn
        this.giftMsisdn = giftMsisdn
        this.gatewayName = gatewayName
        this.currency = currency
        this.chargeAmount = chargeAmount
        this.isRecurringEnabled = recurringEnabled
        this.subscriptionFrom = subscriptionFrom
        this.couponCode = couponCode
        this.analyticsInfo = analyticsInfo
    }

    /**
     * Returns a new object and leaves this one unchanged. Currency comes from gatewayItem.price
     * and the amount from gatewayItem.priceOf(), so both follow the chosen gateway.
     */
    fun buildRequest(
        packageItem: PackageItem,
        gatewayItem: GatewayItem,
        transactionId: String?,
        isRecurringEnabled: Boolean,
        chargingMsisdn: String?,
        giftMsisdn: String?,
        subscriptionFrom: String?,
        couponCode: String?,
        analyticsInfo: SubsAnalyticsInfo?
    ): ConsentUrlRqb {

        return ConsentUrlRqb(
            packageId = packageItem.id,
            transactionId = transactionId,
            chargingMsisdn = chargingMsisdn,
            giftMsisdn = giftMsisdn,
            gatewayName = gatewayItem.gateway,
            currency = gatewayItem.price.currency,
            chargeAmount = gatewayItem.priceOf(),
            recurringEnabled = isRecurringEnabled,
            subscriptionFrom = subscriptionFrom,
            couponCode = couponCode,
            analyticsInfo = analyticsInfo
        )
    }

    /**
     * Lists most fields but leaves out giftMsisdn and analyticsInfo.
     */
    override fun toString(): String {
        return "ConsentUrlRqb(packageId=$packageId, transactionId=$transactionId, chargingMsisdn=$chargingMsisdn, gatewayName=$gatewayName, currency=$currency, chargeAmount=$chargeAmount, isRecurringEnabled=$isRecurringEnabled, subscriptionFrom=$subscriptionFrom, couponCode=$couponCode, paymentFlow=$paymentFlow, activationChannel=$activationChannel, successCallbackUrl=$successCallbackUrl, failedCallbackUrl=$failedCallbackUrl)"
    }


}
