/*
 * Declares a Retrofit service for user endpoints: operator detection, rented, watched and
 * watch-listed content, preference saving, push-token registration, and profile reading, editing
 * and avatar upload. Retrofit generates the implementation at runtime. Each method only builds a
 * Call, which sends nothing until it is executed or enqueued. Paths that start with a slash
 * resolve from the host root, while the others are appended to the base URL's own path, so the two
 * groups can land under different prefixes.
 */
package com.veltevia.ottandroidbuildvariant.network.user

import com.veltevia.mirevio.view.model.common.FavoriteRsp
import com.veltevia.mirevio.view.model.common.RentItemRsp
import com.veltevia.mirevio.view.model.common.WatchHistoryRsp
import com.veltevia.mirevio.view.model.user.DetectOperatorRsp
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRqb
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRsp
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.veltevia.ottandroidbuildvariant.network.user.model.UserPrefRqb
import com.veltevia.ottandroidbuildvariant.network.user.model.UserPrefRsp
import com.veltevia.ottandroidbuildvariant.ui.user_profile.model.ImageUploadRsp
import com.veltevia.ottandroidbuildvariant.ui.user_profile.model.ProfileInfo
import com.veltevia.ottandroidbuildvariant.ui.user_profile.model.ProfileMeRes
import com.veltevia.ottandroidbuildvariant.ui.user_profile.model.ProfileUpdateRqb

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
    @GET("payment/api/v1/payment/bioscope/detect-msisdn-operator")
    fun detectOperator(): Call<DetectOperatorRsp?>

    /**
     * The fixed packageType query in the path is kept, and Retrofit appends offset and limit after
     * it; for example, offset 20 and limit 10 give ?packageType=PAY_PER_VIEW&offset=20&limit=10.
     */
    @GET("/spiderman/api/v1/contents/libraries?packageType=PAY_PER_VIEW")
    fun getRentItems(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<RentItemRsp?>

    @GET("/spiderman/api/v1/contents/preference/watch-history")
    fun getWatchHistory(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<WatchHistoryRsp?>

    @GET("/spiderman/api/v1/contents/preference/watch-list")
    fun getFavorites(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<FavoriteRsp?>

    @POST("user-pref/api/v1/watchList")
    fun addToFavorite(@Body rqb: ContentIdAddRqb): Call<Any?>

    @DELETE("user-pref/api/v1/watchList/{contentId}")
    fun removeFromFavorite(@Path("contentId") contentId: String): Call<Unit?>

    @POST("user-pref/api/v1/watch-history")
    fun addToWatchHistory(@Body rqb: ContentIdAddRqb): Call<Any?>

    /**
     * Retrofit leaves a null contentId query out entirely, so passing null sends only offset and
     * limit.
     */
    @GET("user-pref/api/v1/watchList")
    fun getFavoriteIds(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("contentId") contentId: String?
    ): Call<ContentIdListRsp?>

    @POST("user-pref/api/v1/preferences-bulk")
    fun saveUserPref(@Body rqb: UserPrefRqb): Call<UserPrefRsp>

    @POST("/notify-v2/api/v1/devices")
    fun updateFcmToken(@Body rqb: UpdateFcmTokenRqb): Call<UpdateFcmTokenRsp?>

    /**
     * Multipart request with a single part. The language segment is fixed to en here, unlike the
     * profile read and update below, which take it as a path parameter.
     */
    @Multipart
    @POST("auth/api/en/profile/me/update-profile-pic")
    fun uploadProfileAvatar(
        @Part file: MultipartBody.Part
    ): Call<ImageUploadRsp?>

    /**
     * The language value is substituted into the path; for example, en gives
     * auth/api/en/profile/me.
     */
    @GET("auth/api/{language}/profile/me")
    fun getProfileData(
        @Path("language") language: String
    ): Call<ProfileMeRes?>?

    @POST("auth/api/{language}/profile/me/update")
    fun updateProfileInfo(
        @Body rqb: ProfileUpdateRqb, @Path("language") language: String
    ): Call<ProfileInfo?>
}
