/*
 * Shows a Google Ad Manager banner as one row of a category list, built from the ad tag of the
 * bound widget. setCategory picks the unit ID, and loadAds swaps in a fresh AdManagerAdView. That
 * view's listener shows the row when an ad loads and hides it on failure, notifying an adapter
 * only when getAdapter returns one.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder

import android.view.View
import android.widget.RelativeLayout

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.Widget
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdViewHolder(view: View) : CategoryHolder(view) {
    private val adContainer: RelativeLayout = itemView.findViewById(R.id.ll_adView)
    private var adView: AdManagerAdView? = null
    private var adUnitId: String? = null
    private val viewSpace: View = itemView.findViewById(R.id.viewSpace)

    override fun setCategory(widget: Widget?) {
        // A missing widget, source or ad tag becomes an empty string, and an empty ID skips
        // loading. The holder then keeps whatever its container already holds.
        adUnitId = widget?.source?.adTag ?: ""
        if (adUnitId.isNullOrEmpty().not())
            adUnitId?.let { loadAds(it) }
    }

    private fun loadAds(unitId: String) {
        val request = AdManagerAdRequest.Builder().build()
        // A recycled holder may still hold the previous banner. Removing and destroying it first
        // keeps a single ad view in the container.
        adView?.let {
            adContainer.removeView(it)
            it.destroy()
        }
        adView = AdManagerAdView(itemView.context)
        adView?.setAdSizes(AdSize.LARGE_BANNER)
        adView?.adUnitId = unitId
        adContainer.addView(adView)
        adView?.apply {
            loadAd(request)
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    // Hide the slot when no ad could be loaded
                    if (getAdapter() != null) {
                        getAdapter()?.notifyItemRemoved(adapterPosition)
                        itemView.visibility = View.GONE
                    }
                }

                override fun onAdLoaded() {
                    itemView.visibility = View.VISIBLE
                    viewSpace.visibility = View.VISIBLE
                    if (getAdapter() != null) {
                        getAdapter()?.notifyItemInserted(adapterPosition)
                    }
                }
            }
        }
    }
}
