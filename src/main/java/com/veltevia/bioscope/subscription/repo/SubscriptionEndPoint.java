/*
 * Declares Retrofit calls for subscribing, upgrading, toggling renewal, checking campaign
 * eligibility and sending an OTP, each returning a Call the caller must enqueue or execute.
 */
package com.veltevia.bioscope.subscription.repo;

import com.veltevia.bioscope.subscription.model.subscribe.SubscriptionResponse;
import com.veltevia.bioscope.subscription.model.SubscribeRequest;
import com.veltevia.bioscope.subscription.model.OtpRequest;
import com.veltevia.bioscope.subscription.model.RenewalRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SubscriptionEndPoint {

    /**
     * subscribeUser and upgradeUserPlan share request and response types, so only the path tells
     * them apart.
     */
    @POST("user/subscribe")
    Call<SubscriptionResponse> subscribeUser(
            @Body SubscribeRequest request
    );

    //api call for packages upgradation
    @POST("user/upgrade")
    Call<SubscriptionResponse> upgradeUserPlan(
            @Body SubscribeRequest request
    );

    @POST("user/toggle-subscription")
    Call<SubscriptionResponse> renewalActivation(
            @Body RenewalRequest request
    );

    /**
     * The response is typed Object, so callers get whatever the converter builds and must inspect
     * it.
     */
    @GET("user/campaign/is-eligible")
    Call<Object> getClaimStatus();

    @POST("user/send-otp")
    Call<com.veltevia.bioscope.subscription.model.otp.OtpResponse> sendSubscriptionOtpCode(
            @Body OtpRequest request
    );
}
