/*
 * Exposes vote status lookup and vote submission as cold single-emission flows that run the
 * service call on the IO dispatcher.
 */
package com.veltevia.mirevio.view.repository

import com.veltevia.mirevio.view.model.ContentInitialVoteStatusResponse
import com.veltevia.mirevio.view.model.SubmitUserVoteRequest
import com.veltevia.mirevio.view.model.SubmitUserVoteResponse
import com.veltevia.mirevio.view.network.ApiServiceSaasImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class UserVoteRepository(private val apiServiceImpl: ApiServiceSaasImpl) {
    /**
     * The nullable id is passed on unchanged, and any exception from the call reaches the
     * collector.
     */
    fun getContentVoteStatus(contentId: String?): Flow<Response<ContentInitialVoteStatusResponse>> =
        flow {
            emit(apiServiceImpl.getContentVoteStatus(contentId))
        }.flowOn(Dispatchers.IO)

    /**
     * Each collection submits again, so collecting twice sends two votes.
     */
    fun submitUserVote(submitUserVoteRequest: SubmitUserVoteRequest): Flow<Response<SubmitUserVoteResponse>> =
        flow {
            emit(apiServiceImpl.submitUserVote(submitUserVoteRequest))
        }.flowOn(Dispatchers.IO)
}
