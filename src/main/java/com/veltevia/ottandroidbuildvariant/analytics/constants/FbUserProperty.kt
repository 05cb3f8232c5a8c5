/*
 * Declares an empty singleton object with no fields or methods.
 */
package com.veltevia.ottandroidbuildvariant.analytics.constants

object FbUserProperty
