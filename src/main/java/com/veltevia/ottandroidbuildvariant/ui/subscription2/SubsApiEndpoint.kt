/*
 * Declares the Retrofit HTTP calls for packages, content, invoices, subscriptions, OTP, coupons,
 * tracking devices and payment gateways. Each method returns a Retrofit Call that sends nothing
 * until the caller runs execute() or enqueue(), and the base URL comes from whichever Retrofit
 * instance creates this interface. Every path starts with "/", so Retrofit resolves it against the
 * host root and drops any path part of the base URL. Nullable @Query arguments that are null are
 * left out of the URL, while non-null ones are URL-encoded.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.ContentTrailerRes
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.AdjustIdRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ContentGenApiRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ContentGenInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRedeemRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpVerifyRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageListRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentHistoryRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.RemoveSubsRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SyncSubsRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SyncSubsRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubsApiEndpoint {

    /**
     * Pages through packages with offset and limit, which are always sent; each nullable filter is
     * dropped from the query when null.
     */
    @GET("/ironman/api/v1/packages")
    fun getPackages(
        @Query("status")
        status: String?,
        @Query("packageType")
        packageType: String?,
        @Query("packageId")
        packageId: String?,
        @Query("contentId")
        contentId: String?,
        @Query("offset")
        offset: Int,
        @Query("limit")
        limit: Int,
        @Query("discoverable")
        discoverable: String?
    ): Call<PackageListRsp>

    /**
     * contentId fills the path segment and is URL-encoded by Retrofit, so it cannot add extra path
     * segments.
     */
    @GET("/ironman/api/v1/content/content-trailer/{contentId}")
    fun getContentTrailerInfo(
        @Path("contentId")
        contentId: String
    ): Call<ContentTrailerRes>

    /**
     * Fetches invoices one page at a time; a null state sends no state filter.
     */
    @GET("/subscription/api/v1/invoices")
    fun getPaymentHistory(
        @Query("state")
        state: String?,
        @Query("offset")
        offset: Int,
        @Query("limit")
        limit: Int
    ): Call<PaymentHistoryRsp>

    /**
     * enableSync is always sent as true or false, while transactionId is omitted when null.
     */
    @GET("/subscription/api/v1/subscriptions/status")
    fun getSubscriptions(
        @Query("transactionId")
        transactionId: String?,
        @Query("enableSync")
        enableSync: Boolean
    ): Call<SubsInfoRsp>

    /**
     * The fixed style=medium query is part of the path, so every call sends it; the body is
     * serialized by the configured converter.
     */
    @POST("/ironman/api/v1/content/find?style=medium")
    fun getContentGenericInfo(@Body requestBody: ContentGenApiRqb): Call<ContentGenInfoRsp>

    /**
     * Starts an OTP flow; the response type is shared with otpResend.
     */
    @POST("/subscription/api/v1/subscriptions/send-otp")
    fun otpSend(@Body otpSendRqb: OtpSendRqb): Call<OtpSendRsp>

    /**
     * Verifies the OTP for the subscription named in the path and answers with a Subscription.
     */
    @POST("/subscription/api/v1/subscriptions/{subscriptionId}/verify-otp")
    fun otpVerify(
        @Path("subscriptionId")
        subscriptionId: String,
        @Body otpVerifyRqb: OtpVerifyRqb
    ): Call<Subscription>

    /**
     * Resends the OTP for a subscription; only the path id is sent, with no body.
     */
    @POST("/subscription/api/v1/subscriptions/{subscriptionId}/resend-otp")
    fun otpResend(
        @Path("subscriptionId")
        subscriptionId: String
    ): Call<OtpSendRsp>

    /**
     * The coupon code goes into the path and is encoded, so characters such as "/" cannot split
     * it.
     */
    @GET("/coupon/api/v1/codes/{couponCode}")
    fun couponCheck(
        @Path("couponCode")
        couponCode: String
    ): Call<CouponRsp>

    /**
     * Redeems a coupon via POST and returns a Subscription.
     */
    @POST("/subscription/api/v1/subscriptions/free-coupons")
    fun couponRedeem(@Body requestBody: CouponRedeemRqb): Call<Subscription>

    /**
     * PATCH on the collection path; Call<Any> leaves the response untyped, so callers cannot rely
     * on its shape.
     */
    @PATCH("/subscription/api/v1/subscriptions")
    fun removeSubscription(@Body removeSubscriptionRqb: RemoveSubsRqb): Call<Any>

    /**
     * Registers a tracking id; as with removeSubscription, the response is untyped.
     */
    @POST("/subscription/api/v1/tracking-devices")
    fun addAdjustId(@Body requestBody: AdjustIdRqb): Call<Any>

    /**
     * Sends in-app purchase data from Google Play and gets back a Subscription.
     */
    @POST("/subscription/api/v1/subscriptions/in-app-purchase")
    fun subscribeWithGooglePlay(@Body rqb: GPlaySubscribeRqb): Call<Subscription>

    /**
     * Unsubscribes the subscription named in the path, with further data in the body.
     */
    @POST("/subscription/api/v1/subscriptions/{subscriptionId}/unsubscribe")
    fun unsubscribeUser(
        @Path("subscriptionId")
        subscriptionId: String,
        @Body unsubsRqb: UnsubsRqb
    ): Call<UnsubsRsp>

    /**
     * POSTs a sync request and returns its typed result.
     */
    @POST("/subscription/api/v1/subscriptions/sync")
    fun syncSubscription(@Body rqb: SyncSubsRqb): Call<SyncSubsRsp>

    /**
     * Asks the server for a consent URL for the request in the body.
     */
    @POST("/subscription/api/v1/subscriptions/consent-url")
    fun getConsentUrl(@Body requestBody: ConsentUrlRqb): Call<ConsentUrlRsp>

    /**
     * deviceType=ANDROID-MOBILE is fixed in the path; price and currency are always sent, the
     * other three only when non-null, and both the list and its items may be null.
     */
    @GET("/payment/api/v1/payment/gateways?deviceType=ANDROID-MOBILE")
    fun getGateways(
        @Query("packageId") packageId: String?,
        @Query("price") price: Double,
        @Query("currency") currency: String,
        @Query("countryCode") countryCode: String?,
        @Query("couponCode") couponCode: String?
    ): Call<List<GatewayItem?>?>


}
