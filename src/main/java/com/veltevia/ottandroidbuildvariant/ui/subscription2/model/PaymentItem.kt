/*
 * Describes one payment record read from JSON, with each field bound by Gson to its
 * @SerializedName key. Amounts are Double; identifiers, state and dates are String. calculateTotal
 * in PaymentModels.kt combines basePrice, gatewayFees, tax and discount into one total.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * couponCode is the only nullable field. paymentDate and state stay as raw text, with no parsing
 * in this class.
 */
data class PaymentItem(
    @SerializedName("basePrice")
    var basePrice: Double,
    @SerializedName("couponCode")
    var couponCode: String?,
    @SerializedName("discount")
    var discount: Double,
    @SerializedName("failureReason")
    var failureReason: String,
    @SerializedName("gateway")
    var gateway: String,
    @SerializedName("gatewayFees")
    var gatewayFees: Double,
    @SerializedName("packageCurrency")
    var packageCurrency: String,
    @SerializedName("packageId")
    var packageId: String,
    @SerializedName("packageType")
    var packageType: String,
    @SerializedName("paymentDate")
    var paymentDate: String,
    @SerializedName("paymentId")
    var paymentId: String,
    @SerializedName("paymentMethod")
    var paymentMethod: String,
    @SerializedName("platformId")
    var platformId: String,
    @SerializedName("state")
    var state: String,
    @SerializedName("subscriptionId")
    var subscriptionId: String,
    @SerializedName("tax")
    var tax: Double,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("uuid")
    var uuid: String
)
