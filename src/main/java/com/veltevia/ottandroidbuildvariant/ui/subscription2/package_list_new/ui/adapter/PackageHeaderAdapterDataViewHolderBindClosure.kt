/*
 * When a payment option is picked, this re-enables the adapter's expanded button and passes the
 * chosen option name, which may be null, to the item click callback.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.adapter

import com.veltevia.ottandroidbuildvariant.extensions.enableButton

internal class PackageHeaderAdapterDataViewHolderBindClosure(private val adapter: PackageHeaderAdapter) :
    Function1<String?, Unit> {
    override fun invoke(paymentOptionName: String?) {
        adapter.apply {
            enableButton(expandedButton)
            itemClickCallBack.onPaymentOptionSelected(
                payOptionName = paymentOptionName
            )
        }
    }
}
