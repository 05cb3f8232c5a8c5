/*
 * Builds the Gson-serialized request body for a purchase through a gateway, carrying packageId,
 * purchaseToken, the gateway order and subscription ids, the price and analytics info. The
 * no-argument constructor keeps the field defaults. The full constructor sets every field except
 * paymentFlow and activationChannel, so those stay at VERIFICATION and ANDROID-MOBILE.
 * buildRequest reads a PackageItem and a GatewayItem and returns a new instance, leaving its
 * receiver untouched.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class GPlaySubscribeRqb() {

    @SerializedName("packageId")
    private var packageId: String? = null

    @SerializedName("transactionId")
    private var transactionId: String? = null

    @SerializedName("chargingMsisdn")
    private var chargingMsisdn: String? = null

    /**
     * This is only a default: the full constructor overwrites it with its gatewayName argument, so
     * buildRequest sends gatewayItem.gateway instead.
     */
    @SerializedName("gatewayName")
    private var gatewayName: String? = "GOOGLE_PLAY"

    @SerializedName("currency")
    private var currency: String? = null

    @SerializedName("chargeAmount")
    private var chargeAmount: Double = 0.0

    @SerializedName("recurringEnabled")
    private var isRecurringEnabled: Boolean = false

    @SerializedName("subscriptionFrom")
    private var subscriptionFrom: String? = null

    @SerializedName("couponCode")
    private var couponCode: String? = null

    @SerializedName("paymentFlow")
    private var paymentFlow: String? = "VERIFICATION"

    @SerializedName("activationChannel")
    private var activationChannel: String? = "ANDROID-MOBILE"

    /**
     * purchaseToken and gatewayOrderId are the only public fields, so callers can read or replace
     * them after building; the other fields are reached only through Gson and toString.
     */
    @SerializedName("purchaseToken")
    var purchaseToken: String? = null

    @SerializedName("gatewaySubscriptionId")
    private var gatewaySubscriptionId: String? = null

    @SerializedName("gatewayOrderId")
    var gatewayOrderId: String? = null

    @SerializedName("analyticsInfo")
    private var analyticsInfo: SubsAnalyticsInfo? = null

    constructor(
        packageId: String?,
        transactionId: String?,
        chargingMsisdn: String?,
        gatewayName: String?,
        currency: String?,
        chargeAmount: Double,
        isRecurringEnabled: Boolean,
        subscriptionFrom: String?,
        couponCode: String?,
        purchaseToken: String?,
        gatewaySubscriptionId: String?,
        gatewayOrderId: String?,
        analyticsInfo: SubsAnalyticsInfo?
    ) : this() {
        this.packageId = packageId
        this.transactionId = transactionId

        this.chargingMsisdn = chargingMsisdn
        this.gatewayName = gatewayName

        this.currency = currency
        this.chargeAmount = chargeAmount

        this.isRecurringEnabled = isRecurringEnabled
        this.subscriptionFrom = subscriptionFrom
        this.couponCode = couponCode

        this.purchaseToken = purchaseToken
        this.gatewaySubscriptionId = gatewaySubscriptionId
        this.gatewayOrderId = gatewayOrderId

        this.analyticsInfo = analyticsInfo
    }


    /**
     * Ignores this instance's own state and creates a fresh request. chargingMsisdn and couponCode
     * are null, recurring is always true, and paymentOrderId becomes gatewayOrderId. chargeAmount
     * comes from priceOf, so a price of basePrice 100.0 and vatSdSc 5.0 sends 105.0, while a
     * discount of 80 sends 80.0 instead.
     */
    fun buildRequest(
        packageItem: PackageItem,
        gatewayItem: GatewayItem,
        transactionId: String?,
        subscriptionFrom: String?,
        purchaseToken: String?,
        gatewaySubscriptionId: String?,
        paymentOrderId:String?,
        analyticsInfo: SubsAnalyticsInfo?
    ) = GPlaySubscribeRqb(
        packageItem.id,
        transactionId,
        null,
        gatewayItem.gateway,
        gatewayItem.price.currency,
        gatewayItem.priceOf(),
        true,
        subscriptionFrom,
        null,
        purchaseToken,
        gatewaySubscriptionId,
        paymentOrderId,
        analyticsInfo
    )


    override fun toString(): String {
        return "GPlaySubscribeRqb(packageId=$packageId, transactionId=$transactionId, chargingMsisdn=$chargingMsisdn, gatewayName=$gatewayName, currency=$currency, chargeAmount=$chargeAmount, isRecurringEnabled=$isRecurringEnabled, subscriptionFrom=$subscriptionFrom, couponCode=$couponCode, paymentFlow=$paymentFlow, activationChannel=$activationChannel, purchaseToken=$purchaseToken, gatewaySubscriptionId=$gatewaySubscriptionId, gatewayOrderId=$gatewayOrderId)"
    }


}
