// A stand-in for Microsoft Clarity's Clarity entry point (session recording and upload); the SDK is not served by
// Maven Central. Nothing is recorded or uploaded here.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        return true
    }
}
