package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper

import com.veltevia.ottandroidbuildvariant.databinding.RowPackageItemNewBinding
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem

/**
 * Callbacks from package rows to the screen hosting the list.
 */
interface ItemClickCallBack {
    fun onPackageItemBound(binding: RowPackageItemNewBinding, position: Int, item: PackageItem)

    fun onLinkOpened(url: String?, title: String?)

    /**
     * The selected payment method is passed with its gateways; either may be null when nothing is
     * selected.
     */
    fun onPaymentOptionSelected(item: PackageItem, selectedPaymentMethod: String?, gateways: List<GatewayItem>?, giftMsisdn: String?)

    fun onPaymentOptionSelected(payOptionName: String?)

    fun onRefresh()

    fun isUserLoggedIn(item: PackageItem): Boolean
}
