/*
 * Collects content-details responses and splits them by outcome: an HTTP error with a body becomes
 * a BaseErrorRes on gracePeriodLive, while everything else sets contentDetailsLive to the body.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallContentDetailsApiClosure1x2(private val viewModel: VideoDetailsViewModel) :
    FlowCollector<Response<ContentDetailsResponse>> {
    override suspend fun emit(value: Response<ContentDetailsResponse>) {
        value.collectResponse()
    }

    private fun Response<ContentDetailsResponse>.collectResponse() {
        // A 2xx reply with no body, such as 204, leaves errorBody null too and falls to the else
        // branch, publishing null.
        if (body() == null && errorBody() != null) {
            viewModel.gracePeriodLive.value = BaseErrorRes.Builder()
                .setResponse(
                    Response.error<Any>(
                        code(),
                        errorBody()!!
                    )
                )
                .build()
        } else {
            viewModel.contentDetailsLive.value = body()
        }
    }
}
