/*
 * Declares thirteen request operations, each returning nothing and reporting through a nullable
 * NRCallback<Any?>. The response object therefore reaches the callback untyped, and the receiver
 * must know which type to expect.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.repo

import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.AdjustIdRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRedeemRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpVerifyRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRqb

/**
 * The subscription calls of the THANOS API; each reports through its callback.
 */
interface SubscriptionCall {
    fun getSubscriptions2(subscriptionId: String?, callback: NRCallback<Any?>?)
    /**
     * Paging is by offset and limit rather than page number, and every filter except the paging
     * values is nullable.
     */
    fun getPackages2(status: String?, packageType: String?, packageId: String?, bongoId: String?, offset: Int, limit: Int, packName: String?, callback: NRCallback<Any?>?)
    fun getPaymentHistory2(state: String?, offset: Int, limit: Int, callback: NRCallback<Any?>?)
    fun couponRedeem2(body: CouponRedeemRqb, callback: NRCallback<Any?>?)
    /**
     * Requires a non-null subscription id alongside the OTP body, as unsubscribeUser2 does.
     */
    fun otpVerify3(subscriptionId: String, body: OtpVerifyRqb, callback: NRCallback<Any?>?)
    fun subscribeWithGooglePlay2(body: GPlaySubscribeRqb, callback: NRCallback<Any?>?)
    fun otpResend2(subscriptionId: String, callback: NRCallback<Any?>?)
    fun couponCheck2(coupon: String, callback: NRCallback<Any?>?)
    fun otpSend3(body: OtpSendRqb, callback: NRCallback<Any?>?)
    /**
     * Takes price as a Double, and currency is the only required string among the arguments.
     */
    fun getGateways2(packageId: String?, price: Double, currency: String, countryCode: String?, packageType: String?, couponCode: String?, callback: NRCallback<Any?>?)
    fun unsubscribeUser2(subscriptionId: String, body: UnsubsRqb, callback: NRCallback<Any?>?)
    fun getConsentUrl4(body: ConsentUrlRqb, callback: NRCallback<Any?>?)
    fun addAdjustId2(body: AdjustIdRqb, callback: NRCallback<Any?>?)
}
