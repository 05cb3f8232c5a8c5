/*
 * Each method wraps one ApiServiceSaasImpl call in a cold flow that emits the raw Retrofit
 * response once and runs the call on the IO dispatcher. Nothing is sent until a collector
 * subscribes, and status codes are left for the collector to check.
 */
package com.veltevia.mirevio.view.repository

import com.veltevia.mirevio.view.model.ComingSoonResponse
import com.veltevia.mirevio.view.model.RemindMeData
import com.veltevia.mirevio.view.model.RemindMeFlagsResponse
import com.veltevia.mirevio.view.model.RemindMeRequestData
import com.veltevia.mirevio.view.network.ApiServiceSaasImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

/**
 * Coming-soon page and remind-me flags; each collection sends the request again.
 */
class ComingSoonRepository(private val apiServiceImpl: ApiServiceSaasImpl) {

    fun fetchComingSoonPage(): Flow<Response<ComingSoonResponse>> = flow {
        emit(apiServiceImpl.getComingSoonFeeds())
    }.flowOn(Dispatchers.IO)

    /**
     * offset and limit page the flag list, and contentIds is a nullable single string passed on
     * unchanged.
     */
    fun getRemindMeFlags(offset: Int, limit: Int, contentIds: String?): Flow<Response<RemindMeFlagsResponse>> = flow {
        emit(apiServiceImpl.getRemindMeFlags(offset, limit, contentIds))
    }.flowOn(Dispatchers.IO)

    /**
     * Response<Unit> carries only the status, so success is read from isSuccessful or the code.
     */
    fun removeFromRemindMe(contentId: String?): Flow<Response<Unit>> = flow {
        emit(apiServiceImpl.removeFromRemindMe(contentId))
    }.flowOn(Dispatchers.IO)

    /**
     * The body's nullable contentId and contentType are sent as set, and nothing here checks them.
     */
    fun addToRemindMe(data: RemindMeRequestData): Flow<Response<RemindMeData>> = flow {
        emit(apiServiceImpl.addToRemindMe(data))
    }.flowOn(Dispatchers.IO)
}
