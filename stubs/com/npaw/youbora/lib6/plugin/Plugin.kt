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

    fun getOptions(): Options = options

    fun fireInit() { calls.add("fireInit") }

    fun fireStop() { calls.add("fireStop") }

    fun removeAdapter() { calls.add("removeAdapter") }

    /** Sets the player adapter. */
    fun setAdapter(adapter: BaseAdapter<*>?) {
        this.adapter = adapter
        adapter?.setPlugin(this)
    }

    /** Sets the ads adapter. */
    fun setAdsAdapter(adsAdapter: AdAdapter<*>?) {
        this.adsAdapter = adsAdapter
        adsAdapter?.setPlugin(this)
    }

    /** The player adapter. */
    fun getAdapter(): BaseAdapter<*>? = adapter

    /** True when the options say the content is live (set through Options.setContentIsLive). */
    fun getIsLive(): Boolean = options.values["setContentIsLive"] == true

    /** The app-session (screen navigation) reporter, the library's Infinity. */
    fun getInfinity(): Session = session

    class Session(private val calls: MutableList<String>) {
        fun begin(screenName: String?) { calls.add("session.begin:$screenName") }
        fun fireNav(screenName: String?) { calls.add("session.fireNav:$screenName") }
        fun end() { calls.add("session.end") }
    }
}
