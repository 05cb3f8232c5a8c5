package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * This is a Gson-read pair of a MIME type and a URL, and either may be null.
 */
data class Mp4(
    @SerializedName("mime")
    val mime: String? = null,
    @SerializedName("url")
    val url: String? = null
)
