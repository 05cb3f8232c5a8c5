// A stand-in for the NPAW Youbora lib6 chronos (com.npaw.youbora.lib6.adapter.PlaybackChronos), not served by Maven Central.
package com.npaw.youbora.lib6.adapter

import android.os.SystemClock

class PlaybackChronos {
    private val total = Chrono()

    /** The total-time chrono. */
    fun h(): Chrono = total

    class Chrono {
        private val startTime = SystemClock.elapsedRealtime()

        /** Milliseconds since the chrono started. */
        fun c(stop: Boolean): Long = SystemClock.elapsedRealtime() - startTime
    }
}
