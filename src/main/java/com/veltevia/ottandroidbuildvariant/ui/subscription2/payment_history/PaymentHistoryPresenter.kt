package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_history

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentHistoryRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo

/**
 * Fetches payment history and forwards the result to the view passed in.
 */
internal class PaymentHistoryPresenter(
        mView: SubscriptionContract.PaymentHistoryView,
        private val repo: SubsRepo,
        preferencesHelper: PreferencesHelper) : BasePresenterImpl<SubscriptionContract.PaymentHistoryView>(preferencesHelper),
        SubscriptionContract.PaymentHistoryPresenter {

    companion object {}

    // Null once the view is detached: answers that come later are dropped.
    private var mView: SubscriptionContract.PaymentHistoryView? = mView

    override fun detachView() {
        mView = null
        super.detachView()
    }

    override fun loadPaymentHistory() {
        // Requests only payments with status "SUCCEEDED", starting at 0 with a size of 20.
        repo.getPaymentHistory("SUCCEEDED", 0, 20, object : NRCallback<PaymentHistoryRsp> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                // hideProgressIndicator is called on both failure and success before the result is
                // delivered.
                currentView()?.hideProgressIndicator()
                currentView()?.onPaymentHistoryError(th.message)
            }

            override fun onSuccess(data: PaymentHistoryRsp?, callInfo: CallInfo?) {
                currentView()?.hideProgressIndicator()
                currentView()?.onPaymentHistory(data?.items)
            }
        })
    }

    /**
     * Returns the view given at construction, or null once it is detached.
     */
    fun currentView(): SubscriptionContract.PaymentHistoryView? {
        return mView
    }
}
