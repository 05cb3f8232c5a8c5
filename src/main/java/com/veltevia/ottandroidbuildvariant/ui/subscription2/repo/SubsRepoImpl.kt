/*
 * Implements SubsRepo by handing each request to a newly built SubscriptionCallImpl, so the
 * repository holds no fields and keeps no state between calls. The two subscription checks first
 * stamp BaseSingleton.lastPlaybackTime, then fetch subscriptions and reduce the items with
 * SubsUtils. The result is a subscribed or not-subscribed verdict for a SubsCheckListener.
 * getInvoicePackages chains two requests: it loads successful payment history, joins the package
 * ids of those payments, then fetches the matching packages. Either failure is forwarded to its
 * own callback. debugE logs under the SubsRepoImpl tag.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.AdjustIdRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRedeemRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpVerifyRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageListRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentHistoryRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isActiveOrCanceled
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isPendingPayment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.BLogger

class SubsRepoImpl : SubsRepo {
    override fun getPackages(
        userId: String?,
        category: String?,
        packageIds: String?,
        provider: String?,
        page: Int,
        pageSize: Int,
        gateway: String?,
        callback: NRCallback<*>?
    ) {
        SubscriptionCallImpl().getPackages2(
            userId,
            category,
            packageIds,
            provider,
            page,
            pageSize,
            gateway,
            callback = callback
        )
    }

    override fun subscribeGooglePlay(body: GPlaySubscribeRqb, callback: NRCallback<*>?) {
        SubscriptionCallImpl().subscribeWithGooglePlay2(body, callback = callback)
    }

    override fun checkSubscription(callback: SubsRepo.SubsCheckListener?) {
        debugE { "checkSubscription() called with: callback = $callback" }

        // update last playback time
        BaseSingleton.lastPlaybackTime = System.currentTimeMillis()

        // Passes null where checkSubscriptionAfterPay passes its subsId; otherwise the two methods
        // are identical, so any change to the verdict logic must be made in both.
        SubscriptionCallImpl().getSubscriptions2(null, callback = object : NRCallback<SubsInfoRsp> {
            override fun onSuccess(data: SubsInfoRsp?, callInfo: CallInfo?) {
                // get the subscription that should show payment/subscription option
                val subscriptionInfo = SubsUtils.findRegularSubscription(data?.items)
                // get the list of subs that should show in the purchase pages
                val dataSubsList = SubsUtils.filterPayPerView(data?.items)
                // check if any pending payment found
                val hasPending =
                    SubsUtils.findEligibleSubscription(data?.items).isPendingPayment()
                // Subscribed requires both a regular subscription and isActiveOrCanceled()
                // returning true. Every other case, including a null subscription, goes to
                // onNotSubscribed with the message from callInfo. Both branches get the same list
                // and hasPending value, and a null listener drops the result.
                if (subscriptionInfo != null && subscriptionInfo.isActiveOrCanceled()) callback?.onSubscribed(
                    subscriptionInfo = subscriptionInfo,
                    dataSubsList = dataSubsList,
                    hasPending = hasPending
                )
                else callback?.onNotSubscribed(
                    message = callInfo?.msg,
                    dataSubsList = dataSubsList,
                    hasPending = hasPending
                )
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                // Failures become onError with the throwable's message, which can be null.
                callback?.onError(message = th.message, callInfo = callInfo)
            }
        })
    }

    override fun checkSubscriptionAfterPay(subsId: String?, callback: SubsRepo.SubsCheckListener?) {
        debugE { "checkSubscriptionAfterPay() called with: callback = $callback" }

        // update last playback time
        BaseSingleton.lastPlaybackTime = System.currentTimeMillis()

        // Same flow as checkSubscription, except the given subsId, possibly null, is passed to the
        // lookup.
        SubscriptionCallImpl().getSubscriptions2(subsId, callback = object : NRCallback<SubsInfoRsp> {
            override fun onSuccess(data: SubsInfoRsp?, callInfo: CallInfo?) {
                // get the subscription that should show payment/subscription option
                val subscriptionInfo = SubsUtils.findRegularSubscription(data?.items)
                // get the list of subs that should show in the purchase pages
                val dataSubsList = SubsUtils.filterPayPerView(data?.items)
                // check if any pending payment found
                val hasPending =
                    SubsUtils.findEligibleSubscription(data?.items).isPendingPayment()

                if (subscriptionInfo != null && subscriptionInfo.isActiveOrCanceled()) callback?.onSubscribed(
                    subscriptionInfo = subscriptionInfo,
                    dataSubsList = dataSubsList,
                    hasPending = hasPending
                )
                else callback?.onNotSubscribed(
                    message = callInfo?.msg,
                    dataSubsList = dataSubsList,
                    hasPending = hasPending
                )
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                callback?.onError(message = th.message, callInfo = callInfo)
            }
        })
    }

    override fun getSubscriptionInfo(subscriptionId: String, callback: NRCallback<*>?) {
        SubscriptionCallImpl().otpResend2(subscriptionId, callback)
    }

    override fun getSubscription(id: String, nrCallback: NRCallback<*>) {
        SubscriptionCallImpl().getContentTrailer(id, nrCallback)
    }

    override fun getCurrentSubscription(callback: NRCallback<*>?) {
        // Unlike the two checks, hands the raw callback straight through with a null id, so no
        // SubsUtils filtering and no timestamp update happen.
        SubscriptionCallImpl().getSubscriptions2(null, callback)
    }

    override fun getConsentUrl(body: ConsentUrlRqb, callback: NRCallback<*>?) {
        SubscriptionCallImpl().getConsentUrl4(body, callback)
    }

    override fun initiatePayment(
        userId: String?,
        totalValue: Double,
        currency: String,
        packageIds: String?,
        paymentGwId: String?,
        renewApi: String?,
        callback: NRCallback<*>?
    ) {
        SubscriptionCallImpl().getGateways2(
            userId,
            totalValue,
            currency,
            packageIds,
            paymentGwId,
            renewApi,
            callback = callback
        )
    }

    override fun getPaymentHistory(
        status: String?,
        page: Int,
        pageSize: Int,
        callback: NRCallback<*>?
    ) {
        SubscriptionCallImpl().getPaymentHistory2(status, page, pageSize, callback)
    }

    override fun getCouponInfo(coupon: String, callback: NRCallback<*>?) {
        SubscriptionCallImpl().couponCheck2(coupon, callback)
    }

    override fun redeemCoupon(body: CouponRedeemRqb, callback: NRCallback<*>?) {
        SubscriptionCallImpl().couponRedeem2(body, callback)
    }

    override fun sendOtp(body: OtpSendRqb, callback: NRCallback<*>?) {
        SubscriptionCallImpl().otpSend3(body, callback)
    }

    override fun verifyOtp(
        subscriptionId: String,
        body: OtpVerifyRqb,
        callback: NRCallback<*>?
    ) {
        SubscriptionCallImpl().otpVerify3(subscriptionId, body, callback)
    }

    override fun unsubscribe(subscriptionId: String, body: UnsubsRqb, callback: NRCallback<*>?) {
        SubscriptionCallImpl().unsubscribeUser2(subscriptionId, body, callback)
    }

    /**
     * Not declared in SubsRepo, so callers need a SubsRepoImpl reference to reach it.
     */
    fun sendAdjustId(body: AdjustIdRqb, callback: NRCallback<*>?) {
        SubscriptionCallImpl().addAdjustId2(body, callback)
    }

    /**
     * Invoice contains IDs only. The details should be downloaded separately
     */
    fun getInvoicePackages(callback: NRCallback<Any?>?) {
        debugE { "getInvoicePackages() called with: callback = $callback" }
        // Requests page 0 with page size 50 of payments in state SUCCEEDED, using this class's own
        // getPaymentHistory. The package request is made only from inside this success callback,
        // so the two calls always run in sequence.
        getPaymentHistory("SUCCEEDED", 0, 50, object : NRCallback<PaymentHistoryRsp> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                debugE { "getInvoicePackages: getPaymentHistory: onFailure() called with: th = $th, callInfo = $callInfo" }
                callback?.onFailure(th, callInfo)
            }

            override fun onSuccess(data: PaymentHistoryRsp?, callInfo: CallInfo?) {
                debugE { "getInvoicePackages: getPaymentHistory: onSuccess() called with: data = $data, callInfo = $callInfo" }
                if (data == null) return
                // A null or empty item list reports success with a null result and skips the
                // package request entirely.
                if (data.items
                        .isNullOrEmpty()
                ) {
                    callback?.onSuccess(null, callInfo)
                    return
                } else {
                    // Example: payments for packages p1, p2, p1 give ids "p1,p2,p1", because order
                    // and duplicates are kept.
                    val ids = mapItemNames(data.items)?.joinToString(",") { it }
                    // Fetches the packages for the joined ids with page 0, size 50 and "all" in
                    // the gateway position. Only data?.items reaches the caller, not the whole
                    // PackageListRsp.
                    SubscriptionCallImpl().getPackages2(null, null, ids, null, 0, 50,
                            "all", callback = object : NRCallback<PackageListRsp> {
                                override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                                    debugE { "getInvoicePackages: getPackages: onFailure() called with: th = $th, callInfo = $callInfo" }
                                    callback?.onFailure(th, callInfo)
                                }

                                override fun onSuccess(data: PackageListRsp?, callInfo: CallInfo?) {
                                    debugE { "getInvoicePackages: getPackages: onSuccess() called with: data = $data, callInfo = $callInfo" }
                                    callback?.onSuccess(data?.items, callInfo)
                                }
                            })
                }
            }
        })
    }

    /**
     * Collects each payment's packageId in list order, returning null rather than an empty list
     * for null or empty input.
     */
    private fun mapItemNames(itemList: List<PaymentItem>?): List<String>? {
        if (itemList.isNullOrEmpty()) return null
        val ids = arrayListOf<String>()
        itemList.forEach {
            ids.add(it.packageId)
        }
        return ids
    }

    companion object
}

/**
 * Being inline, the lambda is expanded at each call site and always invoked, so the message string
 * is built before BLogger.log receives it.
 */
private inline fun debugE(msg: () -> String) = BLogger.log("SubsRepoImpl", msg())
