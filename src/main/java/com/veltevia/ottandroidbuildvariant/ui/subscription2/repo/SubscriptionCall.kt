package com.veltevia.ottandroidbuildvariant.ui.subscription2.repo

/**
 * Marker interface with no members.
 */
interface SubscriptionCall
