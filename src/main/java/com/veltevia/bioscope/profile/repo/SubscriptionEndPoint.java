/*
 * Fetches the user's subscription info for the given language code; the path is relative to the
 * Retrofit base URL.
 */
package com.veltevia.bioscope.profile.repo;

import com.veltevia.bioscope.profile.model.SubscriptionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SubscriptionEndPoint {
    @GET("{language}/user/tvio/subscription-info")
    Call<SubscriptionInfo> getSubscriptionInfo(@Path("language") String languageCode);
}
