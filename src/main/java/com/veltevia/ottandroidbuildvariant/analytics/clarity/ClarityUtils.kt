/*
 * Supplies the Clarity SDK setup through one stateless method that builds and returns a new
 * ClarityConfig on every call.
 */
package com.veltevia.ottandroidbuildvariant.analytics.clarity

import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.ApplicationFramework
import com.microsoft.clarity.models.LogLevel

object ClarityUtils {

    /**
     *  [ClarityUtils.getClarityConfig]
     *  This is a method created to fetch the clarity config
     */
    fun getClarityConfig(): ClarityConfig {
        // Arguments are passed in the constructor's positional order, and only
        // disableOnLowEndDevices is named, with the value true.
        return ClarityConfig(
            "YOUR_CLARITY_PROJECT_ID",
            null,
            LogLevel.None,
            false,
            true,
            listOf("*"),
            ApplicationFramework.Native,
            disableOnLowEndDevices = true
        )
    }
}
