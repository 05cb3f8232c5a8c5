/*
 * Null-safe extensions that turn a PackageItem or Pricing into display values, delegating
 * billing-period text and date work to SubsUtils and PackUtils.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.veltevia.ottandroidbuildvariant.ui.formatDecimal
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils

fun PackageItem?.getSubsText(): String? =
    this?.let { SubsUtils.getPackageBillingPeriodText(this) }

fun PackageItem?.splitDescription(): List<String>? {
    if (this == null) return null
    // Splits on semicolons, so "A;B" gives [A, B]; an empty or null description yields null, not
    // an empty list.
    return if (this.description.isNullOrEmpty()) null else this.description?.split(";")
}

fun PackageItem?.formatPackDate(): String? {
    if (this == null)
        return null

    val date = PackUtils.calculateExpiryDate(this)
    return SubsUtils.formatSimpleDate(date.toString())
}

fun Pricing?.formatPrice(): String {
    if (this == null) return ""
    return "${this.currency} ${this.price?.formatDecimal()}"
}

fun PackageItem?.resolvePricing(): Pricing? {
    return if (this == null) null
    else {
        // Without localPrice, builds a Pricing from standardPrice and currency, passing null as
        // the first argument.
        localPrice ?: Pricing(null, standardPrice, currency)
    }
}

fun PackageItem?.isSubscription(): Boolean {
    // Case-insensitive substring match, so "recurring_subscription" also counts.
    return if (this == null) false
    else packageType.contains("SUBSCRIPTION", ignoreCase = true)
}

fun PackageItem?.hasLabel(): Boolean {
    if (this == null) return false
    return !label.isNullOrEmpty()
}
