/*
 * Billing intervals from daily to annually, plus a day-based option.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

enum class BillingPeriod {
    DAILY,
    WEEKLY,
    MONTHLY,
    QUARTERLY,
    BI_ANNUALLY,
    ANNUALLY,
    DAY_BASED;
}
