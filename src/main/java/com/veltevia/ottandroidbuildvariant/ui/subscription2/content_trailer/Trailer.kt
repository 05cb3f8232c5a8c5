/*
 * Holds one trailer record as Gson reads it from JSON. Each property is bound to its JSON key by
 * @SerializedName, so Kotlin names can differ from the keys, as publishedContent does for
 * "published_content". Every property is nullable, so a key missing from the payload leaves null
 * and callers must check before use.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

/**
 * Nested objects such as vod, program and teaser are parsed into other types in this package.
 * castAndCrew, genre and tag are List<Any?>, so Gson fills them with its generic values (maps,
 * strings, doubles), which callers must cast.
 */
data class Trailer(
    @SerializedName("systemId")
    val systemId: String?,
    @SerializedName("images")
    val images: List<ImageItem?>?,
    @SerializedName("payPerView")
    val payPerView: Boolean?,
    @SerializedName("payPerViewInfo")
    val payPerViewInfo: PayPerViewInfo?,
    @SerializedName("releaseDate")
    val releaseDate: String?,
    @SerializedName("vod")
    val vod: Vod?,
    @SerializedName("platformId")
    val platformId: String?,
    @SerializedName("program")
    val program: Program?,
    @SerializedName("subscription")
    val subscription: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("castAndCrew")
    val castAndCrew: List<Any?>?,
    @SerializedName("analytics")
    val analytics: Analytics?,
    @SerializedName("feed")
    val feed: Feed?,
    @SerializedName("published_content")
    val publishedContent: String?,
    @SerializedName("subscriptionInfo")
    val subscriptionInfo: SubscriptionInfo?,
    @SerializedName("genre")
    val genre: List<Any?>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("tag")
    val tag: List<Any?>?,
    @SerializedName("shorts")
    val shorts: Shorts?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("teaser")
    val teaser: Teaser?
)
