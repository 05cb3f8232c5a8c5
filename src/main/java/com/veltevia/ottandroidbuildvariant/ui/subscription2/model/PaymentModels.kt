/*
 * Gives a payment's net charge, or 0.0 for a null item.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

fun PaymentItem?.calculateTotal(): Double {
    if (this == null) {
        return 0.0
    }
    // Example: basePrice 100 + gatewayFees 5 + tax 18 - discount 10 = 113.0.
    return basePrice + gatewayFees + tax - discount
}
