/*
 * Shows the current user's subscriptions and cancels the regular one, passing results from
 * SubsRepo to an optional view. loadUserSubscriptions asks the repo for the current subscription.
 * It splits the items into one regular subscription and the pay-per-view packages, and hands both
 * to the view. unsubscribe takes the regular subscription from SubsUtils and asks the repo to
 * cancel it by uuid. Both flows finish in NRCallback objects, and each view call uses a safe call,
 * so with a null view the results are dropped.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.user_subs

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.UnsubsRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import timber.log.Timber

class UserSubsPresenter(
    val view: SubscriptionContract.UserSubsView?,
    private val repo: SubsRepo,
    preferencesHelper: PreferencesHelper?
) :
    BasePresenterImpl<SubscriptionContract.UserSubsView>(preferencesHelper),
    SubscriptionContract.UserSubsPresenter {

    override fun loadUserSubscriptions() {
        repo.getCurrentSubscription(object : NRCallback<SubsInfoRsp> {
            override fun onSuccess(data: SubsInfoRsp?, callInfo: CallInfo?) {
                // hideProgressIndicator is called first in both callbacks, before any result is shown.
                view?.hideProgressIndicator()
                // Both values come from the same item list; a null response passes null items to
                // SubsUtils, which decides what comes back.
                val sub = SubsUtils.findRegularSubscription(data?.items)
                val packages = SubsUtils.filterPayPerView(data?.items)
                view?.showUserSubscription(sub, packages)
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
                view?.showError(th.message)
            }
        })
    }

    override fun unsubscribe() {
        val sub = SubsUtils.getRegularSubscription()
        // With no regular subscription nothing is sent and the view gets no progress indicator or
        // feedback.
        if (sub == null) return
        view?.showProgressIndicator()
        val rqb = UnsubsRqb()
        repo.unsubscribe(sub.uuid, rqb, object : NRCallback<UnsubsRsp> {
            override fun onSuccess(data: UnsubsRsp?, callInfo: CallInfo?) {
                Timber.d("unsubscribeUser: onSuccess() called with: data = $data, callInfo = $callInfo")
                view?.hideProgressIndicator()
                view?.showEmptyState2()
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                Timber.d("unsubscribeUser: onFailure() called with: th = $th, callInfo = $callInfo")
                view?.hideProgressIndicator()
                view?.showMessage8(th.message)
            }
        })
    }

    companion object
}
