/*
 * Pairs a GatewayItem with a PaymentGateway plus selection and direct-pay flags, and compares and
 * hashes by all four values.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.veltevia.ottandroidbuildvariant.base.PaymentGateway

class TelcoGateway(gatewayItem: GatewayItem, paymentGateway: PaymentGateway, isChecked : Boolean, isDirectPay : Boolean) {
    val gatewayItem : GatewayItem = gatewayItem
    val paymentGateway: PaymentGateway = paymentGateway
    /**
     * This is the only mutable property. Because equals and hashCode include it, toggling it
     * changes both, so it must not be toggled while the instance sits in a hashed set or serves as
     * a map key.
     */
    var isChecked: Boolean = isChecked
    val isDirectPay : Boolean = isDirectPay

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelcoGateway) return false

        if (gatewayItem != other.gatewayItem) return false
        if (paymentGateway != other.paymentGateway) return false
        if (isChecked != other.isChecked) return false
        if (isDirectPay != other.isDirectPay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gatewayItem.hashCode()
        result = 31 * result + paymentGateway.hashCode()
        // The flags fold in as 1 or 0, while the two objects contribute their own hashCode.
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + (if (isDirectPay) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TelcoGateway(gatewayItem=$gatewayItem, paymentGateway=$paymentGateway, isChecked=$isChecked, isDirectPay=$isDirectPay)"
    }


}
