/*
 * Holds a price with its country code and currency, all nullable. Being Serializable, it can
 * travel as an Android extra.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Pricing(
    @SerializedName("countryCode")
    var countryCode: String?,
    @SerializedName("price")
    var price: Double?,
    @SerializedName("currency")
    var currency: String?
):Serializable
