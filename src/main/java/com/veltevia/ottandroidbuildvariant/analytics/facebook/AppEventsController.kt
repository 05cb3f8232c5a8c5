/*
 * Wraps one AppEventsLogger that is created when the object is first accessed. logEvent forwards
 * an event unless logging is disabled or the logger is null, and isLoggingDisabled returns false.
 */
package com.veltevia.ottandroidbuildvariant.analytics.facebook

import android.os.Bundle
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.facebook.appevents.AppEventsLogger

object AppEventsController {

    var logger: AppEventsLogger? = AppEventsLogger.newLogger(MainApplication.getInstance())

    val isLoggingDisabled: Boolean
        get() {
            return false
        }

    fun logEvent(key: String, bundle: Bundle?) {
        if (isLoggingDisabled) {
            return
        }
        if (logger == null) {
            return
        }
        logger?.logEvent(key, bundle)
    }
}
