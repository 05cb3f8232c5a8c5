// A stand-in for Microsoft Clarity's LogLevel; the SDK is not served by Maven Central.
package com.microsoft.clarity.models

enum class LogLevel {
    None
}
