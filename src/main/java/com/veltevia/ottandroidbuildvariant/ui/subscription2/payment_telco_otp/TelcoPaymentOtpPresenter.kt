/*
 * Runs the telco OTP payment flow. requestOtp passes the subscription id to the repository's
 * getSubscriptionInfo and hands the returned transaction id, or the error message, to an
 * OtpSendListener. verifyOtp submits the entered code, then reports one of three outcomes to a
 * SubscriptionListener: a payment error, a pending payment, or success after a follow-up
 * subscription check. The view's progress indicator is shown before each repository request and
 * hidden in each of its callbacks. isValidOtp is a separate length check and calls nothing else.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_otp

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsStatus
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpSendRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.OtpVerifyRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isPendingPayment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo

class TelcoPaymentOtpPresenter(
    val view: SubscriptionContract.TelcoPaymentOtpView?,
    val repo: SubsRepo,
    prefs: PreferencesHelper?
) : BasePresenterImpl<SubscriptionContract.TelcoPaymentOtpView>(prefs),
    SubscriptionContract.TelcoPaymentOtpPresenter {

    override fun requestOtp(subscriptionId: String?, listener: SubscriptionContract.OtpSendListener?) {
        // A null id returns before the progress indicator is shown, so the listener is never
        // called.
        subscriptionId ?: return

        // The view shows its loading state before the request; both callbacks call hideProgressIndicator
        // to end it, on failure as well as on success.
        view?.showProgressIndicator()
        repo.getSubscriptionInfo(subscriptionId, object : NRCallback<OtpSendRsp> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
                listener?.onOtpSendError(th.message)
            }

            override fun onSuccess(data: OtpSendRsp?, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
                // A null response body still counts as sent, and onOtpSent receives a null
                // transaction id.
                listener?.onOtpSent(data?.transactionId)
            }
        })
    }

    override fun verifyOtp(
        packageItem: PackageItem?,
        gatewayItem: GatewayItem?,
        subscriptionId: String?,
        chargingMsisdn: String?,
        otp: String?,
        listener: SubscriptionContract.SubscriptionListener?
    ) {
        // Any missing input returns before showProgressIndicator, so the listener gets no callback;
        // chargingMsisdn is not checked because it is never used.
        packageItem ?: return
        gatewayItem ?: return
        subscriptionId ?: return
        otp ?: return

        view?.showProgressIndicator()
        // Only the OTP goes into the request body; the subscription id is passed separately to the
        // repository call.
        val rqb = OtpVerifyRqb(otp)
        repo.verifyOtp(subscriptionId, rqb, object : NRCallback<Subscription?> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                view?.hideProgressIndicator()

                // The Throwable's message fills both ExtraSubsInfo fields, and every outcome of
                // this flow is reported as PayMethod.MOBILE_BALANCE.
                val info = ExtraSubsInfo(th.message, th.message)
                listener?.onPaymentError(PayMethod.MOBILE_BALANCE, gatewayItem.gateway, info)
            }

            override fun onSuccess(data: Subscription?, callInfo: CallInfo?) {
                view?.hideProgressIndicator()

                // A successful call with no body is treated as a payment error, and the server
                // message from callInfo is used in place of an exception message.
                if (data == null) {
                    val info = ExtraSubsInfo(callInfo?.msg, null)
                    listener?.onPaymentError(PayMethod.MOBILE_BALANCE, gatewayItem.gateway, info)
                    return
                }

                if (data.isPendingPayment()) {
                    // The pending check runs with a null listener, so its result is not reported
                    // here; the listener is told at once that payment started, with status
                    // PENDING.
                    repo.checkSubscriptionAfterPay(data.transactionId, null)
                    val info = ExtraSubsInfo(callInfo?.msg, null, SubsStatus.PENDING)
                    listener?.onPaymentStarted(PayMethod.MOBILE_BALANCE, gatewayItem.gateway, info)
                    return
                }

                // showProgressIndicator is called again because the first loading state was ended above,
                // before this second request.
                view?.showProgressIndicator()
                // All three check outcomes report onSubscriptionSuccess with the Subscription from
                // the verify response, not the one from the check. The check only delays the
                // success callback until it has finished, whether it found a subscription or not.
                repo.checkSubscriptionAfterPay(data.transactionId, object : SubsRepo.SubsCheckListener {
                    override fun onError(msg: String?, callInfo: CallInfo?) {
                        view?.hideProgressIndicator()
                        listener?.onSubscriptionSuccess(PayMethod.MOBILE_BALANCE, gatewayItem.gateway, data, null)
                    }

                    override fun onNotSubscribed(msg: String?, tvods: List<Subscription?>?, isInProgress: Boolean) {
                        view?.hideProgressIndicator()
                        listener?.onSubscriptionSuccess(PayMethod.MOBILE_BALANCE, gatewayItem.gateway, data, null)
                    }

                    override fun onSubscribed(subscription: Subscription, tvods: List<Subscription?>?, isInProgress: Boolean) {
                        view?.hideProgressIndicator()
                        listener?.onSubscriptionSuccess(PayMethod.MOBILE_BALANCE, gatewayItem.gateway, data, null)
                    }
                })
            }
        })
    }

    /**
     * Only the length is checked: null or "" gives false, "123" gives false, and "1234" or any
     * longer string gives true, whatever its characters.
     */
    override fun isValidOtp(otp: String?): Boolean {
        if (otp.isNullOrEmpty()) {
            return false
        }
        return otp.length >= 4
    }

    companion object
}
