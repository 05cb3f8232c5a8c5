/*
 * Gson model of an item's rental pricing. getPricing prefers the pricing field over standardPrice
 * and currency, and bundleTag switches the tag text.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

data class PayPerViewInfo(
    @SerializedName("id")
    var id: String?,

    @SerializedName("standardPrice")
    var standardPrice: Double?,

    @SerializedName("currency")
    var currency: String?,

    @SerializedName("pricing")
    var localPrice: Pricing?,

    @SerializedName("bundleTag")
    var bundleTag: Boolean?,

)
