/*
 * Declares Retrofit calls for browsing content (pages, widgets, search, details, EPG listings and
 * TVOD items) and for reporting watch time. Paths with a leading slash resolve from the host root
 * and drop any path in the base URL, while coming-soon and watchtime have no slash and are
 * appended to the base URL's path.
 */
package com.veltevia.mirevio.view.mvp_api

import com.veltevia.mirevio.view.model.ChannelEpgRes
import com.veltevia.mirevio.view.model.ComingSoonResponse
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.pages.PageRsp
import com.veltevia.mirevio.view.model.pages.PartialWidgetRes
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRsp
import com.veltevia.mirevio.view.model.widget_details.WidgetDetails
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import com.veltevia.mirevio.view.model2.ContentItemListRqb
import com.veltevia.mirevio.view.model2.ContentItemListRsp
import com.veltevia.mirevio.view.model2.search.SearchRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentApiEndpoint {

    @GET("ironman/api/v1/page/coming-soon")
    fun getComingSoonFeeds(
    ) : Call<ComingSoonResponse>

    @GET("/ironman/api/v1/page/{page_name}")
    fun getPage(
        @Path("page_name") page: String,
    ) : Call<PageRsp>

    /**
     * A null q, contentType or position is dropped from the query string, while offset, limit and
     * highlight are always sent, with highlight as "true" or "false".
     */
    @GET("/spiderman/api/v1/contents/search")
    fun getSearchResult(
        @Query("q") query: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("contentType") contentType: String?,
        @Query("position") position: String?,
        @Query("highlight") highlight : Boolean,
    ) : Call<SearchRsp>

    @GET("/ironman/api/v1/widget/{slug}")
    fun getWidgetDetails(
        @Path("slug") slug: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<WidgetDetails>

    /**
     * The given URL replaces the base URL, and an absolute one changes the host too; Retrofit
     * throws IllegalArgumentException for a null value despite the nullable type.
     */
    @GET
    fun getPartialWidgetItems(
        @Url queryUrl: String?,
    ) : Call<PartialWidgetRes>

    @POST("/ironman/api/v1/content/find")
    fun getContentListByBongoId(
        @Body request: ContentItemListRqb,
    ) : Call<ContentItemListRsp>

    /**
     * A null deviceId or contentPaidStatus leaves that header out, and a non-null Boolean is sent
     * as the text "true" or "false".
     */
    @POST("watchtime/api/v2/contents")
    fun updateContentWatchTime(
        @Header("device_id") deviceId: String?,
        @Header("content_paid_status") contentPaidStatus: Boolean?,
        @Body request: UpdateWatchTimeRqb,
    ) : Call<UpdateWatchTimeRsp>

    /**
     * Retrofit throws IllegalArgumentException for a null bongoId despite the nullable type, since
     * path values must be present.
     */
    @GET("/ironman/api/v1/content/detail/{bongoId}")
    fun getContentDetails(
        @Path("bongoId") bongoId: String?,
    ) : Call<ContentDetailsResponse>


    @GET("/spiderman/api/v1/epg")
    fun getEpgData(
        @Query("serviceId") serviceId: String,
    ): Call<ChannelEpgRes>

    /**
     * Same root-relative path and response type as getAccessibleTvodContents in UserApiEndpoint.
     */
    @GET("/ironman/api/v1/content/user-tvod-content-list")
    fun getAccessableTvodContents(): Call<ContentAccessableTvodRsp>

}
