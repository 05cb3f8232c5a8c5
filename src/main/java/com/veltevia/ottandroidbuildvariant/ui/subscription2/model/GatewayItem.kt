/*
 * Describes one payment option as Gson parses it; the JSON keys singlePayment and subscription
 * land in isSinglePayment and isSubscription. Data-class equality covers every property, the
 * private ones included, and compares price through GatewayPricing.equals, which ignores discount.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GatewayItem(
    @SerializedName("gateway")
    val gateway: String,

    @SerializedName("type")
    private val type: String?,

    @SerializedName("price")
    val price: GatewayPricing,

    @SerializedName("singlePayment")
    val isSinglePayment: Boolean,

    @SerializedName("subscription")
    val isSubscription: Boolean,

    @SerializedName("isSelfManaged")
    private val isSelfManaged: Boolean,

    @SerializedName("paymentMethod")
    private val paymentMethod: String,

    @SerializedName("paymentFlow")
    private val paymentFlow: PaymentFlow,

    @SerializedName("allowedCountries")
    private val allowedCountries: List<String>?,

    @SerializedName("allowedDevices")
    private val allowedDevices: List<String>?,

    @SerializedName("restrictedCountries")
    private val restrictedCountries: List<String>?,
) : Serializable
