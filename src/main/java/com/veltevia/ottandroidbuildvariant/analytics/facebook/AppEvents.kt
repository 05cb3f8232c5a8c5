/*
 * Compile-time string constants that AppEventsHelper passes as event names, and as the currency
 * parameter key, when it dispatches events.
 */
package com.veltevia.ottandroidbuildvariant.analytics.facebook

/**
 * Facebook app event names and parameter names.
 */
object AppEvents {

    const val eventNameAddToWishList = "fb_mobile_add_to_wishlist"
    const val eventNameContentView = "fb_mobile_content_view"
    const val eventNameInitiatedCheckout = "fb_mobile_initiated_checkout"
    const val paramNameCurrency = "fb_currency"
}
