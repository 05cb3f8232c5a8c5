/*
 * Declares an empty, deprecated object with no members, so nothing can be called on it.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

@Deprecated(
  message = "This class has performance overhead for being `object`. So use it directly " +
    "from any of the places in the code where you need these methods"
)
object SubscriptionUtils
