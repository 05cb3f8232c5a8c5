/*
 * Retrofit turns each suspend method into one HTTP call, with paths relative to the base URL of
 * the Retrofit instance that builds it. Each method returns the raw Response, so an HTTP error
 * arrives as a response that is not successful rather than as an exception, and callers read the
 * code, body and error body themselves. Only the two merge calls and the profile call take an
 * Authorization header as a parameter; the other methods declare no header.
 */
package com.veltevia.mirevio.view.network.api

import com.veltevia.mirevio.view.model.user.AccountMergeRqb
import com.veltevia.mirevio.view.model.user.AccountMergeRsp
import com.veltevia.mirevio.view.model.user.DetectOperatorRsp
import com.veltevia.mirevio.view.model.user.FbLoginRqb
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.OtpRsp
import com.veltevia.mirevio.view.model.user.ProfileMeRes
import com.veltevia.mirevio.view.model.user.RemoveWatchTimeRsp
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRsp
import com.veltevia.mirevio.view.model.user.WatchTime
import com.veltevia.mirevio.view.model.user.WatchTimeBulkRsp
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Login, profile and watch-time calls of the MVVM layer (UserRepoImpl), on the SAAS host.
 */
interface UserApi {

    @POST("auth/api/login/send-otp")
    suspend fun sendLoginOtp(@Body rqb: OtpRqb): Response<OtpRsp>

    @POST("auth/api/login_check")
    suspend fun generateToken(@Body rqb: LoginRqb): Response<TokenRsp>

    /**
     * client_id is sent as a query parameter, and Retrofit leaves it out of the URL when it is
     * null.
     */
    @POST("auth/api/login_check/facebook")
    suspend fun generateTokenWithFb(
        @Body rqb: FbLoginRqb,
        @Query("client_id") clientId: String?
    ): Response<TokenRsp>

    /**
     * The check and the merge itself send the same body type and answer the same type, so callers
     * run the check first with the same AccountMergeRqb.
     */
    @POST("auth/api/social/merge-account/check")
    suspend fun accountMergeCheck(
        @Body rqb: AccountMergeRqb,
        @Header("Authorization") token: String
    ): Response<AccountMergeRsp>

    @POST("auth/api/social/merge-account")
    suspend fun accountMerge(
        @Body rqb: AccountMergeRqb,
        @Header("Authorization") token: String
    ): Response<AccountMergeRsp>

    /**
     * The token is nullable here, and Retrofit omits a header whose value is null, so a null token
     * sends a request without Authorization.
     */
    @GET("auth/api/en/profile/me")
    suspend fun getProfileInfo(@Header("Authorization") token: String?): Response<ProfileMeRes>

    @GET("payment/api/v1/payment/bioscope/detect-msisdn-operator")
    suspend fun detectOperator(): Response<DetectOperatorRsp>

    @GET("ironman/api/v1/content/user-tvod-content-list")
    suspend fun getAccessibleTvodContents(): Response<ContentAccessableTvodRsp>

    /**
     * The same path serves POST to update, GET to read and DELETE to clear one content's watch
     * time; autoplay goes out as the query text true or false.
     */
    @POST("watchtime/api/v2/contents/{contentId}")
    suspend fun updateContentWatchTime(
        @Path("contentId") contentId: String,
        @Query("autoplay") autoplay: Boolean,
        @Body rqb: UpdateWatchTimeRqb
    ): Response<UpdateWatchTimeRsp>

    @GET("watchtime/api/v2/contents/{contentId}")
    suspend fun getContentWatchTime(@Path("contentId") contentId: String): Response<WatchTime>

    /**
     * contentIds is a single string, so several ids must already be joined by the caller before
     * the call.
     */
    @GET("watchtime/api/v2/contents")
    suspend fun getContentWatchTimeList(@Query("contentIds") contentId: String): Response<WatchTimeBulkRsp>

    @DELETE("watchtime/api/v2/contents/{contentId}")
    suspend fun removeContentWatchTime(@Path("contentId") contentId: String): Response<RemoveWatchTimeRsp>
}
