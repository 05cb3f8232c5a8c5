/*
 * Wraps each UserApi call (OTP login, token generation, Facebook login, account merge, profile and
 * operator lookup, TVOD access and watch-time read, update and delete) in a Resource result. Every
 * method makes one API call, reads the body and turns the error body into a message. It builds a
 * CallInfo from the HTTP code and that message. It returns Success only when the response is
 * successful and its body is non-null, and Failure otherwise. Any exception thrown along the way
 * becomes Failure with code -1 and the exception's message. Apart from the auth token read from
 * Config, the methods share no state, so they can be called in any order.
 */
package com.veltevia.mirevio.view.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.user.AccountMergeRqb
import com.veltevia.mirevio.view.model.user.AccountMergeRsp
import com.veltevia.mirevio.view.model.user.DetectOperatorRsp
import com.veltevia.mirevio.view.model.user.FbLoginRqb
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.OtpRsp
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.model.user.RemoveWatchTimeRsp
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRsp
import com.veltevia.mirevio.view.model.user.WatchTime
import com.veltevia.mirevio.view.model.user.WatchTimeBulkRsp
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import com.veltevia.mirevio.view.network.api.UserApi
import com.veltevia.mirevio.view.utils.Resource
import com.veltevia.mirevio.view.utils.getApiErrorConcurrentSessions
import com.veltevia.mirevio.view.utils.getApiErrorMsg
import okhttp3.ResponseBody

/**
 * Holds no state besides the injected api and the log tag, so one instance can serve concurrent
 * coroutines as far as this class is concerned.
 */
class UserRepoImpl(val api: UserApi) : UserRepo {

    val logTag = "UserRepoImpl"

