/*
 * Holds the appStoreUrl and appStoreId strings from the config's iosMobile entry; either may be
 * null.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class IosMobile(
    @SerializedName("appStoreUrl")
    val appStoreUrl: String?,
    @SerializedName("appStoreId")
    val appStoreId: String?
)
