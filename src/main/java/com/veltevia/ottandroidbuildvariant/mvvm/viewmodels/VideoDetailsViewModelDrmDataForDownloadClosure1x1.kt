package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Handles errors from the DRM download API call
 */
internal class VideoDetailsViewModelDrmDataForDownloadClosure1x1(
    private val model: VideoDetailsViewModel
) : suspend (FlowCollector<Response<JsonObject>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<JsonObject>>, error: Throwable) {
        // Clearing clientInfoLive lets observers see the failure; note the success path writes
        // clientInfo instead, a different holder.
        model.myListStatusLive.value = null
        // Debug message; it is built but not logged
        model.logTag
        "preparedDrmContent() called with: e = ${error}"
    }
}
