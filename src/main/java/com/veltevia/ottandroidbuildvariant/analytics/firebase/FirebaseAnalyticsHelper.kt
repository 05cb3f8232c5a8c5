package com.veltevia.ottandroidbuildvariant.analytics.firebase

/**
 * These strings are sent as analytics values, so renaming them splits reports.
 */
fun getSelectionStatus(isSelected: Boolean): String {
    return if (isSelected) "select" else "unselect"
}

fun getSubscriptionStatus(isSubscribed: Boolean): String {
    return if (isSubscribed) "subscribed" else "not subscribed"
}

fun getLoginCodeType(isQr: Boolean): String {
    return if (isQr) "qr" else "usercode"
}

/**
 * Any user not logged in is reported as "anonymous".
 */
fun getLoginStatus(isLoggedIn: Boolean): String {
    return if (isLoggedIn) "logged in" else "anonymous"
}
