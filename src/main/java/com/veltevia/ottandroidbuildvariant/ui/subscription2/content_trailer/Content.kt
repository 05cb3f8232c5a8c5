/*
 * Models one content item parsed by Gson, bringing together pricing flags, playback sources, cast,
 * analytics, genres and linked records such as feed, teaser and shorts. Every constructor property
 * is nullable, so a missing key yields null rather than a parse failure. The only derived value,
 * isFeedContent, reads contentType alone.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.veltevia.mirevio.view.model.pages.ContentType
import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("systemId")
    val systemId: String?,
    @SerializedName("images")
    val images: List<ImageItem>?,
    @SerializedName("payPerView")
    val payPerView: Boolean?,
    @SerializedName("giftPackage")
    val giftPackage: Boolean?,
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
    val castAndCrew: List<CastAndCrewItem?>?,
    @SerializedName("analytics")
    val analytics: Analytics?,
    @SerializedName("feed")
    val feed: Feed?,
    @SerializedName("subscriptionInfo")
    val subscriptionInfo: SubscriptionInfo?,
    @SerializedName("genre")
    val genre: List<GenreItem?>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("tag")
    val tag: List<String?>?,
    @SerializedName("shorts")
    val shorts: Shorts?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("teaser")
    val teaser: Teaser?
) {
    /**
     * Computed on every access and has no backing field, so Gson neither sets nor serializes it.
     * It is true only when contentType equals ContentType.FEED.name ignoring letter case; a null
     * or different contentType gives false.
     */
    val isFeedContent: Boolean
        get() {
            if (ContentType.FEED.name.equals(contentType, true)) {
                return true
            }
            return false
        }
}
