/*
 * Runs the live chat network calls on the IO dispatcher. Each call builds a fresh authenticated
 * ChatApiEndpoint on the UNIVERSAL base URL. No exception escapes to the caller: each public
 * method returns a ResultWrapper value. Success wraps the response, and any failure becomes an
 * error variant specific to that call.
 */
package com.veltevia.ottandroidbuildvariant.livechat

import com.veltevia.mirevio.view.model.ChatRegisterErrorRes
import com.veltevia.ottandroidbuildvariant.api.ApiClient
import com.veltevia.ottandroidbuildvariant.api.BaseUrlType
import com.veltevia.ottandroidbuildvariant.api.ChatApiEndpoint
import com.veltevia.ottandroidbuildvariant.api.Single
import com.veltevia.ottandroidbuildvariant.utils.ResultWrapper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LiveChatInteractorImpl : LiveChatContact.LiveChatRepositoryInteractor {
    /**
     * Any failure, including a failed request, becomes ChatLoginError with a null code and the raw
     * throwable.
     */
    override suspend fun loginChatUser2(token: String): Any {
        return withContext(Dispatchers.IO) {
            try {
                ResultWrapper.Success(requestLoginChatUser(token))
            } catch (e: Throwable) {
                ResultWrapper.ChatLoginError(code = null, error = e)
            }
        }
    }

    /**
     * Failures are converted through Single.createErrorFromThrowable and returned as GenericError
     * with a null code.
     */
    override suspend fun getChatChannelDetail(authToken: String, channelName: String): Any {
        return withContext(Dispatchers.IO) {
            try {
                ResultWrapper.Success(requestChatChannelDetails(authToken, channelName))
            } catch (e: Throwable) {
                ResultWrapper.GenericError(code = null, error = Single.createErrorFromThrowable(e))
            }
        }
    }

    /**
     * Unlike the other two calls, this one checks isSuccessful itself, so a non-2xx reply becomes
     * ChatRegisterError carrying the parsed error body.
     */
    override suspend fun registerChatUser2(token: String): Any {
        return withContext(Dispatchers.IO) {
            // The request runs inside the try, so a transport failure is caught below as well as
            // the response handling.
            try {
                val response = requestRegisterChatUser(token)
                if (response.isSuccessful) {
                    ResultWrapper.Success(response)
                } else {
                    // If the error body cannot be parsed into ChatRegisterErrorRes, the thrown
                    // exception falls to the Throwable catch below.
                    val error = Gson().fromJson(
                        response.errorBody()?.charStream(),
                        ChatRegisterErrorRes::class.java
                    )
                    ResultWrapper.ChatRegisterError(
                        code = null,
                        error = error
                    )
                }

            }catch (e: HttpException) {
                // Produces the same fallback value as the general catch,
                // ChatRegisterErrorRes(false), so callers cannot distinguish the two cases.
                ResultWrapper.ChatRegisterError(
                    code = null,
                    error = ChatRegisterErrorRes(false)
                )
            }catch (e: Throwable) {
                // Covers transport failures and error-body parsing failures alike.
                ResultWrapper.ChatRegisterError(
                    code = null,
                    error = ChatRegisterErrorRes(false)
                )
            }
        }
    }

    /**
     * Creates a new authenticated API instance on every call, so the given token applies only to
     * this request.
     */
    private suspend fun requestChatChannelDetails(authToken: String, channelName: String) =
        ApiClient.createAuthApi(ChatApiEndpoint::class.java, authToken, BaseUrlType.UNIVERSAL)
            .getChatChannelDetails(channelName)

    private suspend fun requestLoginChatUser(authToken: String) =
        ApiClient.createAuthApi(ChatApiEndpoint::class.java, authToken, BaseUrlType.UNIVERSAL)
            .loginChatUser()


    private suspend fun requestRegisterChatUser(token: String) =
        ApiClient.createAuthApi(ChatApiEndpoint::class.java, token, BaseUrlType.UNIVERSAL)
            .registerChatUser()


}
