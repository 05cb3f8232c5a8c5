// A stand-in for the NPAW Youbora lib6 plugin (com.npaw.youbora.lib6.plugin.Plugin), not served by Maven Central.
// Nothing is sent anywhere: the plugin keeps its options and adapters and records the calls it gets.
package com.npaw.youbora.lib6.plugin

import android.content.Context
import com.npaw.youbora.lib6.adapter.AdAdapter
import com.npaw.youbora.lib6.adapter.BaseAdapter

open class Plugin(private val options: Options, val context: Context?) {
    /** Names of the calls received, in order. */
    val calls = ArrayList<String>()
    private var adapter: BaseAdapter<*>? = null
    private var adsAdapter: AdAdapter<*>? = null
    private val session = Session(calls)

    fun f3(): Options = options

    fun F0() { calls.add("F0") }

    fun H0() { calls.add("H0") }

    fun m4() { calls.add("m4") }

    /** Sets the player adapter. */
    fun g5(adapter: BaseAdapter<*>?) {
        this.adapter = adapter
        adapter?.v0(this)
    }

    /** Sets the ads adapter. */
    fun h5(adsAdapter: AdAdapter<*>?) {
        this.adsAdapter = adsAdapter
        adsAdapter?.v0(this)
    }

    /** The player adapter. */
    fun q1(): BaseAdapter<*>? = adapter

    /** True when the options say the content is live (set through Options.setContentIsLive). */
    fun S2(): Boolean = options.values["setContentIsLive"] == true

    /** The app-session (screen navigation) reporter. */
    fun O2(): Session = session

    class Session(private val calls: MutableList<String>) {
        fun a(screenName: String?) { calls.add("session.a:$screenName") }
        fun g(screenName: String?) { calls.add("session.g:$screenName") }
        fun d() { calls.add("session.d") }
    }
}
