/*
 * Contract through which ad event handlers report the current ad adapter.
 */
package com.npaw.ima.handler

import com.npaw.youbora.lib6.adapter.AdAdapter

interface IOnChangeAdsAdapter {
    fun onAdapterChanged(changedAdapter : AdAdapter<*>)
}
