/*
 * On any exception from the ads tag request, calls the callback with null, the same value the
 * success collector passes when the response is unsuccessful or lists no campaign.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.ads_campaign.AdsCampaignRes
import com.veltevia.mirevio.view.model.ads_campaign.ContentsCampaignItem

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Handles errors from the Ads Tag API call
 */
internal class VideoDetailsViewModelGetAdsTagClosure1x1(
    private val callback: (ContentsCampaignItem?) -> Unit
) : suspend (FlowCollector<Response<AdsCampaignRes>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<AdsCampaignRes>>, error: Throwable) {
        callback.invoke(null)
    }
}
