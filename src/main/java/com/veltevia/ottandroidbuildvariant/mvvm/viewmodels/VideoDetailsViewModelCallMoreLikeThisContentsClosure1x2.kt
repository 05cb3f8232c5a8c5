/*
 * Collects more-like-this responses into two LiveData: HTTP errors with an error body go to
 * tabContentsLive as a BaseErrorRes, and all other replies go to episodicContentsLive.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallMoreLikeThisContentsClosure1x2(private val viewModel: VideoDetailsViewModel) :
    FlowCollector<Response<MoreLikeListResponse>> {
    override suspend fun emit(value: Response<MoreLikeListResponse>) {
        value.collectResponse()
    }

    private fun Response<MoreLikeListResponse>.collectResponse() {
        // Observers of episodicContentsLive get the body or null, never a BaseErrorRes; a bodiless
        // 2xx such as 204 yields null.
        if (body() == null && errorBody() != null) {
            val baseErrorRes = BaseErrorRes.Builder()
                .setResponse(
                    Response.error<Any>(
                        code(),
                        errorBody()!!
                    )
                )
                .build()
            viewModel.tabContentsLive.value = baseErrorRes
        } else {
            viewModel.episodicContentsLive.value = body()
        }
    }
}
