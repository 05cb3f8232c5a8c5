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
     * t and X read adsAdapters, and the getters fall back to the other lateinit fields. Kotlin
     * throws UninitializedPropertyAccessException if any is read before assignment.
     */
    private lateinit var registeredAdapters: List<AdAdapter<*>>
    private lateinit var adsAdapters: List<AdAdapter<*>>
    private var currentAdsAdapter: AdAdapter<*>? = null
    private lateinit var playheadMonitor: PlayheadMonitor
    private lateinit var flags: BaseFlags
    private lateinit var chronos: PlaybackChronos

    protected constructor() : super(null)

    override fun t(eventListener: BaseAdapter.AdapterEventListener) {
        // Goes to every adapter in adsAdapters, not just the current one. Each gets v0(k0())
        // before t.
        adsAdapters.forEach{ ads ->
            ads.v0(k0())
            ads.t(eventListener)
        }
    }

    override fun j0(): Double? {
        return currentAdsAdapter?.j0()
    }

    override fun q0(): String {
        return "6.8.1-" + h0()
    }

    override fun c0(): Double? {
        return currentAdsAdapter?.c0()
    }

    override fun U0(): Int? {
        return currentAdsAdapter?.U0()
    }

    override fun P0(): String? {
        return currentAdsAdapter?.P0()
    }

    override fun n0(): String? {
        return currentAdsAdapter?.n0()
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
    override fun X(params: Map<String, String>) {
        adsAdapters.forEach{ ads ->
            ads.X(params)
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

    override fun h0(): String {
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

    override fun f0(): PlayheadMonitor {
        // Until an adapter is selected, the handler's own monitor, flags and chronos are used.
        return currentAdsAdapter?.f0() ?: playheadMonitor
    }

    override fun e0(): BaseFlags {
        return currentAdsAdapter?.e0() ?: flags
    }

    override fun b0(): PlaybackChronos {
        return currentAdsAdapter?.b0() ?: chronos
    }

}
