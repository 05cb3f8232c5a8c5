/*
 * Holds a gateway option's price as Gson reads it; effectivePrice sums basePrice and vatSdSc
 * unless discount is positive. Equality, hashCode and toString cover currency, basePrice, vatSdSc
 * and serviceId but not discount. Two pricings with different discounts therefore compare equal
 * and hash alike, though effectivePrice gives different results for them.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GatewayPricing : Serializable {
    @SerializedName("basePrice")
    val basePrice: Double = 0.0

    @SerializedName("currency")
    val currency: String = ""

    // When positive, used by [effectivePrice] instead of basePrice + vatSdSc.
    var discount: Int? = null

    @SerializedName("serviceId")
    val serviceId: String? = null

    @SerializedName("vatSdSc")
    val vatSdSc: Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GatewayPricing

        if (currency != other.currency) return false
        // compareTo treats 0.0 and -0.0 as different and NaN as equal to itself, which matches
        // Double.hashCode.
        if (basePrice.compareTo(other.basePrice) != 0) return false
        if (vatSdSc.compareTo(other.vatSdSc) != 0) return false
        if (serviceId != other.serviceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + basePrice.hashCode()
        result = 31 * result + vatSdSc.hashCode()
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GatewayPricing(currency=$currency, basePrice=$basePrice, vatSdSc=$vatSdSc, serviceId=$serviceId)"
    }

}
