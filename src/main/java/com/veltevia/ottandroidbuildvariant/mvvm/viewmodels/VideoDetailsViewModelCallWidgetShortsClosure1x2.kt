/*
 * Receives each widget shorts response and routes it: an error body becomes a BaseErrorRes on
 * moreLikeThisLive, and anything else sets widgetShortsLive to the body.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ShotsListRes

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collector for Widget Shorts API responses
 */
internal class VideoDetailsViewModelCallWidgetShortsClosure1x2(
    private val model: VideoDetailsViewModel
) : FlowCollector<Response<ShotsListRes>> {
    
    override suspend fun emit(value: Response<ShotsListRes>) {
        handleResponse(value)
    }
    
    suspend fun handleResponse(response: Response<ShotsListRes>) {
        // Only a missing body together with an error body counts as failure; when both are null,
        // the else branch sets widgetShortsLive to null.
        if (response.body() == null && response.errorBody() != null) {
            val res = BaseErrorRes.Builder().setResponse(
                Response.error<ShotsListRes>(
                    response.code(),
                    response.errorBody()!!
                )
            ).build()
            model.moreLikeThisLive.value = res
        } else
            model.widgetShortsLive.value = response.body()
    }
}
