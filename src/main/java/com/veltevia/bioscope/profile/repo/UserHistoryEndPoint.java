/*
 * Loads the user's history ten entries per request; offset selects the page, so offset 10 returns
 * the second ten.
 */
package com.veltevia.bioscope.profile.repo;

import com.veltevia.bioscope.profile.model.history.HistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserHistoryEndPoint {
    @GET("{language}/user/history?limit=10&platform=tvio")
    Call<HistoryResponse> getAllHistoryData(@Path("language") String code, @Query("offset") int xOffset);
}
