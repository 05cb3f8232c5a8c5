/*
 * Fetches the user's card details as a CardInfo; the request takes no parameters.
 */
package com.veltevia.bioscope.profile.repo;

import com.veltevia.bioscope.profile.model.CardInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UserCardInfoEndPoint {
    @GET("user/get-customer-detail-from-stripe")
    Call<CardInfo> getUserCardInfo();
}
