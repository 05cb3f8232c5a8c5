package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @param adsenseId Where we have to configurate adsense id
 * @param admobId Where we have to configurate Admob id
 */
data class Advertising(
    @SerializedName("adsenseId") val adsenseId: String?,
    @SerializedName("admobId") val admobId: String?,
    @SerializedName("preRollAdsInterval") val preRollAdsInterval: String?
)
