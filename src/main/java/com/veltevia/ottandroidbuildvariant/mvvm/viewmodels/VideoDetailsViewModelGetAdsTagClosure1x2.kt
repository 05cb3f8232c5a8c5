/*
 * Picks the first content campaign from an ads tag response and hands it to the callback, or null
 * when the response is unsuccessful.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.ads_campaign.AdsCampaignRes
import com.veltevia.mirevio.view.model.ads_campaign.ContentsCampaignItem

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collector for Ads Tag API responses
 */
internal class VideoDetailsViewModelGetAdsTagClosure1x2(
    private val model: VideoDetailsViewModel,
    private val callback: (ContentsCampaignItem?) -> Unit
) : FlowCollector<Response<AdsCampaignRes>> {
    
    override suspend fun emit(value: Response<AdsCampaignRes>) {
        handleAdsTagResponse(value)
    }
    
    suspend fun handleAdsTagResponse(response: Response<AdsCampaignRes>) {
        if (response.isSuccessful) {
            // A successful response with a null body skips the callback entirely, while an empty
            // or null campaign list passes null through firstOrNull.
            response.body()?.let { adsRes ->
                callback.invoke(adsRes.contentsCampaign?.firstOrNull())
            }
        } else {
            callback.invoke(null)
        }
    }
}
