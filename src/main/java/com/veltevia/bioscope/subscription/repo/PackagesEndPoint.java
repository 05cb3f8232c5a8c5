/*
 * Declares Retrofit queries on the locale-prefixed packages path, each returning an unexecuted
 * Call for a list of package plans. The two getPackagesPlan overloads differ only by the gateway
 * query, and getSubscribedPlan uses the same path with an action filter.
 */
package com.veltevia.bioscope.subscription.repo;

import com.veltevia.bioscope.subscription.model.PackagePlan;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PackagesEndPoint {

    /**
     * Retrofit omits any query parameter whose argument is null.
     */
    @GET("{locale}/tvio/packages")
    Call<List<PackagePlan>> getPackagesPlan(
            @Path("locale") String locale,
            @Query("gateway") String gateway,
            @Query("type") String type,
            @Query("bongoId") String bongoId
    );

    @GET("{locale}/tvio/packages")
    Call<List<PackagePlan>> getPackagesPlan(
            @Path("locale") String locale,
            @Query("type") String type,
            @Query("bongoId") String bongoId
    );

    @GET("{locale}/tvio/packages")
    Call<List<PackagePlan>> getSubscribedPlan(
            @Path("locale") String locale,
            @Query("action") String action
    );
}
