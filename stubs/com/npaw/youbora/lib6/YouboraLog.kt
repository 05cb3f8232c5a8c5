// A stand-in for the NPAW Youbora lib6 log (com.npaw.youbora.lib6), not served by Maven Central.
package com.npaw.youbora.lib6

import android.util.Log

object YouboraLog {
    enum class Level { SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE }

    private const val TAG = "Youbora"

    @JvmStatic
    var debugLevel: Level = Level.ERROR
        private set

    @JvmStatic
    fun setDebugLevel(level: Level) {
        debugLevel = level
    }

    /** Logs the message when the level is within the current debug level. */
    @JvmStatic
    fun log(level: Level, message: String?) {
        if (level != Level.SILENT && level.ordinal <= debugLevel.ordinal) Log.println(Log.INFO, TAG, message ?: "")
    }

    /** Logs a notice. */
    @JvmStatic
    fun j(message: String?) = log(Level.NOTICE, message)

    @JvmStatic
    fun error(message: String?) = log(Level.ERROR, message)

    @JvmStatic
    fun info(message: String?) = log(Level.DEBUG, message)
}
