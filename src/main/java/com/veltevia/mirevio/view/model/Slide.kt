/*
 * Describes one slide entry that Gson parses from JSON, with mutable properties so the parsed
 * object can be changed afterwards.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Slide(
    @SerializedName("bongoId")
    var bongoId: String? = null,
    @SerializedName("contentGenres")
    var contentGenres: String? = null,
    @SerializedName("contentPubDate")
    var contentPubDate: ContentPubDate? = null,
    @SerializedName("contentRating")
    var contentRating: String? = null,


    @SerializedName("contentTitle")
    var contentTitle: String? = null,
    @SerializedName("etags")
    var etags: List<Etag>? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("is_premium")
    var isPremium: Boolean = false,
    @SerializedName("resourceType")
    var resourceType: String? = null,
    @SerializedName("resourceValue")
    var resourceValue: String? = null
)
