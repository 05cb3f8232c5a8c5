/*
 * Failure handler for a Response<CommentLoginResponse> flow, shaped like a Flow.catch action: the
 * Throwable is wrapped in a BaseErrorRes and stored in roomNameLiveData.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.CommentLoginResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class CommentsSheetViewModelLoginClosure1x1(
    private val viewModel: CommentsSheetViewModel
) : suspend (FlowCollector<Response<CommentLoginResponse>>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Response<CommentLoginResponse>>,
        throwable: Throwable
    ) {
        // The collector is unused, so no fallback value is emitted.
        viewModel.roomNameLiveData.value =
            BaseErrorRes.Builder().setResponse(
                throwable
            ).build()
    }
}
