/*
 * Error handler for the tab-contents flow: any thrown exception is wrapped in a BaseErrorRes and
 * published on playbackInfoLive, which is also where the matching collector sends HTTP errors.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.VodDetailsOtherTabResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallVideoDetailsTabContentsClosure1x1(
    private val viewModel: VideoDetailsViewModel
) : suspend (FlowCollector<Response<VodDetailsOtherTabResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Response<VodDetailsOtherTabResponse>>,
        c: Throwable
    ) {
        // Emits nothing downstream.
        viewModel.playbackInfoLive.value = BaseErrorRes.Builder()
            .setResponse(c)
            .build()
    }
}
