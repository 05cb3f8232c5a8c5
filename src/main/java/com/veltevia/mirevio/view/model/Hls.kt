/*
 * Gson model pairing a MIME type with a URL; either stays null when missing.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Hls(
 @SerializedName("mime")
 val mime: String? = null,
 @SerializedName("url")
 val url: String? = null
)
