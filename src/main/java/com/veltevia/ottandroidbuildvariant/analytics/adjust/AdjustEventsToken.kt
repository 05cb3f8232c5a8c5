/*
 * Declares an empty singleton object with no members or state.
 */
package com.veltevia.ottandroidbuildvariant.analytics.adjust

object AdjustEventsToken
