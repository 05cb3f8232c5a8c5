/*
 * Collects video-details tab responses: an HTTP error with an error body becomes a BaseErrorRes on
 * playbackInfoLive, and every other reply sets moreLikeThisLive to the body.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.VodDetailsOtherTabResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallVideoDetailsTabContentsClosure1x2(private val viewModel: VideoDetailsViewModel) : FlowCollector<Response<VodDetailsOtherTabResponse>> {
    override suspend fun emit(value: Response<VodDetailsOtherTabResponse>) {
        value.collectResponse()

    }

    private fun Response<VodDetailsOtherTabResponse>.collectResponse() {
        // A 2xx reply without a body has a null errorBody as well, so it reaches the else branch
        // and publishes null.
        if (body() == null && errorBody() != null) {
            viewModel.playbackInfoLive.value = BaseErrorRes.Builder()
                .setResponse(
                    Response.error<Any>(
                        code(),
                        errorBody()!!,
                    ),
                ).build()

        } else {
            viewModel.moreLikeThisLive.value = body()
        }
    }
}
