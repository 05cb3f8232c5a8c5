// A stand-in for Microsoft Clarity's ApplicationFramework; the SDK is not served by Maven Central.
package com.microsoft.clarity.models

enum class ApplicationFramework {
    Native
}
