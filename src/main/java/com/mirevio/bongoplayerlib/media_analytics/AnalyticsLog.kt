/*
 * Gives the analytics code a one-call debug logger for any string, all under one tag.
 */
package com.mirevio.bongoplayerlib.media_analytics

import android.util.Log

/** Logs this text at debug level under the analytics tag. */
internal fun String.printLog() {
    Log.d("BplayerMediaAnalytics", this)
}
