/*
 * Loads the user's subscriptions and cancels them through SubsRepo, passing each outcome to the
 * PurchaseListView. loadPurchases filters the loaded items down to those with a known status and
 * hands them to showPurchases, or passes the error text to showError. cancelPurchase shows the
 * progress indicator and sends an unsubscribe request for the item's uuid. On success it passes
 * the item's position to showPurchaseCount, which the fragment answers by reloading. Every
 * callback calls the view through ?. so a null view drops the result.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.purchase_list

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isKnownStatus
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo

/**
 * The view is a public property so that PurchaseListPresenterRemoveSubscriptionClosure can reach
 * it through the presenter.
 */
class PurchaseListPresenter(val view: SubscriptionContract.PurchaseListView?,
                            private val repo: SubsRepo,
                            helper: PreferencesHelper?
) : BasePresenterImpl<SubscriptionContract.PurchaseListView>(helper), SubscriptionContract.PurchaseListPresenter {

    companion object

    // Keeps only subscriptions with a known status; null for a null or empty list
    fun filterSubscriptions(items: List<Subscription>?): List<Subscription>? {
        if(items.isNullOrEmpty()) return null

        val finalList = mutableListOf<Subscription>()

        // For example, items with statuses known, unknown, known give a two-item list; if none is
        // known the result is an empty list rather than null, which showPurchases treats the same
        // as null.
        items.forEach { if(it.isKnownStatus) finalList.add(it) }

        return finalList
    }

    /**
     * Each call sends a new request; the fragment calls this on view creation, after a cancel and
     * from hideLoading3.
     */
    override fun loadPurchases() {
        repo.getCurrentSubscription(object : NRCallback<SubsInfoRsp> {
            override fun onFailure(
                t: Throwable,
                callInfo: CallInfo?
            ) {
                // hideProgressIndicator runs on both outcomes, before the result or the error is passed
                // on.
                view?.hideProgressIndicator()
                view?.showError(t.message)
            }

            override fun onSuccess(
                data: SubsInfoRsp?,
                callInfo: CallInfo?
            ) {
                view?.hideProgressIndicator()
                // data?.items is null when the response body is null; the filter keeps that null
                // and the view shows its empty state.
                view?.showPurchases(filterSubscriptions(data?.items))
            }
        })
    }

    override fun cancelPurchase(subscription: Subscription?, position: Int) {
        "unsubscribeUser() called with: subscription = $subscription, position = $position"

        if(subscription == null) return

        view?.showProgressIndicator()

        // The request is built with no arguments; the uuid passed beside it picks the subscription
        // to cancel.
        val req = UnsubsRqb()
        repo.unsubscribe(subscription.uuid, req, object : NRCallback<UnsubsRsp> {
            override fun onFailure(
                t: Throwable,
                callInfo: CallInfo?
            ) {
                "unsubscribeUser: onFailure() called with: th = $t, callInfo = $callInfo"
                view?.hideProgressIndicator()
                // A failed cancel is passed only to showMessage7, and the list is not reloaded.
                view?.showMessage7(t.message)
            }

            override fun onSuccess(
                data: UnsubsRsp?,
                callInfo: CallInfo?
            ) {
                "unsubscribeUser: onSuccess() called with: data = $data, callInfo = $callInfo"
                view?.hideProgressIndicator()
                // The position, not a count, is passed on; the fragment reacts by reloading the
                // list.
                view?.showPurchaseCount(position)
            }
        })
    }
}
