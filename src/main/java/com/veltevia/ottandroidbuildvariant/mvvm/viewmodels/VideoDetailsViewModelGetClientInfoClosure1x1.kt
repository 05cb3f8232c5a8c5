/*
 * On any exception from the client info request, sets contentDetailsLive to null, which observers
 * can tell apart from the Response object the success collector posts.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Handles errors from Client Info API
 */
internal class VideoDetailsViewModelGetClientInfoClosure1x1(
    private val model: VideoDetailsViewModel
) : suspend (FlowCollector<Response<JsonObject>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<JsonObject>>, error: Throwable) {
        model.contentDetailsLive.value = null
    }
}
