/*
 * Declares a Retrofit call that posts a coupon request body to coupon/submit and returns an
 * unexecuted Call.
 */
package com.veltevia.bioscope.subscription.repo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CouponEndPoint {

    @POST("coupon/submit")
    Call<com.veltevia.bioscope.subscription.model.CouponResponse> submitCoupon(
            @Body com.veltevia.bioscope.subscription.model.CouponRequest request
    );
}
