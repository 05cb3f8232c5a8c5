/*
 * Holds the Gson-parsed fields of a response body about a package subscription: user and package
 * ids, price and currency, activation and expiry channels, state, gateway and several date strings
 * kept unparsed. Every property is a read-only val, so a parsed instance is a fixed snapshot of
 * the payload.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * Three fields are non-null primitives; when Gson builds this class without running its
 * constructor, a missing isSelfManaged, packagePrice or recurringEnabled key leaves false or 0.0
 * instead of failing. The JSON key recurringEnabled maps to the isRecurringEnabled property.
 */
data class OtpSendRsp(
    @SerializedName("activationChannel")
    val activationChannel: String?,
    @SerializedName("activationDate")
    val activationDate: String?,
    @SerializedName("chargingMsisdn")
    val chargingMsisdn: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("deletedAt")
    val deletedAt: String?,
    @SerializedName("expiryChannel")
    val expiryChannel: String?,
    @SerializedName("expiryDate")
    val expiryDate: String?,
    @SerializedName("gateway")
    val gateway: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isSelfManaged")
    val isSelfManaged: Boolean,
    @SerializedName("packageBillingPeriod")
    val packageBillingPeriod: String?,
    @SerializedName("packageCurrency")
    val packageCurrency: String?,
    @SerializedName("packageId")
    val packageId: String?,
    @SerializedName("packagePrice")
    val packagePrice: Double,
    @SerializedName("packageType")
    val packageType: String?,
    @SerializedName("paymentMethod")
    val paymentMethod: String?,
    @SerializedName("platformId")
    val platformId: String?,
    @SerializedName("recurringEnabled")
    val isRecurringEnabled: Boolean,
    @SerializedName("referenceId")
    val referenceId: String?,
    @SerializedName("renewalDate")
    val renewalDate: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("subscriptionFrom")
    val subscriptionFrom: String?,
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("unsubscriptionDate")
    val unsubscriptionDate: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("userId")
    val userId: String?
)
