/*
 * Marker interface with no members; FMSubscriptionHelper implements it.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.notifications

interface FMSubscriptionInterface
