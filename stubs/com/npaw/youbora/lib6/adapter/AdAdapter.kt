// A stand-in for the NPAW Youbora lib6 ads adapter (com.npaw.youbora.lib6.adapter.AdAdapter), not served by Maven Central.
// Obfuscated member names are those the callers use. Events are recorded, not sent.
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

    fun N0(): AdFlags = adFlags

    open fun O0(): String? = null
    open fun P0(): String? = null
    open fun U0(): Int? = null
    open fun M0(): String? = null
    open fun W0(): Boolean? = null
    open fun V0(): Int? = null
    open fun Q0(): List<Number>? = null
    open fun Z0(): AdPosition = AdPosition.UNKNOWN

    /** ad break start */
    fun z0() { adFlags.adBreakStarted = true; fire("adBreakStart") }
    /** ad break stop */
    fun C0() { adFlags.adBreakStarted = false; fire("adBreakStop") }
    /** click */
    fun D0(url: String?) = fire("click", mapOf("url" to (url ?: "")))
    /** skip */
    fun K0() = fire("skip")
    /** quartile */
    fun J0(quartile: Int) = fire("quartile", mapOf("quartile" to quartile.toString()))
    /** manifest error */
    fun G0(error: ManifestError, message: String?) = fire("manifest", mapOf("error" to error.name, "message" to (message ?: "")))

    open fun B0(params: Map<String, String>) = fire("adBreakStop", params)
    open fun E0(params: Map<String, String>) = fire("click", params)
    open fun H0(params: Map<String, String>) = fire("manifest", params)
    open fun y0(params: Map<String, String>) = fire("adBreakStart", params)
}