    override suspend fun sendLoginOtp(rqb: OtpRqb): Resource<OtpRsp> {
        logD { "sendOtp() called with: body = $rqb" }
        return try {
            val response = api.sendLoginOtp(rqb)
            val rsp = response.body()
            // Retrofit fills errorBody only for unsuccessful responses, so on a 2xx this message
            // is normally null and CallInfo carries just the code.
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            // Both checks are needed. For example, a 204 with no body passes isSuccessful but
            // leaves rsp null, so the caller gets Failure with code 204 and a null message.
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            // -1 is not an HTTP code, so callers can tell a thrown exception (network, parsing)
            // from a server reply. The message may be null.
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    override suspend fun generateToken(rqb: LoginRqb): Resource<TokenRsp> {
        logD { "generateToken() called with: body = $rqb" }
        return try {
            val response = api.generateToken(rqb)
            val rsp = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * The client id is sent twice, once inside the request body and once as a separate argument to
     * the API method.
     */
    override suspend fun generateTokenWithFb2(rqb: FbLoginRqb): Resource<TokenRsp> {
        logD { "generateTokenWithFb() called with: body = $rqb" }
        return try {
            val clientId = rqb.clientId
            val response = api.generateTokenWithFb(rqb, clientId)
            val rsp = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * Takes the token from the caller instead of Config, so the merge check can run with a token
     * other than the stored one.
     */
    override suspend fun accountMergeCheck(rqb: AccountMergeRqb, token: String)
            : Resource<AccountMergeRsp> {

        return try {
            val response = api.accountMergeCheck(rqb, token)
            val rsp = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * Same flow as accountMergeCheck but calls the merge endpoint itself; both share request and
     * response types.
     */
    override suspend fun accountMerge(rqb: AccountMergeRqb, token: String)
            : Resource<AccountMergeRsp> {

        return try {
            val response = api.accountMerge(rqb, token)
            val rsp = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * Fetches the profile using the token from Config and returns only the nested profileInfo, not
     * the whole response.
     */
    override suspend fun detectOperator(): Resource<ProfileInfo> {
        return try {
            val response = api.getProfileInfo(getAuthToken())
            val res = response.body()
            // Unlike the other methods, the message here is the HTTP status text from the
            // response, not a parsed error body.
            val callInfo = CallInfo(response.code(), response.message())
            // If embedded or profileInfo is null on a successful response, the not-null assertion
            // throws. The catch below then turns that into Failure with code -1.
            if (response.isSuccessful && res != null) Resource.Success(
                data = res.embedded?.profileInfo!!,
                info = callInfo
            ) else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * Not an override, so it is reachable only through the concrete type. It returns the raw
     * DetectOperatorRsp without unwrapping.
     */
    suspend fun detectOperator3(): Resource<DetectOperatorRsp> {
        return try {
            val response = api.detectOperator()
            val rsp = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    override suspend fun getAccessibleTvodContents(): Resource<ContentAccessableTvodRsp> {
        return try {
            val response = api.getAccessibleTvodContents()
            val rsp = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * The API method takes contentId, autoplay, rqb in that order, which differs from this
     * method's own parameter order.
     */
    override suspend fun updateContentWatchTime(
        rqb: UpdateWatchTimeRqb,
        autoplay: Boolean,
        contentId: String
    ): Resource<UpdateWatchTimeRsp> {
        return try {
            val response = api.updateContentWatchTime(contentId, autoplay, rqb)
            val rsp = response.body()
            // Failures here carry the concurrent-sessions value from the error body instead of the
            // general error message. That lets callers react to a session-limit response.
            val errorMessage = getConcurrentSessionsError(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    override suspend fun getContentWatchTime(contentId: String): Resource<WatchTime> {
        return try {
            val response = api.getContentWatchTime(contentId)
            val time = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            // A null body on a successful response yields Failure, so callers cannot use Success
            // to stand for "no saved watch time".
            if (response.isSuccessful && time != null) Resource.Success(time, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * Not part of the UserRepo overrides. It returns the bulk watch-time response for the given
     * id.
     */
    suspend fun getContentWatchTimeList(contentId: String): Resource<WatchTimeBulkRsp> {
        return try {
            val response = api.getContentWatchTimeList(contentId)
            val rsp = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    override suspend fun removeContentWatchTime(contentId: String): Resource<RemoveWatchTimeRsp> {
        return try {
            val response = api.removeContentWatchTime(contentId)
            val rsp = response.body()
            val errorMessage = getErrorMessage(response.errorBody())
            val callInfo = CallInfo(response.code(), errorMessage)
            if (response.isSuccessful && rsp != null) Resource.Success(rsp, callInfo)
            else Resource.Failure(callInfo)
        } catch (e: Exception) {
            Resource.Failure(CallInfo(-1, e.message))
        }
    }

    /**
     * Returns null without parsing when errorBody is null. Otherwise it calls getApiErrorMsg on
     * the body inside run. If that throws, the stack trace is printed and null is returned, so a
     * malformed error body never escapes as an exception.
     */
    fun getErrorMessage(errorBody: ResponseBody?) : String? {
        logD { "getErrorMsg() called with: errorBody = $errorBody" }
        return errorBody?.run {
            try {
                getApiErrorMsg()
            } catch (e: Exception) {
                e.printStackTrace()
                // Null here becomes the CallInfo message, so a parse failure looks the same as a
                // response with no error message.
                null
            }.also { logD { "getErrorMsg: msg: $it" } }
        }
    }

    /**
     * Mirrors getErrorMessage but extracts the concurrent-sessions value. It has the same rules: a
     * null body or a parse exception both give null.
     */
    fun getConcurrentSessionsError(
        errorBody: ResponseBody?
    ) : String? {
        logD { "getConcurrentSessions() called with: errorBody = $errorBody" }
        return errorBody?.run {
            try {
                getApiErrorConcurrentSessions()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }.also { logD { "getErrorMsg: concurrentSessions: $it" } }
        }
    }

    /**
     * Reads Config.authToken on every call, so a token changed elsewhere is picked up by the next
     * detectOperator without rebuilding this repository.
     */
    fun getAuthToken() = Config.authToken

}
