/*
 * Forwards ad-adapter calls to one selected adapter while acting as an AdAdapter itself. Most
 * getters and the break, click and manifest fire calls go to currentAdsAdapter, which
 * onAdapterChanged sets. Until an adapter is selected, getters return null or UNKNOWN, and those
 * fire calls log an error instead. addEventListener and fireStop do not use the current adapter;
 * they act on every entry of adsAdapters.
 */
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
     * addEventListener and fireStop read adsAdapters, and the getters fall back to the handler's
     * own monitor, flags and chronos. Both lists start empty.
     */
    private var registeredAdapters: List<AdAdapter<*>> = emptyList()
    private var adsAdapters: List<AdAdapter<*>> = emptyList()
    /**
     * Stays null until onAdapterChanged accepts a registered adapter.
     */
    private var currentAdsAdapter: AdAdapter<*>? = null
    /**
     * These are read through super because the overrides return these same fields, which are still
     * unset while the initializers run.
     */
    private var playheadMonitor: PlayheadMonitor = super.getMonitor()
    private var flags: BaseFlags = super.getFlags()
    private var chronos: PlaybackChronos = super.getChronos()

    /**
     * Only subclasses can construct it, and the base class gets a null player.
     */
    protected constructor() : super(null)

    override fun addEventListener(eventListener: BaseAdapter.AdapterEventListener) {
        // Goes to every adapter in adsAdapters, not just the current one. Each gets
        // setPlugin(getPlugin()) before addEventListener.
        adsAdapters.forEach{ ads ->
            ads.setPlugin(getPlugin())
            ads.addEventListener(eventListener)
        }
    }

    /**
     * Returns null when no adapter is current; the delegating getters below work the same way.
     */
    override fun getPlayhead(): Double? {
        return currentAdsAdapter?.getPlayhead()
    }

    /**
     * With getPlayerName() this yields "6.8.1-IMA".
     */
    override fun getVersion(): String {
        return "6.8.1-" + getPlayerName()
    }

    override fun getDuration(): Double? {
        return currentAdsAdapter?.getDuration()
    }

    override fun getGivenAds(): Int? {
        return currentAdsAdapter?.getGivenAds()
    }

    override fun getAdProvider(): String? {
        return currentAdsAdapter?.getAdProvider()
    }

    override fun getTitle(): String? {
        return currentAdsAdapter?.getTitle()
    }

    override fun getIsAdSkippable(): Boolean? {
        return currentAdsAdapter?.getIsAdSkippable()
    }

    override fun getAdCreativeId(): String? {
        return currentAdsAdapter?.getAdCreativeId()
    }

    override fun getBreaksTime(): List<Number>? {
        return currentAdsAdapter?.getBreaksTime()
    }

    override fun getAdInsertionType(): String? {
        return currentAdsAdapter?.getAdInsertionType()
    }

    /**
     * super.fireStop is not called, so only the adapters stop. Each one gets the same params map.
     */
    override fun fireStop(params: Map<String, String>) {
        adsAdapters.forEach{ ads ->
            ads.fireStop(params)
        }
    }

    override fun fireAdBreakStop(params: Map<String, String>) {
        // let returns the delegate's Unit result, which is never null, so the error is logged only
        // when currentAdsAdapter is null.
        currentAdsAdapter?.let { currentAdsAdapter!!.fireAdBreakStop(params) } ?: YouboraLog.error("fireAdBreakStop has been called in the ImaAdapterHandler before setCurrentAdsAdapter")
    }

    override fun fireClick(params: Map<String, String>) {
        currentAdsAdapter?.let { currentAdsAdapter!!.fireClick(params) } ?: YouboraLog.error("fireClick has been called in the ImaAdapterHandler before setCurrentAdsAdapter")
    }

    override fun fireManifest(params: Map<String, String>) {
        currentAdsAdapter?.let { currentAdsAdapter!!.fireManifest(params) } ?: YouboraLog.error("fireManifest has been called in the ImaAdapterHandler before setCurrentAdsAdapter")
    }

    override fun fireAdBreakStart(params: Map<String, String>) {
        currentAdsAdapter?.let { currentAdsAdapter!!.fireAdBreakStart(params) } ?: YouboraLog.error("fireAdBreakStart has been called in the ImaAdapterHandler before setCurrentAdsAdapter")
    }

    override fun onAdapterChanged(adsAdapter: AdAdapter<*>) {

        // An adapter missing from registeredAdapters is logged and ignored, and the previous
        // current adapter stays in place.
        if(!registeredAdapters.contains(adsAdapter)){
            YouboraLog.error("AdsAdapter not registered.")
            return
        }

        currentAdsAdapter = adsAdapter

    }

    override fun getPlayerName(): String {
        return "IMA"
    }

    // Getters
    override fun getGivenBreaks(): Int? {
        return currentAdsAdapter?.getGivenBreaks()
    }

    /**
     * Falls back to UNKNOWN because the return type cannot be null.
     */
    override fun getPosition(): AdPosition {
        return currentAdsAdapter?.getPosition() ?: AdPosition.UNKNOWN
    }

    override fun getMonitor(): PlayheadMonitor {
        return currentAdsAdapter?.getMonitor() ?: playheadMonitor
    }

    override fun getFlags(): BaseFlags {
        return currentAdsAdapter?.getFlags() ?: flags
    }

    override fun getChronos(): PlaybackChronos {
        return currentAdsAdapter?.getChronos() ?: chronos
    }

}
