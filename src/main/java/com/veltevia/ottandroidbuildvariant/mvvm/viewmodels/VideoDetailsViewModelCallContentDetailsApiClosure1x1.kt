/*
 * Error handler for the content-details flow: a thrown exception is wrapped in a BaseErrorRes and
 * published on gracePeriodLive, where the HTTP-error path of the matching collector also lands.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallContentDetailsApiClosure1x1(
    private val viewModel: VideoDetailsViewModel
) : suspend (FlowCollector<Response<ContentDetailsResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Response<ContentDetailsResponse>>,
        c: Throwable
    ) {
        // Nothing is emitted downstream.
        viewModel.gracePeriodLive.value = BaseErrorRes.Builder()
            .setResponse(c)
            .build()
    }
}
