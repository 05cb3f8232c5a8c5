// A stand-in for the NPAW Youbora lib6 adapter base (com.npaw.youbora.lib6.adapter), not served by Maven Central.
// Obfuscated member names are those the callers use. Events are recorded, not sent.
package com.npaw.youbora.lib6.adapter

import com.npaw.youbora.lib6.flags.BaseFlags
import com.npaw.youbora.lib6.plugin.Plugin

open class BaseAdapter<PlayerT>(private var player: PlayerT?) {
    interface AdapterEventListener

    /** Names of the events fired, in order, with their parameters. */
    val firedEvents = ArrayList<Pair<String, Map<String, String>>>()
    protected val eventListeners = ArrayList<AdapterEventListener>()
    private var plugin: Plugin? = null
    private val flags = BaseFlags()
    private val chronos = PlaybackChronos()
    private val playheadMonitor = PlayheadMonitor()

    /** The player this adapter watches. */
    fun g0(): PlayerT? = player

    /** Replaces the player: listeners are taken off the old one and put on the new one. */
    fun u0(player: PlayerT?) {
        if (this.player != null) w0()
        this.player = player
        if (player != null) s0()
    }

    /** Registers listeners on the player. */
    open fun s0() {}

    /** Unregisters listeners from the player. */
    open fun w0() {}

    open fun t(eventListener: AdapterEventListener) {
        eventListeners.add(eventListener)
    }

    fun k0(): Plugin? = plugin

    fun v0(plugin: Plugin?) {
        this.plugin = plugin
    }

    open fun e0(): BaseFlags = flags
    open fun b0(): PlaybackChronos = chronos
    open fun f0(): PlayheadMonitor = playheadMonitor

    /** Playhead in seconds. */
    open fun j0(): Double? = null
    /** Duration in seconds. */
    open fun c0(): Double? = null
    open fun h0(): String? = null
    open fun n0(): String? = null
    open fun q0(): String? = null

    protected fun fire(name: String, params: Map<String, String> = emptyMap()) {
        firedEvents.add(name to params)
        when (name) {
            "start" -> flags.started = true
            "join" -> flags.joined = true
            "pause" -> flags.paused = true
            "resume" -> flags.paused = false
            "stop" -> { flags.started = false; flags.joined = false; flags.paused = false }
        }
    }

    /** start */
    fun V() = fire("start")
    /** join */
    fun M() = fire("join")
    /** pause */
    fun P() = fire("pause")
    /** resume */
    fun S() = fire("resume")
    /** stop */
    open fun X(params: Map<String, String>) = fire("stop", params)
    /** error with code and message (and metadata) */
    fun H(code: String?, message: String?) = H(code, message, null)
    fun H(code: String?, message: String?, metadata: String?) =
        fire("error", mapOf("code" to (code ?: ""), "message" to (message ?: ""), "metadata" to (metadata ?: "")))
}
