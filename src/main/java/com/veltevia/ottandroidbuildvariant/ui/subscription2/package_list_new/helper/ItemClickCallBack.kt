package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper

import com.veltevia.ottandroidbuildvariant.databinding.RowPackageItemNewBinding
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem

/**
 * Callbacks from package rows to the screen hosting the list.
 */
interface ItemClickCallBack {
    fun onPackageItemBound(binding: RowPackageItemNewBinding, position: Int, item: PackageItem)

    fun onLinkOpened(title: String, url: String)

    /**
     * The selected charge code is passed alongside the full list, which may be null or hold null
     * entries.
     */
    fun onPaymentOptionSelected(item: PackageItem, selectedChargeCode: String, allChargeCodes: List<String?>?, selectedCurrency: String)

    fun onRefresh()

    fun isPackageSelectable(item: PackageItem): Boolean

    /**
     * The URL may be null; handling that case is left to the implementer.
     */
    fun onSubscribeRequested(subscribeUrl: String?)
}
