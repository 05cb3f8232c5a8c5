/*
 * Retrofit suspend GET endpoints for chat. Registration returns the whole Response, so a non-2xx
 * status comes back to the caller. The other two return parsed bodies, which throw on failure.
 * Channel ids are sent without further URL encoding.
 */
package com.veltevia.ottandroidbuildvariant.api

import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatApiEndpoint {
    @GET("auth/api/chat/user/register")
    suspend fun registerChatUser(): Response<CommentSignupResponse?>

    @GET("auth/api/chat/user/info")
    suspend fun loginChatUser(): CommentLoginResponse

    @GET("auth/api/chat/channels")
    suspend fun getChatChannelDetails(@Query(value = "query", encoded = true) channelIds: String): ChannelListResponse



}
