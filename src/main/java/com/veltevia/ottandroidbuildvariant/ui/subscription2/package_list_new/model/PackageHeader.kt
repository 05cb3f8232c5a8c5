/*
 * Mutable header for a package, with name, price and currency, optional payment options that each
 * carry a checked flag, and an expanded flag.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.model

data class PackageHeader(
    @JvmField var name: String,
    @JvmField var price: String,
    @JvmField var reCurrency: String,
    @JvmField var paymentOptions: List<PaymentOptions>? = null,
    @JvmField var isExpanded: Boolean = false
) {

    data class PaymentOptions(
        @JvmField var name: String,
        @JvmField var amount: String,
        @JvmField var isChecked: Boolean = false
    )
}
