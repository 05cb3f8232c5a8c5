/*
 * Handles the server's reply to a Google Play subscribe request. On failure it hides progress and
 * reports a GOOGLE_PLAY payment error, with the throwable message as both ExtraSubsInfo values. On
 * success it hides progress, clears the stored Google Play subscribe request and asks the repo to
 * recheck the subscription. It then acknowledges the purchase and reports success with the
 * returned Subscription. purchase and presenter must be assigned before either callback runs.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method

import android.util.Log
import com.android.billingclient.api.Purchase
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription

class PaymentPresenterSubscribeWithGooglePlayClosure : NRCallback<Subscription> {
  lateinit var purchase: Purchase
  lateinit var presenter : PaymentPresenter

  override fun onFailure(th: Throwable, callInfo: CallInfo?) {
    Log.d(
      PaymentPresenter.TAG,
      "subscribeWithGooglePlay: onFailure() called with: th = $th, callInfo = $callInfo")
    presenter.logMessage(
      "subscribeWithGooglePlay: onFailure() called with: th = $th, callInfo = $callInfo")
    presenter.view?.hideProgressIndicator()
    val extraSubsInfo = ExtraSubsInfo(th.message, th.message)
    presenter.view?.onPaymentError(PayMethod.GOOGLE_PLAY, "GOOGLE_PLAY", extraSubsInfo)
  }

  override fun onSuccess(data: Subscription?, callInfo: CallInfo?) {
    Log.d(
      PaymentPresenter.TAG,
      "subscribeWithGooglePlay: onSuccess() called with: data = $data, callInfo = $callInfo")
    presenter.logMessage(
      "subscribeWithGooglePlay: onSuccess() called with: data = $data, callInfo = $callInfo")
    presenter.view?.hideProgressIndicator()
    presenter.preferencesHelper.setGPlaySubscribeRequest(null)
    presenter.repo.checkSubscription(null)
    // The purchase is acknowledged only on this success path, so after a failure it stays
    // unacknowledged.
    presenter.acknowledgePurchase(purchase)
    presenter.view?.onSubscriptionSuccess(PayMethod.GOOGLE_PLAY, "GOOGLE_PLAY", data, null)
  }
  }
