/*
 * Defines the asynchronous subscription operations used by the subscription screens: listing
 * packages, Google Play and gateway payments, coupons, OTP, consent, payment history and
 * unsubscribing. Every method returns nothing and reports its outcome later through the callback
 * it is given. All methods except getSubscription accept a null callback. Generic results come
 * back through NRCallback<*>, so the implementation decides the response type. The two
 * subscription checks instead use SubsCheckListener, which splits the outcome into subscribed, not
 * subscribed or error.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRedeemRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpVerifyRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRqb

interface SubsRepo {
    fun getPackages(
        userId: String?,
        category: String?,
        packageIds: String?,
        provider: String?,
        page: Int,
        pageSize: Int,
        gateway: String?,
        callback: NRCallback<*>?
    )

    fun subscribeGooglePlay(body: GPlaySubscribeRqb, callback: NRCallback<*>?)

    fun checkSubscription(callback: SubsCheckListener?)

    /**
     * Has the same outcome contract as checkSubscription, but takes the id of the subscription
     * just paid for, and that id may be null.
     */
    fun checkSubscriptionAfterPay(subsId: String?, callback: SubsCheckListener?)

    fun getSubscriptionInfo(subscriptionId: String, callback: NRCallback<*>?)

    fun getSubscription(id: String, nrCallback: NRCallback<*>)

    fun getCurrentSubscription(callback: NRCallback<*>?)

    fun getConsentUrl(body: ConsentUrlRqb, callback: NRCallback<*>?)

    fun initiatePayment(
        userId: String?,
        totalValue: Double,
        currency: String,
        packageIds: String?,
        paymentGwId: String?,
        renewApi: String?,
        callback: NRCallback<*>?
    )

    fun getPaymentHistory(
        status: String?,
        page: Int,
        pageSize: Int,
        callback: NRCallback<*>?
    )

    fun getCouponInfo(coupon: String, callback: NRCallback<*>?)

    fun redeemCoupon(body: CouponRedeemRqb, callback: NRCallback<*>?)

    fun sendOtp(body: OtpSendRqb, callback: NRCallback<*>?)

    fun verifyOtp(subscriptionId: String, body: OtpVerifyRqb, callback: NRCallback<*>?)

    fun unsubscribe(subscriptionId: String, body: UnsubsRqb, callback: NRCallback<*>?)

    /**
     * Receives the verdict of a subscription check. Both non-error callbacks carry the
     * subscription list and hasPending, so a not-subscribed result still has that data.
     */
    interface SubsCheckListener {
        fun onSubscribed(
            subscriptionInfo: Subscription,
            dataSubsList: List<Subscription?>?,
            hasPending: Boolean
        )

        fun onNotSubscribed(
            message: String?,
            dataSubsList: List<Subscription?>?,
            hasPending: Boolean
        )

        // Reports a failed request with its failure message and call details, either of which may
        // be null.
        fun onError(message: String?, callInfo: CallInfo?)
    }
}
