/*
 * Writes debug-level logs only in debug builds, turning a null message into an empty string.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.util.Log
import com.veltevia.bioscope.BuildConfig

object BLogger {

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg ?: "")
        }
    }
}
