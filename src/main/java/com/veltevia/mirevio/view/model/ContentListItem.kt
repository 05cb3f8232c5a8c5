/*
 * Holds one content entry read from JSON by Gson: an id, premium and Tvod flags, a rating and
 * titles.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from code shrinking; isFromSearchResult has no serialized name, so Gson matches it by its
 * Kotlin field name.
 */
@Keep
data class ContentListItem(
    @SerializedName("bongoId") var bongoId: String? = null,
    @SerializedName("is_premium") var isPremium: Boolean = false,
    @SerializedName("isTvod") var isTvod: Boolean = false,
    var isFromSearchResult: Boolean = false,
    @SerializedName("rating") var rating: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("defaultTitle") var  defaultTitle: String? = null
)
