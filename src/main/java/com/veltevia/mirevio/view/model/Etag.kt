/*
 * Pairs a dimension with its etag, read by Gson, and @Keep stops the shrinker from removing or
 * renaming it.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Etag(
    @SerializedName("dimension")
    var dimension: String? = null,
    @SerializedName("etag")
    var etag: String? = null
)
