/*
 * Price and currency pair, read by Gson and also built by getPricing.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

data class Pricing(
    @SerializedName("price")
    var price: Double?,

    @SerializedName("currency")
    var currency: String?
)
