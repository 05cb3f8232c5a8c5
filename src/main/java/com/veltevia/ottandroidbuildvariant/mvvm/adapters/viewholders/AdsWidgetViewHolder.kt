/*
 * Shows one banner ad per Ads item. bind reads the item's slot as an ad unit id, then builds a
 * large-banner ad view, adds it to the container and requests an ad. The listener hides the row on
 * failure and shows it, with its spacer, on success. The lateinit binding must be set before bind
 * runs.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters.viewholders

import android.view.View

import com.veltevia.mirevio.view.model.Ads
import com.veltevia.ottandroidbuildvariant.databinding.BannerAdContainerBinding
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter.BaseViewHolder
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import timber.log.Timber

internal class AdsWidgetViewHolder private constructor() : BaseViewHolder<Ads>(null) {
    private val unitId: String? = null
    lateinit var binding: BannerAdContainerBinding
    override fun bind(item: Ads) {
        val adUnitId = item.slot
        // A null slot requests no ad, so the container is left as it was.
        adUnitId?.let { loadAds(it) }
        binding.root.setOnClickListener { view: View -> onItemClick(view) }
    }

    private fun loadAds(unitId: String) {
        Timber.d("loadAds() called with: unitId = $unitId")
        val adRequest = AdManagerAdRequest.Builder().build()
        val googleAdView = AdManagerAdView(itemView.context)
        googleAdView.setAdSizes(AdSize.LARGE_BANNER)
        googleAdView.adUnitId = unitId
        binding.adContainer.addView(googleAdView)

        googleAdView.loadAd(adRequest)
        // A failure hides the whole row, not only the ad container. A successful load shows the
        // row again together with the spacer view.
        googleAdView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Timber.d("onAdFailedToLoad: $error")
                itemView.hide()
            }

            override fun onAdLoaded() {
                Timber.d("admob: onAdLoaded: position: $adapterPosition")
                itemView.show()
                binding.viewSpace.show()
            }
        }
    }

    companion object {
        private fun onItemClick(view: View) {}
    }
}
