package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Collector for the episodic-contents flow: successful or empty bodies land in programGroupItem.
 */
internal class VideoDetailsViewModelCallEpisodicContentsClosure1x2(
    private val viewModel: VideoDetailsViewModel
) : FlowCollector<Response<MoreLikeListResponse>> {

    override suspend fun emit(value: Response<MoreLikeListResponse>) {
        value.collectResponse()
    }

    private fun Response<MoreLikeListResponse>.collectResponse() {
        // On an HTTP error the observers are not told anything, and programGroupItem keeps its
        // previous value.
        if (body() == null && errorBody() != null) {
            // The error is wrapped but never published
            BaseErrorRes.Builder()
                .setResponse(
                    Response.error<Any>(
                        code(),
                        errorBody()!!
                    )
                )
        } else {
            viewModel.programGroupItemLive.value = body()
        }
    }
}
