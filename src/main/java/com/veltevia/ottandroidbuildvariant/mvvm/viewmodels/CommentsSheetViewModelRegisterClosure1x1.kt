/*
 * Failure handler for a Response<CommentSignupResponse> flow, shaped like a Flow.catch action: the
 * Throwable is wrapped in a BaseErrorRes and stored in roomLiveData.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.CommentSignupResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class CommentsSheetViewModelRegisterClosure1x1(
    private val viewModel: CommentsSheetViewModel
) : suspend (FlowCollector<Response<CommentSignupResponse>>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Response<CommentSignupResponse>>,
        throwable: Throwable
    ) {
        // The collector is unused, so no fallback value is emitted.
        viewModel.roomLiveData.value =
            BaseErrorRes.Builder().setResponse(
                throwable
            ).build()
    }
}
