/*
 * Both outcomes of the episodic-contents request share one LiveData, so observers of
 * programGroupItemLive must tell a BaseErrorRes apart from a MoreLikeListResponse or null.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Collector for the episodic-contents flow: successful or empty bodies land in programGroupItem,
 * and so does an HTTP error, as a BaseErrorRes.
 */
internal class VideoDetailsViewModelCallEpisodicContentsClosure1x2(
    private val viewModel: VideoDetailsViewModel
) : FlowCollector<Response<MoreLikeListResponse>> {

    override suspend fun emit(value: Response<MoreLikeListResponse>) {
        value.collectResponse()
    }

    private fun Response<MoreLikeListResponse>.collectResponse() {
        // Retrofit error replies carry no body and a non-null errorBody, so this branch is the
        // non-2xx path.
        if (body() == null && errorBody() != null) {
            // Response.error rebuilds the reply as a Response<Any> with the same code and error
            // body before it is wrapped.
            viewModel.programGroupItemLive.value = BaseErrorRes.Builder()
                .setResponse(
                    Response.error<Any>(
                        code(),
                        errorBody()!!
                    )
                )
                .build()
        } else {
            viewModel.programGroupItemLive.value = body()
        }
    }
}
