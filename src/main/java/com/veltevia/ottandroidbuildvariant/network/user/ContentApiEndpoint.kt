/*
 * Declares the Retrofit calls for content: search, named pages, a batch lookup by request body,
 * single content details, widget contents and the TVOD list the user can access. Each method
 * returns a Call that has not run yet, so the caller chooses whether to execute or enqueue it. The
 * base URL comes from whichever Retrofit instance creates this interface.
 */
package com.veltevia.ottandroidbuildvariant.network.user

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.pages.PageRsp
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

interface ContentApiEndpoint {

    @GET("/spiderman/api/v1/contents/search")
    fun  getSearchResult(@Query("q")
                         chat: String?,
                         @Query("offset")
                         offset: Int,
                         @Query("limit")
                         limit: Int,
                         @Query("contentType")
                         contentType: String?,
                         @Query("position")
                         position: String?,
                         @Query("highlight")
                         highlight: Boolean): Call<SearchRsp>

    @GET("/ironman/api/v1/page/{page_name}")
    fun getPage(@Path("page_name") pageName: String): Call<PageRsp>


    @POST("/ironman/api/v1/content/find")
    fun getContentListByBongoId(@Body request: ContentItemListRqb): Call<ContentItemListRsp>


    @GET("/ironman/api/v1/content/detail/{bongoId}")
    fun getContentDetails(@Header("Accept-Language") lang: String,
                          @Path("bongoId") contentId: String): Call<ContentDetailsResponse>


    @GET("/ironman/api/v1/widget/{slug}")
    fun getWidgetDetails(
        @Header("Accept-Language") lang: String,
        @Path("slug") slug: String, @Query("offset")
        offset: Int,
        @Query("limit")
        limit: Int
    ): Call<WidgetDetails>

    @GET("/ironman/api/v1/content/user-tvod-content-list")
    fun getAccessableTvodContents() : Call<ContentAccessableTvodRsp>

}
