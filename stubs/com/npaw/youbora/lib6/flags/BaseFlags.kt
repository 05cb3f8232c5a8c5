// A stand-in for the NPAW Youbora lib6 flags (com.npaw.youbora.lib6.flags), not served by Maven Central.
package com.npaw.youbora.lib6.flags

open class BaseFlags {
    var started = false
    var joined = false
    var paused = false

    /** started */
    fun a(): Boolean = started

    /** paused */
    fun e(): Boolean = paused
}
