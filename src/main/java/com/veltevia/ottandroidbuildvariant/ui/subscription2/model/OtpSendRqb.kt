/*
 * Builds the Gson-serialized request body that carries chargingMsisdn and an optional giftMsisdn
 * along with the package, price and analytics info. paymentFlow stays PIN and activationChannel
 * stays ANDROID-MOBILE because neither constructor assigns them. Unlike GPlaySubscribeRqb,
 * gatewayName has no default here, and the caller chooses whether recurring is enabled.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class OtpSendRqb() {

    @SerializedName("packageId")
    private var packageId: String? = null

    @SerializedName("transactionId")
    private var transactionId: String? = null

    @SerializedName("chargingMsisdn")
    private var chargingMsisdn: String? = null

    @SerializedName("giftMsisdn")
    private var giftMsisdn: String? = null

    /**
     * Stays null unless the full constructor sets it; buildRequest fills it from
     * gatewayItem.gateway.
     */
    @SerializedName("gatewayName")
    private var gatewayName: String? = null

    @SerializedName("currency")
    private var currency: String? = null

    /**
     * buildRequest fills this from priceOf rather than from the raw basePrice; it stays 0.0 when
     * the no-argument constructor is used.
     */
    @SerializedName("chargeAmount")
    private var chargeAmount: Double = 0.0

    @SerializedName("recurringEnabled")
    private var isRecurringEnabled: Boolean = false

    @SerializedName("subscriptionFrom")
    private var subscriptionFrom: String? = null

    @SerializedName("couponCode")
    private var couponCode: String? = null

    @SerializedName("paymentFlow")
    private var paymentFlow: String? = "PIN"

    @SerializedName("activationChannel")
    private var activationChannel: String? = "ANDROID-MOBILE"

    @SerializedName("analyticsInfo")
    private var analyticsInfo: SubsAnalyticsInfo? = null

    constructor(
        packageId: String?,
        transactionId: String?,
        chargingMsisdn: String?,
        giftMsisdn: String?,
        gatewayName: String?,
        currency: String?,
        chargeAmount: Double,
        isRecurringEnabled: Boolean,
        subscriptionFrom: String?,
        couponCode: String?,
        analyticsInfo: SubsAnalyticsInfo?,
    ) : this() {
        this.packageId = packageId
        this.transactionId = transactionId

        this.chargingMsisdn = chargingMsisdn
        this.giftMsisdn = giftMsisdn
        this.gatewayName = gatewayName

        this.currency = currency
        this.chargeAmount = chargeAmount

        this.isRecurringEnabled = isRecurringEnabled
        this.subscriptionFrom = subscriptionFrom
        this.couponCode = couponCode

        this.analyticsInfo = analyticsInfo
    }


    /**
     * Ignores this instance and returns a new one: couponCode is null, packageId comes from
     * packageItem.id, and chargeAmount comes from priceOf. A pricing with discount 0, basePrice
     * 50.0 and vatSdSc 7.5 therefore charges 57.5, while any positive discount replaces that sum.
     * Passing isRecurringEnabled false keeps it false, whereas the GPlaySubscribeRqb request
     * always sends true.
     */
    fun buildRequest(
        packageItem: PackageItem,
        gatewayItem: GatewayItem,
        transactionId: String?,
        isRecurringEnabled: Boolean,
        chargingMsisdn: String?,
        giftMsisdn: String?,
        subscriptionFrom: String?,
        analyticsInfo: SubsAnalyticsInfo?
    ) = OtpSendRqb(
        packageItem.id,
        transactionId,
        chargingMsisdn,
        giftMsisdn,
        gatewayItem.gateway,
        gatewayItem.price.currency,
        gatewayItem.priceOf(),
        isRecurringEnabled,
        subscriptionFrom,
        null,
        analyticsInfo
    )


    override fun toString(): String {
        return "OtpSendRqb(packageId=$packageId, transactionId=$transactionId, chargingMsisdn=$chargingMsisdn, gatewayName=$gatewayName, currency=$currency, chargeAmount=$chargeAmount, isRecurringEnabled=$isRecurringEnabled, subscriptionFrom=$subscriptionFrom, couponCode=$couponCode, paymentFlow=$paymentFlow, activationChannel=$activationChannel)"
    }


}
