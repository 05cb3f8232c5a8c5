/*
 * Callback for a subscription removal request that, on success, calls hideLoading3 on the
 * presenter's view, which in PurchaseListFragment reloads the list. presenter must be set before a
 * result arrives, or reading the lateinit property throws.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.purchase_list

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback

class PurchaseListPresenterRemoveSubscriptionClosure() : NRCallback<Any> {

    lateinit var presenter: PurchaseListPresenter

    override fun onFailure(
        t: Throwable,
        callInfo: CallInfo?
    ) {
        "removeSubscription: onFailure() called with: th = $t, callInfo = $callInfo"
    }

    override fun onSuccess(
        data: Any?,
        callInfo: CallInfo?
    ) {
        "removeSubscription: onSuccess() called with: data = $data, callInfo = $callInfo"
        presenter.view?.hideLoading3()
    }
}
