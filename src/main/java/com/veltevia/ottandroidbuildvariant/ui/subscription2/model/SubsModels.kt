/*
 * Extension members that classify a nullable Subscription by its state and packageType strings,
 * and decide offer and coupon eligibility from SubsInfoRsp and CouponRsp. Most begin with an
 * explicit null check and return false or null, so callers can use them directly on optional
 * values. The checks build on each other: isActiveSubscription needs isSubscriptionType, isActive
 * and isRecurringEnabled all to hold.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.orFalse

fun Subscription?.getDisplayTitle(): String? {
    if (this == null) {
        return null
    }
    return SubsUtils.getBillingPeriodText(this)
}

val Subscription?.isActiveSubscription: Boolean
    get() {
        if (this == null) {
            return false
        }
        // Only SUBSCRIPTION package types count, so any other package type is rejected even when
        // its state is ACTIVE.
        if (!isSubscriptionType) {
            return false
        }
        return isActive && isRecurringEnabled
    }

/**
 * These matches are case-sensitive, unlike isActive: a state of "hold" would not count as pending.
 */
fun Subscription?.isPendingPayment(): Boolean =
    when (this?.state) {
        "UNPAID", "INPROGRESS", "HOLD" -> true
        else -> false
    }

val Subscription?.getStatusLabel: String?
    get() {
        // Example: CANCELED becomes "Canceled". INPROGRESS and HOLD map to "Payment Pending",
        // while UNPAID falls to the else branch and shows "Unpaid".
        return when (this?.state) {
            "INPROGRESS", "HOLD" -> "Payment Pending"
            else -> this?.state?.lowercase()?.replaceFirstChar {
                it.titlecaseChar()
            }
        }
    }

val SubsInfoRsp?.shouldShowOffer: Boolean
    get() {
        if (this == null) {
            return false
        }
        // A non-empty items list shows the offer whatever the metadata says; otherwise only a user
        // not flagged as a new subscriber sees it.
        if (items?.isNotEmpty().orFalse()) {
            return true
        }
        return metadata.newSubscriber.not()
    }

val Subscription?.isSubscriptionType: Boolean
    get() = this?.packageType?.equals("SUBSCRIPTION", ignoreCase = true).orFalse()

val CouponRsp?.isCouponApplicable: Boolean
    get() {
        if (this == null) {
            return false
        }
        // Only a discount of exactly 100 qualifies, so a discount of 99 returns false.
        if (discount != 100) {
            return false
        }
        return packages?.isNotEmpty().orFalse()
    }

val Subscription?.isActive: Boolean
    get() = this?.state?.equals("ACTIVE", ignoreCase = true).orFalse()

/**
 * This is a case-sensitive match against exactly these six state strings.
 */
val Subscription?.isKnownStatus: Boolean
    get() = when (this?.state) {
        "UNPAID", "INPROGRESS", "HOLD", "CANCELED", "INACTIVE", "ACTIVE" -> true
        else -> false
    }

/**
 * Both comparisons ignore case, so "active" and "Canceled" also match.
 */
fun Subscription?.isActiveOrCanceled(): Boolean =
    this?.state?.equals("ACTIVE", ignoreCase = true).orFalse() || this?.state?.equals("CANCELED", ignoreCase = true).orFalse()
