/*
 * Implements the ad adapter's event listener so that each overridden callback reports the stored
 * ad adapter to a change listener, whatever parameters arrive. Both properties are lateinit, so
 * they must be assigned before the adapter raises its first event, or that callback throws
 * UninitializedPropertyAccessException.
 */
package com.npaw.ima.handler

import com.npaw.youbora.lib6.adapter.AdAdapter

/**
 * Forwards every ad event to the change listener together with the current ad adapter.
 */
class AdEventListenerHandler : AdAdapter.AdAdapterEventListener{
    /**
     * Passed unchanged on every event; this class never reassigns it.
     */
    lateinit var adAdapter: AdAdapter<*>
    lateinit var adapterChangeListener : IOnChangeAdsAdapter

    /**
     * The params map is ignored; only the fact that an event fired is passed on.
     */
    override fun a(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun b(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun c(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun d(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun e(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun f(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    /**
     * The Boolean flag is ignored like params, so this callback behaves like the others.
     */
    override fun i(flag: Boolean, params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun j(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun k(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun l(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun m(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun n(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }

    override fun o(params: MutableMap<*, *>) {
        adapterChangeListener.onAdapterChanged(adAdapter)
    }
}
