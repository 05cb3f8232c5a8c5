/*
 * Immutable payment record; price stays an unparsed string beside its currency.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

data class PaymentInfo(
    val packId: String?,
    val packTitle: String?,
    val packKeyword: String?,
    val gateway: String?,
    val price: String?,
    val currency: String?,
    val transactionId: String?,
    val country: String?
)
