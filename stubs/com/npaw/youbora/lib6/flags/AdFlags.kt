// A stand-in for the NPAW Youbora lib6 ad flags (com.npaw.youbora.lib6.flags), not served by Maven Central.
package com.npaw.youbora.lib6.flags

class AdFlags : BaseFlags() {
    var adBreakStarted = false
    var adInitiated = false

    /** ad break started */
    fun l(): Boolean = adBreakStarted

    /** ad initiated */
    fun m(): Boolean = adInitiated
}
