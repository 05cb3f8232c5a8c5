/*
 * Gson model for the analytics section of the global configuration, mixing nested tracker objects
 * with plain string settings.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON stay null.
 */
data class Analytics(
    @SerializedName("youbora") val youbora: Youbora?,
    @SerializedName("facebookAppEvent") val facebookAppEvent: String?,
    @SerializedName("googleAnalytics") val googleAnalytics: String?,
    @SerializedName("firebase") val firebase: Firebase?,
    @SerializedName("googleTagManager") val googleTagManager: String?,
    @SerializedName("campaignExpireTimeInHour") val campaignExpireTimeInHour: Int?
)
