// A stand-in for the NPAW Youbora lib6 adapter base (com.npaw.youbora.lib6.adapter), not served by Maven Central.
// Members carry the library's names, as their callers' use shows them. Events are recorded, not sent.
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
    fun getPlayer(): PlayerT? = player

    /** Replaces the player: listeners are taken off the old one and put on the new one. */
    fun setPlayer(player: PlayerT?) {
        if (this.player != null) unregisterListeners()
        this.player = player
        if (player != null) registerListeners()
    }

    /** Registers listeners on the player. */
    open fun registerListeners() {}

    /** Unregisters listeners from the player. */
    open fun unregisterListeners() {}

    open fun addEventListener(eventListener: AdapterEventListener) {
        eventListeners.add(eventListener)
    }

    fun getPlugin(): Plugin? = plugin

    fun setPlugin(plugin: Plugin?) {
        this.plugin = plugin
    }

    open fun getFlags(): BaseFlags = flags
    open fun getChronos(): PlaybackChronos = chronos
    open fun getMonitor(): PlayheadMonitor = playheadMonitor

    /** Playhead in seconds. */
    open fun getPlayhead(): Double? = null
    /** Duration in seconds. */
    open fun getDuration(): Double? = null
    open fun getPlayerName(): String? = null
    open fun getTitle(): String? = null
    open fun getVersion(): String? = null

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
    fun fireStart() = fire("start")
    /** join */
    fun fireJoin() = fire("join")
    /** pause */
    fun firePause() = fire("pause")
    /** resume */
    fun fireResume() = fire("resume")
    /** stop */
    open fun fireStop(params: Map<String, String>) = fire("stop", params)
    /** error with code and message (and metadata) */
    fun fireError(code: String?, message: String?) = fireError(code, message, null)
    fun fireError(code: String?, message: String?, metadata: String?) =
        fire("error", mapOf("code" to (code ?: ""), "message" to (message ?: ""), "metadata" to (metadata ?: "")))
}
