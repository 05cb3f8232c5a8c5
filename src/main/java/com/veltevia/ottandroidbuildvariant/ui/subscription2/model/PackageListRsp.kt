package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * One page of packages from /subscription/api/v1/packages.
 */
data class PackageListRsp(
    @SerializedName("items")
    var items: List<PackageItem>?
)
