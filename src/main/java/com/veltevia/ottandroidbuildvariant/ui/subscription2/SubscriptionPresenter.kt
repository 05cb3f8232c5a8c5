/*
 * Checks the user's subscription through SubsRepo and turns the repository's three callbacks into
 * calls on the contract's View. Progress is shown before the request, and every callback hides it
 * before reporting anything. An in-progress flag takes priority over the subscribed result:
 * whenever the repo reports isInprogress, the view receives the eligible subscription from
 * SubsUtils instead of a regular or no-subscription result.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import android.util.Log
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils

/**
 * The view is taken through the constructor and exposed as view, so it never changes after
 * construction and may be null; every call goes through a null-safe call.
 */
class SubscriptionPresenter(
   val view10: SubscriptionContract.View?,
    val repo: SubsRepo,
    preferencesHelper: PreferencesHelper?
) : BasePresenterImpl<SubscriptionContract.View>(preferencesHelper), SubscriptionContract.Presenter {

    /**
     * Reads view10 on every access, so the helper classes that use presenter.view see the same
     * instance.
     */
    val view: SubscriptionContract.View?
        get() = view10

    /**
     * The locale is only logged; it is not passed to the repository.
     */
    override fun checkSubscription3(locale: String) {
        Log.d("SubPresenter", "checkSubscription() called with: locale = $locale")

        view?.showProgressIndicator()

        repo.checkSubscription(object : SubsRepo.SubsCheckListener {

            // The tvods list is only logged and is not forwarded to the view.
            override fun onSubscribed(
                subscription: Subscription,
                tvods: List<Subscription?>?,
                isInprogress: Boolean
            ) {
                Log.d("SubPresenter", "checkSubscription: onRegularSubscription() called with: subscription = $subscription, tvods = $tvods")

                view?.hideProgressIndicator()

                // For example, onSubscribed with isInprogress true ends at
                // onInProgressSubscription, and onRegularSubscription is never called.
                if (isInprogress) {
                    val eligibleSubscription = SubsUtils.getEligibleSubscription()
                    view?.onInProgressSubscription(eligibleSubscription)
                    return
                }

                view?.onRegularSubscription(subscription)
            }

            override fun onNotSubscribed(
                msg: String?,
                tvods: List<Subscription?>?,
                isInprogress: Boolean
            ) {
                Log.d("SubPresenter", "checkSubscription: onNoRegularSubscription() called with: msg = $msg, tvods = $tvods, isInprogress = $isInprogress")

                view?.hideProgressIndicator()

                if (isInprogress) {
                    val eligibleSubscription = SubsUtils.getEligibleSubscription()
                    view?.onInProgressSubscription(eligibleSubscription)
                    return
                }

                view?.onNoSubscription()
            }

            override fun onError(message: String?, callInfo: CallInfo?) {
                Log.d("SubPresenter", "checkSubscription: onFailure() called with: msg = $message, callInfo = $callInfo")

                view?.hideProgressIndicator()

                // A 403 response is treated as having no subscription
                if (callInfo?.code == 403) {
                    view?.onNoSubscription()
                    return
                }

                // Any other failure, including a null callInfo, shows the error page with the
                // repository's message.
                view?.showErrorPage(message)
            }
        })
    }

    companion object
}
