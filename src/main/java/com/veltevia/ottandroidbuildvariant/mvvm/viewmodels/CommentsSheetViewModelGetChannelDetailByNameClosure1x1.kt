/*
 * Handles failures of a Response<ChannelListResponse> flow, with the shape of a Flow.catch action:
 * the Throwable is wrapped in a BaseErrorRes and stored in responseLiveData.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ChannelListResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class CommentsSheetViewModelGetChannelDetailByNameClosure1x1(
    private val viewModel: CommentsSheetViewModel
) : suspend (FlowCollector<Response<ChannelListResponse>>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Response<ChannelListResponse>>,
        throwable: Throwable
    ) {
        // The collector is unused, so no fallback value is emitted.
        viewModel.responseLiveData.value =
            BaseErrorRes.Builder().setResponse(
                throwable
            ).build()
    }
}
