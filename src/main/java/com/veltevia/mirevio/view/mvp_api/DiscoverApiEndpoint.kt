/*
 * Declares Retrofit calls for the discover section: paged, sorted lists of sources, artists and
 * labels, the contents of one artist or label, and search across sources. The
 * /api/{locale}/{platform} calls put locale and platform into a root-relative path. The thanos
 * calls send language as a query parameter on a path appended to the base URL. List calls page
 * with limit and offset.
 */
package com.veltevia.mirevio.view.mvp_api

import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.mirevio.view.model2.DiscoverContentRsp
import com.veltevia.mirevio.view.model2.DiscoverSrcRsp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscoverApiEndpoint {

    /**
     * showAll and orderBy are left out of the URL when null, but sortOrder is non-null and always
     * sent.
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
     * Path values are URL-encoded before substitution, so a bongoId containing a slash is sent as
     * %2F and does not add a path segment.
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
     * owner_type is always sent here; the remaining query parameters behave as in getAllSrc.
     */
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

    @GET("/api/{locale}/{platform}/discover/label/{bongoId}")
    fun getContentsByLabel(
        @Path("locale") locale: String,
        @Path("platform") platform: String,
        @Path("bongoId") bongoId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Call<DiscoverContentRsp>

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

    /**
     * The reply is parsed as a bare JSON array into a list, not a wrapper object, and a null q
     * omits the parameter.
     */
    @GET("/api/{locale}/{platform}/discover/search-all")
    fun getSourcesBySearch(
        @Path("locale") locale: String,
        @Path("platform") platform: String,
        @Query("q") q: String?
    ): Call<List<ContentSrc>>


    /**
     * Every parameter is nullable, and each null one is dropped from the query;
     * getDiscoverContentData calls the same path with the same parameters and only parses the body
     * as DiscoverContentRsp.
     */
    @GET("thanos/api/v1/consumer/affiliate/all")
    fun getDiscoverData(
        @Query("language") language: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("show_content") showContent: Boolean?,
        @Query("ordering") ordering: String?,
        @Query("owner_type") ownerType: String?,
        @Query("owner_id") ownerId: String?
    ): Call<DiscoverSrcRsp>

    @GET("thanos/api/v1/consumer/affiliate/all")
    fun getDiscoverContentData(
        @Query("language") language: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("show_content") showContent: Boolean?,
        @Query("ordering") ordering: String?,
        @Query("owner_type") ownerType: String?,
        @Query("owner_id") ownerId: String?
    ): Call<DiscoverContentRsp>

    /**
     * Returns a bare array like getSourcesBySearch, but the term goes in a search parameter next
     * to language and ordering.
     */
    @GET("thanos/api/v1/consumer/affiliate/all/search")
    fun getSourcesBySearch2(
        @Query("language") language: String?,
        @Query("search") search: String?,
        @Query("ordering") ordering: String?
    ): Call<List<ContentSrc>>

}
