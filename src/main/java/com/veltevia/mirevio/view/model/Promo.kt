/*
 * Describes a promoted item that Gson parses, pairing display fields with linked
 * RelatedContentListItem content and premium and TVOD flags. Every property is mutable, so callers
 * can change it after parsing.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Promo(

    @field:SerializedName("bongoId")
    var bongoId: String? = null,

    @field:SerializedName("content")
    var relatedContentItem: RelatedContentListItem? = null,
    var isPromoPortrait: Boolean = false,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("genre")
    var genre: List<Genre>? = null,

    @field:SerializedName("image")
    var image: String? = null,

    @field:SerializedName("publishedYear")
    var publishedYear: String? = null,

    @field:SerializedName("season")
    var season: Any? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("defaultTitle")
    var defaultTitle: String? = null,

    @SerializedName("is_premium")
    var isPremium : Boolean = false,

    @SerializedName("isTvod")
    var isTvod : Boolean = false,

    @SerializedName("video_url")
    var videoUrl: String? = null

)
