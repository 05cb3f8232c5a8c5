// A stand-in for Microsoft Clarity's ClarityConfig; the SDK is not served by Maven Central.
package com.microsoft.clarity

import com.microsoft.clarity.models.ApplicationFramework
import com.microsoft.clarity.models.LogLevel

class ClarityConfig(
    val projectId: String,
    val userId: String?,
    val logLevel: LogLevel,
    val allowMeteredNetworkUsage: Boolean,
    val enableWebViewCapture: Boolean,
    val allowedDomains: List<String>,
    val applicationFramework: ApplicationFramework,
    val disableOnLowEndDevices: Boolean = false
)
