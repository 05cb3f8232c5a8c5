/*
 * Callback for a gateway-list request. On either outcome it hides the progress indicator, then
 * shows the failure message through showPaymentUrl or the received gateways through
 * showPaymentMethods. presenter must be assigned before a callback arrives.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem

class PaymentPresenterGetGatewaysClosure : NRCallback<List<GatewayItem>> {
    lateinit var presenter : PaymentPresenter

    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
        presenter.view?.hideProgressIndicator()
        presenter.view?.showPaymentUrl(th.message)
    }

    override fun onSuccess(data: List<GatewayItem>?, callInfo: CallInfo?) {
        presenter.view?.hideProgressIndicator()
        presenter.view?.showPaymentMethods(data)
    }
}
