/*
 * Runs the app's subscription REST calls asynchronously and hands each result to an NRCallback.
 * Each request method gets an authenticated endpoint from subsApi, enqueues one Retrofit call, and
 * in onResponse pairs the HTTP status with any parsed error message in a CallInfo. A 2xx response
 * goes to onSuccess with the body, a non-2xx response goes to onFailure with a Throwable wrapping
 * that message, and a transport error goes to onFailure with null info. The only state is the
 * preferences instance whose access token every endpoint request reads, and getSubscriptions2 is
 * the one call that also persists its result.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.api.ApiClient
import com.veltevia.ottandroidbuildvariant.api.BaseUrlType
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubsApiEndpoint
import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.ContentTrailerRes
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.AdjustIdRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRedeemRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpVerifyRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageListRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentHistoryRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.parseErrorMessage
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements SubscriptionCall as a set of callback-based wrappers; nothing is cached between calls
 * apart from the preferences helper, so calls can be issued in any order.
 */
class SubscriptionCallImpl : SubscriptionCall {
    /**
     * Built once per instance from the application singleton, so MainApplication must be
     * initialised before this class is constructed.
     */
    private val preferences = PreferencesHelperImpl(MainApplication.getInstance())
    /**
     * A getter, not a stored value: every read calls createAuthApi again with the token present at
     * that moment, so a token saved after construction is used by the next request without
     * recreating this object.
     */
    val subsApi: SubsApiEndpoint get() = ApiClient.createAuthApi(SubsApiEndpoint::class.java, getPreferences().userAccessToken, BaseUrlType.THANOS)
    fun getPreferences(): PreferencesHelper { return preferences }


