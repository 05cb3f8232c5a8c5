package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @param playStoreUrl Where we have to configurate PlayStore Url
 */
data class AndroidMobile(
    @SerializedName("playStoreUrl") val playStoreUrl: String?,
    @SerializedName("packageName") val packageName: String?
)
