/*
 * Declares Retrofit calls for per-user data: watch list, rentals, watch history, profile and
 * avatar, preferences, push-token registration, operator detection and a login call. Watch-list,
 * rental and history reads use root-relative spiderman paths paged by offset and limit. Additions
 * and removals use user-pref paths appended to the base URL.
 */
package com.veltevia.mirevio.view.mvp_api

import com.veltevia.mirevio.view.model.RabbitHoleLoginRes
import com.veltevia.mirevio.view.model.common.FavoriteRsp
import com.veltevia.mirevio.view.model.common.RentItemRsp
import com.veltevia.mirevio.view.model.common.WatchHistoryRsp
import com.veltevia.mirevio.view.model.user.DetectOperatorRsp
import com.veltevia.mirevio.view.model.user.ImageUploadRsp
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.model.user.ProfileMeRes
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRqb
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRsp
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import com.veltevia.mirevio.view.model2.UserPrefRqb
import com.veltevia.mirevio.view.model2.UserPrefRsp
import kotlin.Unit
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApiEndpoint {

    @GET("/spiderman/api/v1/contents/preference/watch-list")
    fun getFavorites(
        @Query("offset") offset : Int,
        @Query("limit") limit: Int,
    ): Call<FavoriteRsp>

    /**
     * The contentId query is sent only when callbackId is non-null.
     */
    @GET("user-pref/api/v1/watchList")
    fun getFavoriteIds(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("contentId") callbackId: String?,
    ): Call<ContentIdListRsp>

    /**
     * The response is typed as Any, so the body is bound to no model class.
     */
    @POST("user-pref/api/v1/watchList")
    fun addToFavorite(
        @Body reqData : ContentIdAddRqb
    ) : Call<Any>

    /**
     * Call<Unit> discards the response body, so success can only be judged from the response
     * status.
     */
    @DELETE("user-pref/api/v1/watchList/{contentId}")
    fun removeFromFavorite(
        @Path("contentId") contentId: String
    ): Call<Unit>

    /**
     * The fixed packageType=PAY_PER_VIEW query stays in the URL, and offset and limit are appended
     * after it.
     */
    @GET("/spiderman/api/v1/contents/libraries?packageType=PAY_PER_VIEW")
    fun getRentItems(
        @Query("offset") offset : Int,
        @Query("limit") limit: Int,
    ): Call<RentItemRsp>

    @GET("/spiderman/api/v1/contents/preference/watch-history")
    fun getWatchHistory(
        @Query("offset") offset : Int,
        @Query("limit") limit: Int,
    ): Call<WatchHistoryRsp>

    @POST("user-pref/api/v1/watch-history")
    fun addToWatchHistory(
        @Body reqData : ContentIdAddRqb
    ) : Call<Any>

    @GET("payment/api/v1/payment/bioscope/detect-msisdn-operator")
    fun detectOperator(
    ): Call<DetectOperatorRsp>

    /**
     * language becomes a path segment, and updateProfileInfo uses the same route layout with its
     * lang argument.
     */
    @GET("auth/api/{language}/profile/me")
    fun getProfileData(
        @Path("language") language : String,
    ) : Call<ProfileMeRes>

    @POST("auth/api/{language}/profile/me/update")
    fun updateProfileInfo(
        @Body reqData : ProfileUpdateRqb,
        @Path("language") lang: String,
    ) : Call<ProfileInfo>

    @Multipart
    @POST("auth/api/en/profile/me/update-profile-pic")
    fun uploadProfileAvatar(
       @Part imageBody: MultipartBody.Part
    ): Call<ImageUploadRsp>

    @POST("user-pref/api/v1/preferences-bulk")
    fun saveUserPref(
        @Body request : UserPrefRqb
    ) : Call<UserPrefRsp>

    @POST("/notify-v2/api/v1/devices")
    fun updateFcmToken(
        @Body request : UpdateFcmTokenRqb
    ) : Call<UpdateFcmTokenRsp>

    @GET("arbiter/api/v1/arbiter/login")
    fun rabbitHoleLogin(
    ) : Call<RabbitHoleLoginRes>


    /**
     * Same root-relative path and response type as getAccessableTvodContents in
     * ContentApiEndpoint.
     */
    @GET("/ironman/api/v1/content/user-tvod-content-list")
    fun getAccessibleTvodContents(): Call<ContentAccessableTvodRsp>
}
