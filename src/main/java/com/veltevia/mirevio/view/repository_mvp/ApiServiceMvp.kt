/*
 * Declares Retrofit endpoints for pages, partial widget lists, coming-soon feeds, content details,
 * channel EPG data, watch-time updates and a login call. Retrofit builds the implementation at
 * runtime. Each method only returns a Call, and nothing is sent until the caller executes or
 * enqueues it. Most calls take the language as an Accept-Language header passed on each call.
 */
package com.veltevia.mirevio.view.repository_mvp

import com.veltevia.mirevio.view.model.ChannelEpgRes
import com.veltevia.mirevio.view.model.ComingSoonResponse
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.RabbitHoleLoginRes
import com.veltevia.mirevio.view.model.pages.PageRsp
import com.veltevia.mirevio.view.model.pages.PartialWidgetRes
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiServiceMvp {
    //Page
    @GET("ironman/api/v1/page/{page_name}")
    fun getPage(
        @Header("Accept-Language") language: String,
        @Path("page_name") page_name: String
    ): Call<PageRsp>

    // partial page
    @GET
    fun getPartialWidgetItems(
        @Header("Accept-Language") language: String,
        @Url url: String?
    ): Call<PartialWidgetRes>

    //Coming soon
    @GET("ironman/api/v1/page/coming-soon")
    fun getComingSoonFeeds(): Call<ComingSoonResponse>

    //Content details
    @GET("/ironman/api/v1/content/detail/{bongoId}")
    fun getContentDetails(
        @Header("Accept-Language") language: String,
        @Path("bongoId") bongoId: String,
    ): Call<ContentDetailsResponse>

    //--------EPG----------//

    //Get Epg data
    @GET("/spiderman/api/v1/epg")
    fun getEpgData(
        @Header("Accept-Language") lang: String,
        @Query("serviceId") serviceId: String
    ): Call<ChannelEpgRes>


    /* Backend Services */

    //Watch time update
    @POST("watchtime/api/v2/contents")
    fun updateContentWatchTime(
        @Header("device_id") deviceId: String?,
        @Header("content_paid_status") contentPaidStatus: Boolean?,
        @Body body: UpdateWatchTimeRqb
    ): Call<UpdateWatchTimeRsp>

    //RabbitHole API
    @GET("arbiter/api/v1/arbiter/login")
    fun rabbitHoleLogin(): Call<RabbitHoleLoginRes>
}
