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
     * The selected charge code is passed alongside the full list, which may be null or hold null
     * entries.
     */
    fun onPaymentOptionSelected(item: PackageItem, selectedChargeCode: String?, allChargeCodes: List<GatewayItem>?, selectedCurrency: String?)

    fun onPaymentOptionSelected(payOptionName: String?)

    fun onRefresh()

    fun isUserLoggedIn(item: PackageItem): Boolean
}
