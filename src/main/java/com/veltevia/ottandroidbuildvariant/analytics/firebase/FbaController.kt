/*
 * Forms a thin gate over one FirebaseAnalytics instance, which is obtained from
 * MainApplication.getInstance() when the object is first used. Each of the four methods returns
 * quietly if isLoggingDisabled is true, which its getter never is, or if analytics is null.
 * Otherwise it forwards its arguments unchanged.
 */
package com.veltevia.ottandroidbuildvariant.analytics.firebase

import android.app.Activity
import android.os.Bundle
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.google.firebase.analytics.FirebaseAnalytics

object FbaController {

    var analytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(MainApplication.getInstance())
    val isLoggingDisabled: Boolean
        get() {
            return false
        }

    fun logEvent(key: String, bundle: Bundle?) {
        if (isLoggingDisabled) {
            return
        }
        if (analytics == null) {
            return
        }
        analytics?.logEvent(key, bundle)
    }

    fun logScreen(activity: Activity, screenName: String,className: String?) {
        if (isLoggingDisabled) {
            return
        }
        if (analytics == null) {
            return
        }
        // The screen is attached to the given activity, so callers must pass the activity that is
        // currently showing.
        analytics?.setCurrentScreen(activity,screenName,className)
    }

    fun setUserId(userId: String) {
        if (isLoggingDisabled) {
            return
        }
        if (analytics == null) {
            return
        }
        analytics?.setUserId(userId)
    }

    fun setUserProperty(key: String, value: String?) {
        if (isLoggingDisabled) {
            return
        }
        if (analytics == null) {
            return
        }
        // A null value is passed to setUserProperty as it is.
        analytics?.setUserProperty(key, value)
    }
}
