/*
 * Holds one embedded section of a JSON response as Gson parses it. Each @SerializedName ties a
 * JSON key, including snake_case keys such as is_new, to a Kotlin property.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Embedded(
    @SerializedName("ads") var ads: Ads? = null,
    @SerializedName("bongoId") var bongoId: String? = null,
    @SerializedName("contents") var contents: List<ContentListItem>? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("genre") var genre: List<Genre>? = null,
    @SerializedName("groupUuid") var groupUuid: String? = null,
    @SerializedName("is_new") var isNew: Boolean = false,
    @SerializedName("is_portrait") var isPortrait: Boolean = false,
    @SerializedName("is_prime") var isPrime: Boolean = false,
    @SerializedName("promo") var promo: Promo? = null,
    @SerializedName("response") var response: String? = null,
    @SerializedName("selector_type") var selectorType: String? = null,
    @SerializedName("slides") var slides: List<Slide>? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("widgetType") var widgetType: String? = null
)
