/*
 * Describes one package as parsed by Gson, with price, billing period, type and flags in the
 * constructor and mutable order, label, attributes and rank in the body. Only constructor
 * properties take part in the generated equals, hashCode, copy and toString, so two items
 * differing only in body fields compare equal.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

data class PackageItem(
    @SerializedName("id") val id: String,
    @SerializedName("readableId") val readableId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String,
    @SerializedName("standardPrice") val standardPrice: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("localPrice") val localPrice: Pricing?,
    @SerializedName("billingPeriod") val billingPeriod: String,
    @SerializedName("numberOfDays") val numberOfDays: Int,
    @SerializedName("packageType") val packageType: String,
    @SerializedName("description") val description: String?,
    @SerializedName("badgeText") val badgeText: String?,
    @SerializedName("benefits") val benefits: List<Any>?,
    @SerializedName("analytics") val analytics: PackAnalytics?,
    @SerializedName("highlight") val highlight: Boolean,
    @SerializedName("giftPackage") val giftPackage: Boolean
) : Serializable {
    var order: Int = 0
    var label: String? = null
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attributes: HashMap<String, List<GatewayItem>>
    var rank: Int?= null
}
