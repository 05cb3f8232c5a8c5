package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * This holds the same mime and url pair as Mp4, filled by Gson, and either may be null.
 */
data class Mpd(
    @SerializedName("mime")
    val mime: String? = null,
    @SerializedName("url")
    val url: String? = null
)
