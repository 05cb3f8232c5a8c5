// A stand-in for the NPAW Youbora lib6 ads adapter (com.npaw.youbora.lib6.adapter.AdAdapter), not served by Maven Central.
// Members carry the library's names, as their callers' use shows them; the event listener's callbacks, whose use
// shows nothing, keep the minified names the callers use. Events are recorded, not sent.
package com.npaw.youbora.lib6.adapter

import com.npaw.youbora.lib6.flags.AdFlags

open class AdAdapter<PlayerT>(player: PlayerT?) : BaseAdapter<PlayerT>(player) {
    enum class AdPosition { PRE, MID, POST, UNKNOWN }

    enum class ManifestError { NO_RESPONSE, EMPTY_RESPONSE, WRONG_RESPONSE }

    interface AdAdapterEventListener : AdapterEventListener {
        fun a(params: MutableMap<*, *>)
        fun b(params: MutableMap<*, *>)
        fun c(params: MutableMap<*, *>)
        fun d(params: MutableMap<*, *>)
        fun e(params: MutableMap<*, *>)
        fun f(params: MutableMap<*, *>)
        fun i(flag: Boolean, params: MutableMap<*, *>)
        fun j(params: MutableMap<*, *>)
        fun k(params: MutableMap<*, *>)
        fun l(params: MutableMap<*, *>)
        fun m(params: MutableMap<*, *>)
        fun n(params: MutableMap<*, *>)
        fun o(params: MutableMap<*, *>)
    }

    private val adFlags = AdFlags()

    fun getAdFlags(): AdFlags = adFlags

    open fun getAdInsertionType(): String? = null
    open fun getAdProvider(): String? = null
    open fun getGivenAds(): Int? = null
    open fun getAdCreativeId(): String? = null
    open fun getIsAdSkippable(): Boolean? = null
    open fun getGivenBreaks(): Int? = null
    open fun getBreaksTime(): List<Number>? = null
    open fun getPosition(): AdPosition = AdPosition.UNKNOWN

    /** ad break start */
    fun fireAdBreakStart() { adFlags.adBreakStarted = true; fire("adBreakStart") }
    /** ad break stop */
    fun fireAdBreakStop() { adFlags.adBreakStarted = false; fire("adBreakStop") }
    /** click */
    fun fireClick(url: String?) = fire("click", mapOf("url" to (url ?: "")))
    /** skip */
    fun fireSkip() = fire("skip")
    /** quartile */
    fun fireQuartile(quartile: Int) = fire("quartile", mapOf("quartile" to quartile.toString()))
    /** manifest error */
    fun fireManifest(error: ManifestError, message: String?) = fire("manifest", mapOf("error" to error.name, "message" to (message ?: "")))

    open fun fireAdBreakStop(params: Map<String, String>) = fire("adBreakStop", params)
    open fun fireClick(params: Map<String, String>) = fire("click", params)
    open fun fireManifest(params: Map<String, String>) = fire("manifest", params)
    open fun fireAdBreakStart(params: Map<String, String>) = fire("adBreakStart", params)
}
