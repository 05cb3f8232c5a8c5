/*
 * Declares Retrofit GET calls for listing, paging and searching content sources and their
 * contents. Two route families coexist: paths with a leading slash resolve from the host root and
 * carry locale and platform as path segments, while the thanos paths have no leading slash and are
 * appended to the base URL's own path. getDiscoverData and getDiscoverContentData request the same
 * URL with the same queries and differ only in the response type used for parsing. Nullable query
 * values are dropped from the URL when null.
 */
package com.veltevia.ottandroidbuildvariant.network.discover

import com.veltevia.ottandroidbuildvariant.network.discover.model.ContentSrc
import com.veltevia.ottandroidbuildvariant.network.discover.model.DiscoverContentRsp
import com.veltevia.ottandroidbuildvariant.network.discover.model.DiscoverSrcRsp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method returns a Call that performs no request until executed or enqueued, and the body is
 * parsed into the declared type, whether a wrapper such as DiscoverSrcRsp or a bare list.
 */
interface DiscoverApiEndpoint {

    /**artists*/
    @GET("/api/{locale}/{platform}/discover/artists")
    fun getArtists(
        @Path("locale") locale: String,
        @Path("platform") platform: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("show_all") showAll: String?,
        @Query("order_by") orderBy: String?,
        @Query("sort_order") sortOrder: String
    ): Call<DiscoverSrcRsp>

    /**labels*/
    @GET("/api/{locale}/{platform}/discover/labels")
    fun getLabels(
        @Path("locale") locale: String,
        @Path("platform") platform: String,
        @Query("owner_type") ownerType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("show_all") showAll: String?,
        @Query("order_by") orderBy: String?,
        @Query("sort_order") sortOrder: String
    ): Call<DiscoverSrcRsp>

    /*
    <------------------New API ---------------------->
    * */

    // discover api call
    @GET("thanos/api/v1/consumer/affiliate/all")
    fun getDiscoverData(
        @Query("language") language: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("show_content") showContent: Boolean?,
        @Query("ordering") ordering: String?,
        @Query("owner_type") owner_type: String?,
        @Query("owner_id") owner_id: String?
    ): Call<DiscoverSrcRsp>

    // discover content data api call
    @GET("thanos/api/v1/consumer/affiliate/all")
    fun getDiscoverContentData(
        @Query("language") language: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("show_content") showContent: Boolean?,
        @Query("ordering") ordering: String?,
        @Query("owner_type") owner_type: String?,
        @Query("owner_id") owner_id: String?
    ): Call<DiscoverContentRsp>

    /**
     * Fetches one artist's contents, with bongoId placed in the path. The reply parses into
     * DiscoverContentRsp, whose source field accepts the artist key, and limit and offset pass
     * through unchanged as query values.
     */
    @GET("/api/{locale}/{platform}/discover/artist/{bongoId}")
    fun getContentsByArtist(
        @Path("locale") locale: String,
        @Path("platform") platform: String,
        @Path("bongoId") bongoId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Call<DiscoverContentRsp>

    /**
     * This is the label counterpart of getContentsByArtist with the same parameters; the label key
     * in the reply fills DiscoverContentRsp.source through its alternate name.
     */
    @GET("/api/{locale}/{platform}/discover/label/{bongoId}")
    fun getContentsByLabel(
        @Path("locale") locale: String,
        @Path("platform") platform: String,
        @Path("bongoId") bongoId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Call<DiscoverContentRsp>

    /**
     * Search api
     */
    @GET("/api/{locale}/{platform}/discover/search-all")
    fun getSourcesBySearch(
        @Path("locale") locale: String,
        @Path("platform") platform: String,
        @Query("q") q: String?,
    ): Call<List<ContentSrc>>

    /**
     * All source
     */
    @GET("/api/{locale}/{platform}/discover/all")
    fun getAllSrc(
        @Path("locale") locale: String,
        @Path("platform") platform: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("show_all") showAll: String?,
        @Query("order_by") orderBy: String?,
        @Query("sort_order") sortOrder: String
    ): Call<DiscoverSrcRsp>

    /**
     * Searches on the thanos route. Unlike getSourcesBySearch it takes no locale or platform
     * segments, sends language, search and ordering as queries, and expects a bare JSON array of
     * ContentSrc rather than a wrapped response.
     */
    @GET("thanos/api/v1/consumer/affiliate/all/search")
    fun getSourcesBySearch2(
        @Query("language") language: String?,
        @Query("search") search: String?,
        @Query("ordering") ordering: String?,
    ): Call<List<ContentSrc>>

}
