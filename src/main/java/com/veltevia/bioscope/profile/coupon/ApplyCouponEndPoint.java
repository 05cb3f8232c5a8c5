/*
 * Posts a CouponRequest to the scratch-card redeem path; the leading slash resolves it from the
 * host root.
 */
package com.veltevia.bioscope.profile.coupon;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApplyCouponEndPoint {
    @POST("/api/{language}/scratchcard/redeem")
    Call<CouponResponse> submitCoupon(@Path("language") String languageCode, @Body CouponRequest request);
}
