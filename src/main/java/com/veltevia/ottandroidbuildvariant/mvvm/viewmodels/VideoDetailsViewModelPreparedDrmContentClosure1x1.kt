/*
 * Suspend error handler for the token flow: it ignores both the collector and the error, and only
 * resets the view model's client info to null.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Clears the prepared DRM content when the token flow fails
class VideoDetailsViewModelPreparedDrmContentClosure1x1(
    private val viewModel: VideoDetailsViewModel
) : suspend (FlowCollector<Response<JsonObject>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Response<JsonObject>>,
        error: Throwable
    ) {
        viewModel.clientInfoLive.value = null
    }
}
