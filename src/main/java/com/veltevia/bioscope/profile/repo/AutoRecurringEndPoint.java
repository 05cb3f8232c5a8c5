/*
 * Sends a JSON object as the body of a toggle-subscription POST and returns the raw, unparsed
 * response body.
 */
package com.veltevia.bioscope.profile.repo;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AutoRecurringEndPoint {
    @POST("user/toggle-subscription")
    Call<ResponseBody> updateAutoRecurringStatus(@Body JsonObject requestBody);
}
