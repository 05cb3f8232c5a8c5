/*
 * Presents the telco payment-number step of the subscription flow, turning gateways into a number
 * list on the view and sending OTP and consent-URL requests through SubsRepo. Each request method
 * returns early without a package or gateway, otherwise calls showProgressIndicator, builds a
 * request body with a fresh UUID and the current user id, and clears the indicator in the repo
 * callback. OTP results go to the caller's listener, while consent results are mapped by
 * getConsentUrl onto a ConsentPageUrlListener that submitTelcoNumber supplies. formatNumber is a
 * separate string helper that touches no shared state.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_num

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ConsentUrlRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.GatewayUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.PhoneNoUtils

/**
 * The view may be null, in which case every view call becomes a no-op while repo requests still
 * run; preferencesHelper is only handed to the base presenter.
 */
class TelcoPaymentNumPresenter(
    private val view: SubscriptionContract.TelcoPaymentNumView?,
    private val repo: SubsRepo,
    preferencesHelper: PreferencesHelper?
) : BasePresenterImpl<SubscriptionContract.TelcoPaymentNumView>(preferencesHelper), SubscriptionContract.TelcoPaymentNumPresenter {

    fun getView(): SubscriptionContract.TelcoPaymentNumView? {
        return view
    }

    /**
     * When either argument is null the view is never updated, so no number list is shown.
     */
    override fun loadTelcoNumbers(packageItem: PackageItem?, gateways: List<GatewayItem>?, currentOperator: String?) {
        if (packageItem == null) return
        if (gateways == null) return

        getView()?.showTelcoNumbers(GatewayUtils.toTelcoGateways(gateways, currentOperator))
    }

    override fun sendOtp2(
        packageItem: PackageItem?,
        gatewayItem: GatewayItem?,
        isAutoRenew: Boolean,
        msisdn: String?,
        giftMsisdn: String?,
        listener: SubscriptionContract.OtpSendListener?
    ) {
        if (packageItem == null) return
        if (gatewayItem == null) return

        // Shows the refresh state before the request; every callback path below undoes it with
        // hideProgressIndicator.
        getView()?.showProgressIndicator()

        // Each call generates a new UUID, so two sends for the same package produce bodies with
        // different transaction ids.
        val analyticsInfo = SubsUtils.getSubsAnalyticsInfo(packageItem)
        val userId = BaseSingleton.currentUserId
        val body = OtpSendRqb().buildRequest(packageItem, gatewayItem, SubsUtils.generateUuid(), isAutoRenew, msisdn, giftMsisdn, userId, analyticsInfo)

        repo.sendOtp(body, object : NRCallback<OtpSendRsp> {
            override fun onSuccess(rsp: OtpSendRsp?, callInfo: CallInfo?) {
                // The loading state set by showProgressIndicator is cleared through hideProgressIndicator on both
                // success and failure, before the listener is told.
                view?.hideProgressIndicator()
                // A null response body yields onOtpSent(null), not an error callback.
                listener?.onOtpSent(rsp?.id)
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
                // The listener receives th.message, which can be null.
                listener?.onOtpSendError(th.message)
            }
        })
    }

    /**
     * Takes the same early returns as sendOtp2, but the outcome reaches the view only through the
     * listener passed to getConsentUrl below.
     */
    override fun submitTelcoNumber(
        packageItem: PackageItem?,
        msisdn: String?,
        gatewayItem: GatewayItem?,
        isAutoRenew: Boolean,
        giftMsisdn: String?
    ) {
        if (packageItem == null) return
        if (gatewayItem == null) return

        getView()?.showProgressIndicator()

        val analyticsInfo = SubsUtils.getSubsAnalyticsInfo(packageItem)
        val userId = BaseSingleton.currentUserId
        // Unlike the OTP body, this request also carries packageItem.label.
        val requestBody = ConsentUrlRqb().buildRequest(packageItem, gatewayItem, SubsUtils.generateUuid(), isAutoRenew, giftMsisdn, msisdn, userId, packageItem.label, analyticsInfo)

        getConsentUrl(requestBody, object : SubscriptionContract.ConsentPageUrlListener {
            override fun onConsentUrlReceived(msg: String?) {
                // This branch, reached on a null body or a failed call, only hides the indicator
                // and drops the message.
                view?.hideProgressIndicator()
            }

            override fun onConsentUrlError(url: String?) {
                view?.hideProgressIndicator()
                // Reached when the repo call succeeds with a non-null body; the view error call
                // needs gatewayName and the consent URL, so it is skipped when either is null.
                view?.showTelcoError(requestBody.gatewayName ?: return, 0, requestBody.transactionId, url ?: return)
            }
        })
    }

    /**
     * Maps the repo result three ways: a null body calls onConsentUrlReceived with callInfo.msg, a
     * transport failure calls it with the exception message, and a non-null body calls
     * onConsentUrlError with rsp.consentUrl.
     */
    override fun getConsentUrl(body: ConsentUrlRqb, listener: SubscriptionContract.ConsentPageUrlListener?) {
        repo.getConsentUrl(body, object : NRCallback<ConsentUrlRsp> {
            override fun onSuccess(rsp: ConsentUrlRsp?, callInfo: CallInfo?) {
                if (rsp == null) {
                    listener?.onConsentUrlReceived(callInfo?.msg)
                    return
                }
                listener?.onConsentUrlError(rsp.consentUrl)
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                listener?.onConsentUrlReceived(th.message)
            }
        })
    }

    // Prefixes the operator's country code unless the number already carries one.
    override fun formatNumber(msisdn: String, operator: String): String {
        // Prefix checks run before operator checks, so "9601234567" stays unchanged even for a
        // Bangladesh operator.
        if (msisdn.startsWith("880")) return msisdn
        if (msisdn.startsWith("960")) return msisdn
        // For example "01712345678" with a Bangladesh operator becomes "8801712345678".
        if (PhoneNoUtils.isBangladeshOperator(operator)) return "88$msisdn"
        if (PhoneNoUtils.isMaldivesOperator(operator)) return "960$msisdn"
        // Numbers for operators neither helper recognises are returned as given.
        return msisdn
    }

    companion object
}
