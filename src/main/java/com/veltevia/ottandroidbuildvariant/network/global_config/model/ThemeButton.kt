/*
 * Holds the colors for one themed button, read by Gson from "bgColor", "textColor" and
 * "borderColor"; each may be null.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class ThemeButton(
    @SerializedName("bgColor") val bgColor: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("borderColor") val borderColor: String?
)
