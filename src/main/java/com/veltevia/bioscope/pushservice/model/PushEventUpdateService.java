/*
 * Declares a Retrofit endpoint interface with two GET calls, sent-count and click-count, each
 * sending an id, a country code and a device as query parameters and returning the raw response
 * body.
 */
package com.veltevia.bioscope.pushservice.model;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class PushEventUpdateService {
    interface EndPoint {
        @GET("sent-count")
        Call<ResponseBody> sendCount(@Query("id") String playId, @Query("countryCode") String countryCode, @Query("device") String device);
        @GET("click-count")
        Call<ResponseBody> clickCount(@Query("id") String playId, @Query("countryCode") String countryCode, @Query("device") String device);
    }
}
