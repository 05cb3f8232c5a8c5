package com.veltevia.ottandroidbuildvariant.analytics.firebase

/**
 * Marker interface with no members.
 */
interface FirebaseUPInterface
