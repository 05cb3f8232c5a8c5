/*
 * Describes one content entry parsed by Gson. Every field is nullable and starts as null, so any
 * key absent from the JSON stays null instead of getting a default. equals, hashCode and toString
 * all walk the fields in the same fixed order, starting with systemId. That order differs from the
 * declaration order, so a new field must be added to all three methods. The list fields rely on
 * element-wise List equality.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.veltevia.mirevio.view.model.Teaser
import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

class ContentGenInfoItems {
    @SerializedName("analytics")
    private var analytics:Analytics?=null

    @SerializedName("castAndCrew")
    private var castAndCrew:List<CastAndCrewItem>?=null

    @SerializedName("contentType")
    private var contentType:String?=null

    @SerializedName("feed")
    private var feed:Feed?=null

    @SerializedName("genre")
    private var genre:List<GenreItem>?=null

    @SerializedName("id")
    private var id:String?=null

    /**
     * The element type comes from the com.veltevia.mirevio.view.model.pages package, and teaser's
     * type comes from the view.model package. Their equality decides whether two items compare
     * equal.
     */
    @SerializedName("images")
    private var images:List<ImageItem>?=null

    /**
     * A nullable Boolean has three states: null when the key was missing, otherwise true or false.
     * The same holds for subscription.
     */
    @SerializedName("payPerView")
    private var payPerView:Boolean?=null

    @SerializedName("platformId")
    private var platformId:String?=null

    @SerializedName("releaseDate")
    private var releaseDate:String?=null

    @SerializedName("slug")
    private var slug:String?=null

    @SerializedName("subscription")
    private var subscription:Boolean?=null

    @SerializedName("systemId")
    private var systemId:String?=null

    /**
     * Elements are typed Any, so Gson picks their runtime types itself: strings, Doubles for
     * numbers, Booleans, lists or maps. List equality then compares those objects.
     */
    @SerializedName("tag")
    private var tag:List<Any>?=null

    @SerializedName("teaser")
    private var teaser:Teaser?=null

    @SerializedName("title")
    private var title:String?=null

    @SerializedName("vod")
    private var vod:Vod?=null

    /**
     * Uses the same field order as hashCode. `!=` on nullable fields treats two nulls as equal, so
     * an item parsed from an empty object equals a freshly constructed one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentGenInfoItems) return false

        if (systemId != other.systemId) return false
        if (images != other.images) return false
        if (payPerView != other.payPerView) return false
        if (releaseDate != other.releaseDate) return false
        if (vod != other.vod) return false
        if (platformId != other.platformId) return false
        if (subscription != other.subscription) return false
        if (title != other.title) return false
        if (castAndCrew != other.castAndCrew) return false
        if (analytics != other.analytics) return false
        if (feed != other.feed) return false
        if (genre != other.genre) return false
        if (id != other.id) return false
        if (tag != other.tag) return false
        if (contentType != other.contentType) return false
        if (slug != other.slug) return false
        if (teaser != other.teaser) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. With every field null, each step computes 31 * 0 + 0, and
        // the hash ends up 0.
        var result = systemId?.hashCode() ?: 0
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (payPerView?.hashCode() ?: 0)
        result = 31 * result + (releaseDate?.hashCode() ?: 0)
        result = 31 * result + (vod?.hashCode() ?: 0)
        result = 31 * result + (platformId?.hashCode() ?: 0)
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (castAndCrew?.hashCode() ?: 0)
        result = 31 * result + (analytics?.hashCode() ?: 0)
        result = 31 * result + (feed?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (teaser?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields print as the text "null".
     */
    override fun toString(): String {
        return "ContentGenInfoItems(systemId=$systemId, images=$images, payPerView=$payPerView, releaseDate=$releaseDate, vod=$vod, platformId=$platformId, subscription=$subscription, title=$title, castAndCrew=$castAndCrew, analytics=$analytics, feed=$feed, genre=$genre, id=$id, tag=$tag, contentType=$contentType, slug=$slug, teaser=$teaser)"
    }


}
