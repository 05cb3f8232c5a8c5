package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @param facebookAppId Where we have to configurate Facebook App Id
 * @param chromeCastAppId Where we have to configurate Google cast App Id
 * @param liveryUrl Where we have to configurate Livery Url
 */
data class AppIds(
    @SerializedName("facebookAppId") val facebookAppId: String?,
    @SerializedName("chromeCastAppId") val chromeCastAppId: String?,
    @SerializedName("liveryUrl") val liveryUrl: String?
)
