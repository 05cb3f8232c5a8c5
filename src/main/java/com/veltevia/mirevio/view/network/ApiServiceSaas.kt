/*
 * Retrofit interface of suspend calls on one base URL, grouped by path prefix: content and pages
 * under ironman, recommendations and shorts under spiderman, per-user lists under user-pref, and
 * chat and TV pairing under auth. Every method returns a Retrofit Response, so an HTTP error comes
 * back as a non-2xx Response for the caller to check rather than as an exception, while I/O
 * failures still throw. Paged lists take limit and offset as query parameters, but their order
 * differs from method to method, so check argument positions.
 */
package com.veltevia.mirevio.view.network

import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.ComingSoonResponse
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.mirevio.view.model.ConnectTvInfo
import com.veltevia.mirevio.view.model.ConnectTvVerify
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.ContentInitialVoteStatusResponse
import com.veltevia.mirevio.view.model.DetailWidgetItem
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import com.veltevia.mirevio.view.model.RelatedPlaylistRes
import com.veltevia.mirevio.view.model.RemindMeData
import com.veltevia.mirevio.view.model.RemindMeFlagsResponse
import com.veltevia.mirevio.view.model.RemindMeRequestData
import com.veltevia.mirevio.view.model.ShotsListRes
import com.veltevia.mirevio.view.model.SubmitUserVoteRequest
import com.veltevia.mirevio.view.model.SubmitUserVoteResponse
import com.veltevia.mirevio.view.model.VodDetailsOtherTabResponse
import com.veltevia.mirevio.view.model.ads_campaign.AdsCampaignRes
import com.veltevia.mirevio.view.model.ads_campaign.CampaignFindRqb
import com.veltevia.mirevio.view.model.program_group.ProgramGroupItemRes
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.veltevia.mirevio.view.model.widget_details.WidgetDetails
import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServiceSaas {

    /**
     * The only call here that takes Accept-Language explicitly; the slug is percent-encoded into
     * the path.
     */
    @GET("ironman/api/v1/widget/{slug}")
    suspend fun getWidgetDetails(
        @Header("Accept-Language") acceptLanguage: String,
        @Path("slug") slug: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<WidgetDetails>

    @GET("spiderman/api/v1/contents/recommendation/similar")
    suspend fun getMoreLikeThisContents(
        @Query("contentId") contentId: String,
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<MoreLikeListResponse>

    /**
     * Shares MoreLikeListResponse with the similar-content call, so both lists parse the same way;
     * season is sent as a plain number.
     */
    @GET("ironman/api/v1/content/season")
    suspend fun getEpisodicContents(
        @Query("season") season: Int,
        @Query("programId") programId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<MoreLikeListResponse>

    /**
     * The body is serialized by the client's converter, and the reply parses into RemindMeData.
     */
    @POST("user-pref/api/v1/remind-me")
    suspend fun addToRemindMe(
        @Body body: RemindMeRequestData
    ): Response<RemindMeData>

    /**
     * A Unit body means only the status code shows success; Retrofit rejects a null path value
     * with IllegalArgumentException before sending.
     */
    @DELETE("user-pref/api/v1/remind-me/{contentId}")
    suspend fun removeFromRemindMe(
        @Path("contentId") contentId: String?
    ): Response<Unit>

    /**
     * encoded = true sends contentId verbatim, so the caller must escape it; a null contentId
     * drops the parameter and leaves a plain paged list of flags.
     */
    @GET("user-pref/api/v1/remind-me")
    suspend fun getRemindMeFlags(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query(value = "contentId", encoded = true) contentId: String?
    ): Response<RemindMeFlagsResponse>

    /**
     * Unlike in the remind-me lookup, contentId here is percent-encoded by Retrofit; null again
     * omits it.
     */
    @GET("user-pref/api/v1/watchList")
    suspend fun getFavoriteIds(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("contentId") contentId: String?
    ): Response<ContentIdListRsp>

    @POST("user-pref/api/v1/watchList")
    suspend fun addToFavorite(
        @Body rsq: ContentIdAddRqb
    ): Response<Any>

    /**
     * contentId is non-null, so unlike removeFromRemindMe this cannot fail on a null path value.
     */
    @DELETE("user-pref/api/v1/watchList/{contentId}")
    suspend fun removeFromFavorite(@Path("contentId") contentId: String): Response<Unit>

    @GET("ironman/api/v1/content/autoplay/{bongoId}")
    suspend fun getAutoplaySuggestion(
        @Path("bongoId") bongoId: String,
    ): Response<DetailWidgetItem>

    /**
     * A POST that carries both a JSON body and paging queries; here offset comes before limit.
     */
    @POST("ironman/api/v1/content/contents-campaign-list")
    suspend fun getAdsTag(
        @Body campaignFindRqb: CampaignFindRqb,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<AdsCampaignRes>

    @GET("spiderman/api/v1/contents/shorts")
    suspend fun getWidgetShorts(
        @Query("widgetSlug") widgetSlug: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<ShotsListRes>

    @GET("ironman/api/v1/page/coming-soon")
    suspend fun getComingSoonFeeds(): Response<ComingSoonResponse>

    /**
     * The path placeholder is slug while the Kotlin name is playlistId; only the annotation value
     * decides the mapping.
     */
    @GET("ironman/api/v1/content-selector/{slug}")
    suspend fun getRelatedPlaylist(@Path("slug") playlistId: String): Response<RelatedPlaylistRes>

    @GET("ironman/api/v1/page/video-detail")
    suspend fun getVideoDetailsTabContents(): Response<VodDetailsOtherTabResponse>

    @POST("user-pref/api/v1/likes")
    suspend fun submitUserVote(@Body body: SubmitUserVoteRequest): Response<SubmitUserVoteResponse>

    @GET("user-pref/api/v1/likes/{contentId}")
    suspend fun getContentVoteStatus(
        @Path("contentId") contentId: String?,
    ): Response<ContentInitialVoteStatusResponse>

    /**
     * Both chat calls are GETs with no arguments, so nothing in the URL identifies the user.
     */
    @GET("auth/api/chat/user/info")
    suspend fun loginChatUser(): Response<CommentLoginResponse>

    @GET("auth/api/chat/user/register")
    suspend fun registerChatUser(): Response<CommentSignupResponse>

    /**
     * The query is sent without encoding, so the caller must pass an already escaped filter
     * string.
     */
    @GET("auth/api/chat/channels")
    suspend fun getChatChannelDetails(@Query(value = "query", encoded = true) query: String): Response<ChannelListResponse>

    @GET("ironman/api/v1/content/detail/{bongoId}")
    suspend fun getContentDetails(
        @Path("bongoId") bongoId: String?
    ): Response<ContentDetailsResponse>

    @POST("user-pref/api/v1/watch-history")
    suspend fun addToWatchHistory(
        @Body rsq: ContentIdAddRqb
    ): Response<Any>

    /**
     * Here the order is limit, then offset, then a sort key passed verbatim.
     */
    @GET("user-pref/api/v1/watch-history/episode")
    suspend fun getProgramGroupItem(
        @Query("programId") programId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String,
    ): Response<ProgramGroupItemRes>

    @GET("auth/api/v3/oauth2/device/code/info")
    suspend fun getTvConnectInfo(@Query("user_code") userCode: String): Response<ConnectTvInfo>

    /**
     * Takes a raw JsonObject, so the caller builds the field names and no model checks them.
     */
    @POST("auth/api/v3/oauth2/device/code/verify")
    suspend fun getTvConnectVerify(@Body body: JsonObject): Response<ConnectTvVerify>
}
