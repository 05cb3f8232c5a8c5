/*
 * Posts each client info response to contentDetailsLive as a whole Response, not just its body.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collector for Client Info API responses
 */
internal class VideoDetailsViewModelGetClientInfoClosure1x2(
    private val model: VideoDetailsViewModel
) : FlowCollector<Response<JsonObject>> {
    
    override suspend fun emit(value: Response<JsonObject>) {
        handleClientInfoResponse(value)
    }
    
    suspend fun handleClientInfoResponse(response: Response<JsonObject>) {
        // Non-2xx responses are posted as well, so observers must check the status code and body
        // themselves.
        model.contentDetailsLive.value = response
    }
}
