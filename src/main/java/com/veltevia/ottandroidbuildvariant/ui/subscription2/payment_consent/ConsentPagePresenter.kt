/*
 * Checks the subscription after a consent-page payment and reports the outcome to the view.
 * requestConsentPageWithDetails shows progress and asks the repository, through a listener,
 * whether the user is now subscribed. Each answer hides the progress and becomes either
 * onSubscriptionSuccess or onPaymentError, with an ExtraSubsInfo carrying the request and
 * reference ids. requestConsentPage starts the same repository check without a listener, so
 * nothing comes back from it.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_consent

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo

class ConsentPagePresenter(
    view: SubscriptionContract.ConsentPageView?,
    repo: SubsRepo,
    helper: PreferencesHelper?
) : BasePresenterImpl<SubscriptionContract.ConsentPageView>(helper), SubscriptionContract.ConsentPagePresenter {


    /**
     * Kept separately from the base class; when it is null, every listener outcome below is
     * dropped.
     */
    private val view: SubscriptionContract.ConsentPageView? = view
    private val subsRepo: SubsRepo = repo

    companion object {}

    /**
     * Only transactionId reaches the repository, and because the listener is null, no result is
     * delivered to the view.
     */
    override fun requestConsentPage(
        payMethod: PayMethod,
        gatewayName: String?,
        locale: String,
        reason: String?,
        transactionId: String?
    ) {

        "syncSubscriptionAfterPay() called with: payMethod = $payMethod, gatewayName = $gatewayName, locale = $locale, reason = $reason, transactionId = $transactionId"
        subsRepo.checkSubscriptionAfterPay(transactionId, null)
    }

    fun getConsentView(): SubscriptionContract.ConsentPageView? {
        return view
    }

    override fun requestConsentPageWithDetails(
        payMethod: PayMethod,
        gatewayName: String?,
        locale: String,
        reason: String?,
        transactionId: String?,
        requestId: String?,
        referenceId: String?
    ) {
        "checkSubscriptionAfterPay() called with: payMethod = $payMethod, gatewayName = $gatewayName, locale = $locale, reason = $reason, transactionId = $transactionId, requestId = $requestId, referenceId = $referenceId"
        // The view shows progress before the request starts. Every listener outcome then calls
        // hideProgressIndicator first, so that progress is always cleared before the result is
        // delivered.
        view?.showProgressIndicator()

        // Exactly one of the three callbacks below decides what the view receives.
        subsRepo.checkSubscriptionAfterPay(transactionId, object : SubsRepo.SubsCheckListener {
            override fun onSubscribed(subscription: Subscription, tvods: List<Subscription?>?, isInprogress: Boolean) {

                "checkSubscriptionAfterPay: onRegularSubscription() called with: subscription = $subscription, tvods = $tvods, isInprogress = $isInprogress"
                getConsentView()?.hideProgressIndicator()

                // The success result carries only the ids, with no message or reason.
                val extraSubsInfo = ExtraSubsInfo(
                    requestId = requestId,
                    referenceId = referenceId
                )
                getConsentView()?.onSubscriptionSuccess(payMethod, gatewayName, subscription, extraSubsInfo)
            }

            override fun onError(msg: String?, callInfo: CallInfo?) {
                "checkSubscriptionAfterPay: onFailure() called with: msg = $msg, callInfo = $callInfo"
                getConsentView()?.hideProgressIndicator()
                // The repository's message and the reason from the redirect are passed
                // positionally, ahead of the named ids.
                val extraSubsInfo = ExtraSubsInfo(
                    msg,
                    reason,
                    requestId = requestId,
                    referenceId = referenceId
                )
                getConsentView()?.onPaymentError(payMethod, gatewayName, extraSubsInfo)
            }

            // Not being subscribed is reported exactly like an error, as onPaymentError; tvods and
            // isInprogress are not used in choosing the outcome.
            override fun onNotSubscribed(msg: String?, tvods: List<Subscription?>?, isInprogress: Boolean) {

                "checkSubscriptionAfterPay: onNoRegularSubscription() called with: msg = $msg, tvods = $tvods, isInprogress = $isInprogress"
                getConsentView()?.hideProgressIndicator()

                val extraSubsInfo = ExtraSubsInfo(
                    msg,
                    reason,
                    requestId = requestId,
                    referenceId = referenceId
                )
                getConsentView()?.onPaymentError(payMethod, gatewayName, extraSubsInfo)
            }

        })
    }


}
