/*
 * Derives a gateway option's charge amount and display text. A null item or pricing gives 0.0 and
 * an empty string, and formatPrice truncates, so 99.9 shows as 99.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

// A positive discount replaces the base price plus VAT.
fun effectivePrice(pricing: GatewayPricing?): Double =
    if ((pricing?.discount ?: 0) > 0) pricing?.discount!!.toDouble()
    else (pricing?.basePrice ?: 0.0) + (pricing?.vatSdSc ?: 0.0)

fun GatewayItem?.priceOf(): Double = effectivePrice(this?.price)

fun GatewayItem?.formatPrice(): String =
    if (this == null) "" else "${priceOf().toInt()} ${price.currency}"

fun GatewayItem?.isSubscriptionSinglePayment(): Boolean =
    this != null && isSubscription && isSinglePayment
