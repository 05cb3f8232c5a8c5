/*
 * Models a content details payload read from JSON with Gson, where each @SerializedName maps a
 * wire key to a property. Some Boolean flags take keys whose names differ from the property. The
 * contentType, isTvod and isPremium values drive the classification helpers in
 * ContentDetailsResponseKt.
 */
package com.veltevia.mirevio.view.model

import com.veltevia.mirevio.view.model.pages.AnalyticsContentItem
import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves null or false. "subscription",
 * "payPerView" and "graceState" fill isPremium, isTvod and isOnGrace. isRemindMeOn has no
 * annotation, so its own name serves as the key.
 */
data class ContentDetailsResponse(
    @SerializedName("systemId")
    val systemId: String? = null,
    @SerializedName("images")
    val images: List<ImageItem?>? = null,
    @SerializedName("campaign_tag")
    var campaignTag: String? = null,
    @SerializedName("ad_manager_pro_tag")
    var adManagerProTag: String? = null,
    @SerializedName("vod")
    val vod: Vod? = null,
    @SerializedName("published_content")
    val published_content: String? = null,
    @SerializedName("shorts")
    val shorts: Shorts? = null,
    @SerializedName("teaser")
    val teaser: Vod? = null,
    @SerializedName("platformId")
    val platformId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("castAndCrew")
    val castAndCrew: List<CastAndCrewItem?>? = null,
    @SerializedName("analytics")
    var analytics: AnalyticsContentItem? = null,
    @SerializedName("feed")
    val feed: Feed? = null,
    @SerializedName("genre")
    val genre: List<GenreItem?>? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("isOriginal")
    var isOriginal: Boolean = false,
    @SerializedName("subscription")
    var isPremium: Boolean = false,
    @SerializedName("payPerView")
    var isTvod: Boolean = false,
    @SerializedName("graceState")
    var isOnGrace: Boolean = false,

    var isRemindMeOn: Boolean = false,

    ) {
    // This and the next property sit in the class body, so equals, hashCode, toString and copy
    // ignore them, and a copy starts them at null.
    var currentMyListStatus: Boolean ?=null
    var currentVoteStatusResponse : ContentInitialVoteStatusResponse ?= null
}
