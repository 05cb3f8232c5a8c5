package com.npaw.ima

import com.google.ads.interactivemedia.v3.api.BaseManager
import com.npaw.ima.handler.IOnChangeAdsAdapter
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.AdAdapter
import com.npaw.youbora.lib6.adapter.BaseAdapter
import com.npaw.youbora.lib6.adapter.PlaybackChronos
import com.npaw.youbora.lib6.adapter.PlayheadMonitor
import com.npaw.youbora.lib6.flags.BaseFlags

open class ImaAdapterHandler : AdAdapter<BaseManager>, IOnChangeAdsAdapter{

    /**
     * addEventListener and fireStop read adsAdapters, and the getters fall back to the other
     * lateinit fields. Kotlin throws UninitializedPropertyAccessException if any is read before
     * assignment.
     */
    private lateinit var registeredAdapters: List<AdAdapter<*>>
    private lateinit var adsAdapters: List<AdAdapter<*>>
    private var currentAdsAdapter: AdAdapter<*>? = null
    private lateinit var playheadMonitor: PlayheadMonitor
    private lateinit var flags: BaseFlags
    private lateinit var chronos: PlaybackChronos

    protected constructor() : super(null)

    override fun addEventListener(eventListener: BaseAdapter.AdapterEventListener) {
        // Goes to every adapter in adsAdapters, not just the current one. Each gets
        // setPlugin(getPlugin()) before addEventListener.
        adsAdapters.forEach{ ads ->
            ads.setPlugin(getPlugin())
            ads.addEventListener(eventListener)
        }
    }

    override fun getPlayhead(): Double? {
        return currentAdsAdapter?.getPlayhead()
    }

    override fun getVersion(): String {
        return "6.8.1-" + getPlayerName()
    }

    override fun getDuration(): Double? {
        return currentAdsAdapter?.getDuration()
    }

    override fun U0(): Int? {
        return currentAdsAdapter?.U0()
    }

    override fun P0(): String? {
        return currentAdsAdapter?.P0()
    }

    override fun getTitle(): String? {
        return currentAdsAdapter?.getTitle()
    }

    override fun W0(): Boolean? {
        return currentAdsAdapter?.W0()
    }

    override fun M0(): String? {
        return currentAdsAdapter?.M0()
    }

    override fun Q0(): List<Number>? {
        return currentAdsAdapter?.Q0()
    }

    override fun O0(): String? {
        return currentAdsAdapter?.O0()
    }

    /**
     * Parameters go to every adapter, not only the current one.
     */
    override fun fireStop(params: Map<String, String>) {
        adsAdapters.forEach{ ads ->
            ads.fireStop(params)
        }
    }

    override fun B0(params: Map<String, String>) {
        // Without a current adapter the call is logged and dropped.
        currentAdsAdapter?.let { currentAdsAdapter!!.B0(params) } ?: YouboraLog.e("fireAdBreakStop has been called in the ImaAdapterHandler before setCurrentAdsAdapter")
    }

    override fun E0(params: Map<String, String>) {
        currentAdsAdapter?.let { currentAdsAdapter!!.E0(params) } ?: YouboraLog.e("fireClick has been called in the ImaAdapterHandler before setCurrentAdsAdapter")
    }

    override fun H0(params: Map<String, String>) {
        currentAdsAdapter?.let { currentAdsAdapter!!.H0(params) } ?: YouboraLog.e("fireManifest has been called in the ImaAdapterHandler before setCurrentAdsAdapter")
    }

    override fun y0(params: Map<String, String>) {
        currentAdsAdapter?.let { currentAdsAdapter!!.y0(params) } ?: YouboraLog.e("fireAdBreakStart has been called in the ImaAdapterHandler before setCurrentAdsAdapter")
    }

    override fun onAdapterChanged(adsAdapter: AdAdapter<*>) {

        // Membership is checked against registeredAdapters, not adsAdapters. An unknown adapter
        // leaves the current one unchanged.
        if(!registeredAdapters.contains(adsAdapter)){
            YouboraLog.e("AdsAdapter not registered.")
            return
        }

        currentAdsAdapter = adsAdapter

    }

    override fun getPlayerName(): String {
        return "IMA"
    }

    // Getters
    override fun V0(): Int? {
        return currentAdsAdapter?.V0()
    }

    override fun Z0(): AdPosition {
        // Gives UNKNOWN until an adapter is selected.
        return currentAdsAdapter?.Z0() ?: AdPosition.UNKNOWN
    }

    override fun getMonitor(): PlayheadMonitor {
        // Until an adapter is selected, the handler's own monitor, flags and chronos are used.
        return currentAdsAdapter?.getMonitor() ?: playheadMonitor
    }

    override fun getFlags(): BaseFlags {
        return currentAdsAdapter?.getFlags() ?: flags
    }

    override fun getChronos(): PlaybackChronos {
        return currentAdsAdapter?.getChronos() ?: chronos
    }

}
