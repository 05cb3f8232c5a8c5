/*
 * Wraps three chat service calls (channel lookup by name, login, registration) as cold flows that
 * each emit one Retrofit response, with the call running on the IO dispatcher while collection
 * stays in the caller's context.
 */
package com.veltevia.mirevio.view.repository

import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.mirevio.view.network.ApiServiceSaasImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class CommentsSheetRepository(private val apiServiceImpl: ApiServiceSaasImpl) {
    /**
     * Nothing is requested until the flow is collected, and each new collection repeats the
     * request.
     */
    fun getChannelDetailByName(encodedChannelName: String): Flow<Response<ChannelListResponse>> = flow {
        emit(apiServiceImpl.getChatChannelDetails(encodedChannelName))
    }.flowOn(Dispatchers.IO)

    fun login(): Flow<Response<CommentLoginResponse>> = flow {
        emit(apiServiceImpl.loginChatUser())
    }.flowOn(Dispatchers.IO)

    fun register(): Flow<Response<CommentSignupResponse>> = flow {
        emit(apiServiceImpl.registerChatUser())
    }.flowOn(Dispatchers.IO)

}
