/*
 * Handles the gateway list loaded for one package. Each gateway gets the package rank as its
 * discount, the gateways are grouped by pay method into the package's attributes, and the
 * adapter's payment options are refreshed. Failures are ignored.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.adapter

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils

class PackageHeaderAdapterViewActionOnPackageItemClickClosure(
    private val packageItem: PackageItem,
    private val adapter: PackageHeaderAdapter
) : NRCallback<List<GatewayItem>> {
    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
    }

    override fun onSuccess(data: List<GatewayItem>?, callInfo: CallInfo?) {
        if (data != null) {
            data.forEach {
                it.price.discount = packageItem.rank
            }
            // Gateways that map to the same pay method share one key, and the new map replaces the
            // old attributes instead of merging with them.
            packageItem.attributes = data.groupBy {
                SubsUtils.toPayMethod(it.gateway).toString()
            }.toMap(HashMap())
        }

        // This also runs when data is null, so the options are refreshed from the attributes the
        // package already held.
        adapter.refreshPaymentOptions(
            paymentData = packageItem.attributes,
            rank = packageItem.rank
        )
    }
}
