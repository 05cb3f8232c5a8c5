/*
 * Declares the Retrofit endpoints the home screen reads, each returning an RxJava Observable of
 * HomeResponse; Retrofit fills the path segments from the arguments, and the filtered variant adds
 * a genre query parameter.
 */
package com.veltevia.bioscope.home.repository;

import com.veltevia.bioscope.home.model.HomeResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeApi {

    @GET("v3/{language}/{platform}/{categoryName}")
    Observable<HomeResponse> getHomeData(@Path("language") String language, @Path("platform") String platform,
                                                  @Path("categoryName") String categoryName);

    /**
     * Uses the same path prefix as getHomeData plus a fixed suffix; a null genre leaves the query
     * parameter out of the request.
     */
    @GET("v3/{language}/{platform}/{categorySlug}/filtered-selectors")
    Observable<HomeResponse> getFilteredGenreContentsData(@Path("language") String language, @Path("platform") String platform,
                                                                   @Path("categorySlug") String categorySlug, @Query("genre") String genre);
}
