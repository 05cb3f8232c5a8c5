/*
 * Requests one page of payment history items for a language code.
 */
package com.veltevia.bioscope.profile.repo;

import com.veltevia.bioscope.profile.model.PagedResponse;
import com.veltevia.bioscope.profile.model.PaymentHistoryItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaymentHistoryEndPoint {
    /**
     * Limit 10 is fixed in the URL, so offset 20 asks for the third page.
     */
    @GET("{language}/user/payment-history?platform=tvio&limit=10")
    Call<PagedResponse<PaymentHistoryItem>> getPaymentHistoryList(@Path("language") String code,
                                                                @Query("offset") int xOffset);

}
