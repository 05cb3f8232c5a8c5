/*
 * Error handler for the more-like-this flow: any thrown exception is wrapped in a BaseErrorRes and
 * set on tabContentsLive, the same place the matching collector sends HTTP errors.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallMoreLikeThisContentsClosure1x1(
    private val viewModel: VideoDetailsViewModel
) : suspend (FlowCollector<Response<MoreLikeListResponse>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Response<MoreLikeListResponse>>,
        c: Throwable
    ) {
        // Emits nothing downstream.
        viewModel.tabContentsLive.value = BaseErrorRes.Builder()
            .setResponse(c)
            .build()
    }
}