    /**
     * Turns an error body into a message for CallInfo and the failure Throwable; a null body gives
     * null, and any exception from parsing is printed and also gives null, so callers must accept
     * a null message.
     */
    fun getErrorMsg(body: ResponseBody?): String? {
        if (body == null) return null
        var msg: String? = null
        try {
            msg = body.parseErrorMessage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return msg
    }

    /**
     * Fetches subscription info for the given id, which may be null and is forwarded unchanged
     * along with a fixed true flag.
     */
    override fun getSubscriptions2(subscriptionId: String?, callback: NRCallback<Any?>?) {
        subsApi.getSubscriptions(subscriptionId, true).enqueue(object : Callback<SubsInfoRsp> {
            override fun onResponse(call: Call<SubsInfoRsp>, response: Response<SubsInfoRsp>) {
                // Retrofit leaves errorBody null on 2xx responses, so msg is null on the success
                // path and CallInfo then carries only the code.
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) {
                    // Saved before the callback fires, so code running inside onSuccess already
                    // sees the stored info; the body is saved as-is even when it is null.
                    SubsUtils.saveSubscriptionInfo(response.body())
                    // The body is passed as Any?, so the receiver must cast it to SubsInfoRsp and
                    // allow for null.
                    callback?.onSuccess(response.body(), info)
                } else callback?.onFailure(Throwable(msg), info)
            }

            // No HTTP exchange completed, so there is no code to report and info is null;
            // callbacks must not assume CallInfo is present.
            override fun onFailure(call: Call<SubsInfoRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * All filters, including the paging pair offset and limit, are forwarded to getPackages
     * unchanged and in this order, so the endpoint's parameter order must match.
     */
    override fun getPackages2(status: String?, packageType: String?, packageId: String?, bongoId: String?, offset: Int, limit: Int, packName: String?, callback: NRCallback<Any?>?) {
        subsApi.getPackages(status, packageType, packageId, bongoId, offset, limit, packName).enqueue(object : Callback<PackageListRsp> {
            override fun onResponse(call: Call<PackageListRsp>, response: Response<PackageListRsp>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                // A non-2xx status such as 404 becomes onFailure with Throwable(msg), where msg
                // may be null if the error body was missing or failed to parse.
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }

            override fun onFailure(call: Call<PackageListRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Requests one page of payment history filtered by state, using the same success, failure and
     * null-info rules as the other calls.
     */
    override fun getPaymentHistory2(state: String?, offset: Int, limit: Int, callback: NRCallback<Any?>?) {
        // Response and callback types are declared nullable here, so a null body reaches onSuccess
        // as null.
        subsApi.getPaymentHistory(state, offset, limit).enqueue(object : Callback<PaymentHistoryRsp?> {
            override fun onResponse(call: Call<PaymentHistoryRsp?>, response: Response<PaymentHistoryRsp?>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }

            override fun onFailure(call: Call<PaymentHistoryRsp?>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Sends the coupon redemption request; on success the callback receives the resulting
     * Subscription body.
     */
    override fun couponRedeem2(body: CouponRedeemRqb, callback: NRCallback<Any?>?) {
        subsApi.couponRedeem(body).enqueue(object : Callback<Subscription> {
            override fun onResponse(call: Call<Subscription>, response: Response<Subscription>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<Subscription>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Submits the OTP entered for the given subscription id; a rejected code arrives as onFailure
     * carrying the server's parsed message.
     */
    override fun otpVerify3(subscriptionId: String, body: OtpVerifyRqb, callback: NRCallback<Any?>?) {
        subsApi.otpVerify(subscriptionId, body).enqueue(object : Callback<Subscription> {
            override fun onResponse(call: Call<Subscription>, response: Response<Subscription>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<Subscription>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Registers a Google Play purchase with the backend through GPlaySubscribeRqb and returns the
     * resulting Subscription on success.
     */
    override fun subscribeWithGooglePlay2(body: GPlaySubscribeRqb, callback: NRCallback<Any?>?) {
        subsApi.subscribeWithGooglePlay(body).enqueue(object : Callback<Subscription> {
            override fun onResponse(call: Call<Subscription>, response: Response<Subscription>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<Subscription>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Asks for a new OTP for an existing subscription id; the body passed on is an OtpSendRsp, the
     * same type otpSend3 returns.
     */
    override fun otpResend2(subscriptionId: String, callback: NRCallback<Any?>?) {
        subsApi.otpResend(subscriptionId).enqueue(object : Callback<OtpSendRsp> {
            override fun onResponse(call: Call<OtpSendRsp>, response: Response<OtpSendRsp>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<OtpSendRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Not part of SubscriptionCall and takes a non-null callback, yet follows the same response
     * handling; the ?. calls inside simply never skip.
     */
    fun getContentTrailer(id: String, callback: NRCallback<Any?>) {
        subsApi.getContentTrailerInfo(id).enqueue(object : Callback<ContentTrailerRes> {
            override fun onResponse(call: Call<ContentTrailerRes>, response: Response<ContentTrailerRes>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                // Success passes ContentTrailerRes through unchanged, and no trailer data is
                // stored here.
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<ContentTrailerRes>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })

    }

    /**
     * Checks a coupon code before redemption; the CouponRsp body goes to onSuccess and is not
     * stored.
     */
    override fun couponCheck2(coupon: String, callback: NRCallback<Any?>?) {
        subsApi.couponCheck(coupon).enqueue(object : Callback<CouponRsp> {
            override fun onResponse(call: Call<CouponRsp>, response: Response<CouponRsp>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<CouponRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Starts OTP delivery with the supplied request body; later verification goes through
     * otpVerify3 and resending through otpResend2.
     */
    override fun otpSend3(body: OtpSendRqb, callback: NRCallback<Any?>?) {
        subsApi.otpSend(body).enqueue(object : Callback<OtpSendRsp> {
            override fun onResponse(call: Call<OtpSendRsp>, response: Response<OtpSendRsp>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<OtpSendRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Only packageId, price, currency, countryCode and couponCode reach the endpoint; packageType
     * is not passed on to getGateways.
     */
    override fun getGateways2(packageId: String?, price: Double, currency: String, countryCode: String?, packageType: String?, couponCode: String?, callback: NRCallback<Any?>?) {
        val forPPV = packageType?.endsWith("PAY_PER_VIEW", true) == true
        // The body is a nullable list whose items may also be null, so consumers should filter
        // nulls before showing gateways.
        subsApi.getGateways(packageId, price, currency, countryCode, couponCode).enqueue(object : Callback<List<GatewayItem?>?> {
            override fun onResponse(call: Call<List<GatewayItem?>?>, response: Response<List<GatewayItem?>?>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<List<GatewayItem?>?>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Cancels the subscription with the given id using UnsubsRqb; a failed attempt reports the
     * server's parsed message through CallInfo.
     */
    override fun unsubscribeUser2(subscriptionId: String, body: UnsubsRqb, callback: NRCallback<Any?>?) {
        subsApi.unsubscribeUser(subscriptionId, body).enqueue(object : Callback<UnsubsRsp> {
            override fun onResponse(call: Call<UnsubsRsp>, response: Response<UnsubsRsp>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<UnsubsRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Requests a consent URL for the details in ConsentUrlRqb and returns ConsentUrlRsp to the
     * caller.
     */
    override fun getConsentUrl4(body: ConsentUrlRqb, callback: NRCallback<Any?>?) {
        subsApi.getConsentUrl(body).enqueue(object : Callback<ConsentUrlRsp> {
            override fun onResponse(call: Call<ConsentUrlRsp>, response: Response<ConsentUrlRsp>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }
            override fun onFailure(call: Call<ConsentUrlRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }
        })
    }

    /**
     * Sends an Adjust identifier to the backend; the response is typed Any?, so callers get
     * whatever the converter produced, or null for an empty body.
     */
    override fun addAdjustId2(body: AdjustIdRqb, callback: NRCallback<Any?>?) {
        subsApi.addAdjustId(body).enqueue(object : Callback<Any?> {
            // The response is checked with the same 2xx test as the other calls, so any error
            // status is reported as a failure.
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                val msg = getErrorMsg(response.errorBody())
                val info = CallInfo(response.code(), msg)
                if (response.isSuccessful) callback?.onSuccess(response.body(), info) else
                    callback?.onFailure(Throwable(msg), info)
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callback?.onFailure(t, null)
            }

        })
    }

    companion object

}
