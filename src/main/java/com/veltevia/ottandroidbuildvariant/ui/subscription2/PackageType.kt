/*
 * Kind of package: a subscription or a pay-per-view purchase.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

enum class PackageType {
    SUBSCRIPTION,
    PAY_PER_VIEW;
}
