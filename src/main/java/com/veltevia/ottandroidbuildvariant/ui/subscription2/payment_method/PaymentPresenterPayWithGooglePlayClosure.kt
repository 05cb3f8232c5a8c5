/*
 * Billing connection listener for a Google Play subscription. Once setup reports OK and the client
 * is ready, it queries subscription product details for productId and picks the returned product
 * whose id matches case-insensitively. It then builds billing flow params from that product's
 * first offer token and asks the view to launch the billing flow. presenter, billingClient and
 * productId are lateinit and must all be assigned before the client calls back, or access throws
 * UninitializedPropertyAccessException.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.MainApplication

class PaymentPresenterPayWithGooglePlayClosure : BillingClientStateListener {
  lateinit var presenter : PaymentPresenter
  lateinit var billingClient : BillingClient
  lateinit var productId : String

  override fun onBillingSetupFinished(billingResult: BillingResult) {
    Log.d(PaymentPresenter.TAG, "payWithGooglePlay: onBillingSetupFinished: responseCode: ${billingResult.responseCode}")
    // If setup fails or the client is not ready, nothing happens beyond the log line above and the
    // view gets no message.
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && billingClient.isReady) {
      // The BillingClient is ready. You can query purchases here.
      presenter.logMessage("payWithGooglePlay: onBillingSetupFinished: The BillingClient is ready.")
      val productDetailsParamsList =
        listOf(
          QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        )
      val queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(productDetailsParamsList).build()

      billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult,
                                                                          productDetailsList ->

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
          presenter.logMessage("payWithGooglePlay: onBillingSetupFinished: queryProductDetailsAsync, result code ok")
          for (productDetails in productDetailsList) {
            // serviceId keeps the requested id because the next line's productId shadows the field
            // inside the loop.
            val serviceId = productId
            val productId = productDetails.productId
            Log.d(
              PaymentPresenter.TAG, "payWithGooglePlay: onBillingSetupFinished: serviceId: $serviceId, productId: $productId")

            if (serviceId.equals(productId, ignoreCase = true)) {
              // Only the first subscription offer is used. The matched product must carry at least
              // one offer, since get(0) needs an element and the token is asserted non-null below.
              val offerToken =
                productDetails.subscriptionOfferDetails?.get(0)?.offerToken
              Log.d(
                PaymentPresenter.TAG, "payWithGooglePlay: onBillingSetupFinished: offerToken: $offerToken")
              val productDetailsParamsListPurchase =
                listOf(
                  BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken!!)
                    .build()
                )
              val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsListPurchase)
                .build()
              // Only exceptions from launching the flow are caught; they are logged locally and
              // remotely, not shown.
              try {
                presenter.view?.launchBillingFlow(billingClient, billingFlowParams)
              } catch (e: Exception) {
                Log.e(
                  PaymentPresenter.TAG, "payWithGooglePlay: onBillingSetupFinished: error", e)
                presenter.logMessage("payWithGooglePlay: onBillingSetupFinished: error = $e")
              }
              // At most one billing flow is launched, even if several returned products match.
              break
            }
          }
        }
      }
    }
  }

  override fun onBillingServiceDisconnected() {
    // The view only logs the failure; the client is not reconnected here.
    presenter.view?.onFailedUserDetect(MainApplication.getInstance().getResources().getString(R.string.connection_failed))
  }
}
