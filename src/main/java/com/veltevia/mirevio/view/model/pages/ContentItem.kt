/*
 * Holds one content entry read from JSON with Gson, each SerializedName key filling the property
 * beside it, some under another name, such as "systemId" into bongoId and "payPerView" into
 * isTvod.
 */
package com.veltevia.mirevio.view.model.pages

import com.veltevia.mirevio.view.model.CastAndCrewItem
import com.veltevia.mirevio.view.model.Feed
import com.veltevia.mirevio.view.model.GenreItem
import com.veltevia.mirevio.view.model.Teaser
import com.veltevia.mirevio.view.model.Vod
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves null, or false for the two
 * Boolean flags.
 */
data class ContentItem(
    @SerializedName("id") var id: String? = null,
    @SerializedName("systemId") var bongoId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("contentType") var type: String? = null,
    @SerializedName("subscription") var isPremium: Boolean = false,
    @SerializedName("payPerView") var isTvod: Boolean = false,
    @SerializedName("payPerViewInfo") var payPerViewInfo: PayPerViewInfo? = null,
    @SerializedName("expiry") var expiry: String? = null,
    @SerializedName("images") var images: List<ImageItem>? = null,
    @SerializedName("genre") var genres: List<GenreItem>? = null,
    @SerializedName("castAndCrew") var castAndCrew: List<CastAndCrewItem>? = null,
    @SerializedName("releaseDate") var releaseDate: String? = null,
    @SerializedName("vod") var vod: Vod? = null,
    @SerializedName("feed") val feed: Feed? = null,
    @SerializedName("platformId") var platformId: String? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("analytics") var analytics: AnalyticsContentItem? = null,
    @SerializedName("teaser") var teaser: Teaser? = null,
    @SerializedName("firstEpisode") var firstEpisode: String? = null,
) {
    /**
     * These properties sit outside the primary constructor, so the data class equals, hashCode,
     * copy and toString ignore them, and two items differing only here compare equal.
     */
    var parentWidgetSlug: String? = null
    var isChecked=false
    var isPlaceHolder=false
    var isFromSearchResults=false
}
