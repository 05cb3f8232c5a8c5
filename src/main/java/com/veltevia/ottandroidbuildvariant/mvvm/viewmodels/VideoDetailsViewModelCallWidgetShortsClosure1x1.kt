/*
 * Turns an exception thrown by the widget shorts request flow into a BaseErrorRes and posts it to
 * the view model; its signature matches the action Flow.catch takes, and the collector is unused.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ShotsListRes

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Handles errors from the Widget Shorts API call
 */
internal class VideoDetailsViewModelCallWidgetShortsClosure1x1(
    private val model: VideoDetailsViewModel
) : suspend (FlowCollector<Response<ShotsListRes>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ShotsListRes>>, error: Throwable) {
        val res = BaseErrorRes.Builder().setResponse(error).build()
        // The error goes to moreLikeThisLive, not widgetShortsLive, so both failure paths of this
        // request report through the same LiveData.
        model.moreLikeThisLive.value = res
    }
}
