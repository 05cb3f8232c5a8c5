/*
 * Receives the result of a Google Play subscribe call for SubscriptionPresenter and forwards it to
 * that presenter's view. The presenter field must be set before either callback runs, or the
 * lateinit access throws. Both paths hide the progress indicator before reporting.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import android.util.Log
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription

class SubscriptionPresenterSubscribeWithGooglePlayClosure : NRCallback<Subscription> {

    lateinit var presenter: SubscriptionPresenter

    override fun onSuccess3(data: Subscription?, callInfo: CallInfo?) {
        Log.d("SubPresenter", "subscribeWithGooglePlay: " +
                "onSuccess() called with: data = $data, callInfo = $callInfo")

        presenter.view?.hideProgressIndicator()

        // The saved Google Play subscribe request is cleared only on success, so a failed call
        // leaves it stored.
        presenter.preferenceHelper.setGPlaySubscribeRequest(null)
        presenter.view?.onSubscriptionSuccess2(PayMethod.GOOGLE_PLAY, "GOOGLE_PLAY", data, null)
    }

    override fun onFailure3(th: Throwable, callInfo: CallInfo?) {
        Log.d("SubPresenter", "subscribeWithGooglePlay: " +
                "onFailure() called with: th = $th, callInfo = $callInfo")

        presenter.view?.hideProgressIndicator()

        // The exception message fills both ExtraSubsInfo fields and may be null.
        val info2 = ExtraSubsInfo(th.message, th.message)
        presenter.view?.onPaymentError(
            PayMethod.GOOGLE_PLAY, "GOOGLE_PLAY", info2
        )
    }
}
