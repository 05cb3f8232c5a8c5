/*
 * getContentDetails wraps a single suspending call in try/catch so the caller gets a Resource
 * either way, while getRelatedPlaylist builds a cold flow that repeats the request on each
 * collection.
 */
package com.veltevia.mirevio.view.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.RelatedPlaylistRes
import com.veltevia.mirevio.view.network.ApiServiceSaas
import com.veltevia.mirevio.view.utils.Resource
import com.veltevia.mirevio.view.utils.getApiErrorMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * ContentRepo over ApiServiceSaas, answering like UserRepoImpl: Success for a 2xx response with a
 * body, Failure with the parsed error message otherwise, and code -1 when no response came.
 */
class ContentRepoImpl(val api: ApiServiceSaas) : ContentRepo {

    override suspend fun getContentDetails(bongoId: String): Resource<ContentDetailsResponse> {
        return try {
            val response = api.getContentDetails(bongoId)
            val rsp = response.body()
            // CallInfo is built before the branch, so Success also carries the status code; on a
            // 2xx response the error body is null, and the message is whatever getApiErrorMsg
            // makes of that.
            val callInfo = CallInfo(response.code(), response.errorBody().getApiErrorMsg())
            // A 204, or any success without a body, lands in Failure while still carrying the
            // success code.
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            // A thrown exception, such as a network failure or a body that cannot be parsed,
            // becomes code -1 with its message, which may be null.
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * flowOn runs the request on the IO dispatcher while the collector stays in its own context.
     */
    override fun getRelatedPlaylist(playlistId: String): Flow<Response<RelatedPlaylistRes>> = flow {
        emit(api.getRelatedPlaylist(playlistId))
    }.flowOn(Dispatchers.IO)
}
