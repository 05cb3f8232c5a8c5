/*
 * Maps a teaser JSON object onto eleven fields that Gson fills by reflection under the annotated
 * keys, nesting an Owner and two further typed objects. Ten fields are private with no accessor,
 * and activeEncode alone has a public getter. equals and hashCode walk all eleven in the same
 * order and delegate to each nested object's own equals and hashCode, so those types take part in
 * deciding whether two teasers match.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

class Teaser {
    /**
     * Compared through Owner.equals, which checks all eight owner fields, so two teasers differ if
     * any owner field differs.
     */
    @SerializedName("owner")
    private var owner: Owner? = null

    /**
     * Untyped like several timing fields below; Gson turns a JSON number here into a Double, so 90
     * is held as 90.0.
     */
    @SerializedName("videoDuration")
    private var videoDuration: Any? = null

    /**
     * Kept as the raw JSON string, so two dates compare equal only when their text matches
     * exactly, not when they name the same moment in another format.
     */
    @SerializedName("releaseDate")
    private var releaseDate: String? = null

    /**
     * The only field readable from outside; its setter is private, so outside this class only
     * reflection, as Gson uses, assigns it.
     */
    @SerializedName("activeEncode")
    var activeEncode: ActiveEncode? = null
        private set

    @SerializedName("nextEpisodeStart")
    private var nextEpisodeStart: Any? = null

    @SerializedName("language")
    private var language: String? = null

    @SerializedName("publishedContentDate")
    private var publishedContentDate: Any? = null

    @SerializedName("synopsis")
    private var synopsis: String? = null

    @SerializedName("category")
    private var category: Category? = null

    /**
     * This start value and the end value below are separate untyped fields; nothing here checks
     * how the two relate.
     */
    @SerializedName("skipIntroStart")
    private var skipIntroStart: Any? = null

    @SerializedName("skipIntroEnd")
    private var skipIntroEnd: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Teaser) {
            return false
        }
        val that = other as Teaser?
        if (if (this.owner != null) this.owner != that!!.owner else that!!.owner != null) return false
        if (if (this.videoDuration != null) this.videoDuration != that.videoDuration else that.videoDuration != null) return false
        if (if (this.releaseDate != null) this.releaseDate != that.releaseDate else that.releaseDate != null) return false
        if (if (this.activeEncode != null) this.activeEncode != that.activeEncode else that.activeEncode != null) return false
        if (if (this.nextEpisodeStart != null) this.nextEpisodeStart != that.nextEpisodeStart else that.nextEpisodeStart != null) return false
        if (if (this.language != null) this.language != that.language else that.language != null) return false
        if (if (this.publishedContentDate != null) this.publishedContentDate != that.publishedContentDate else that.publishedContentDate != null) return false
        if (if (this.synopsis != null) this.synopsis != that.synopsis else that.synopsis != null) return false
        if (if (this.category != null) this.category != that.category else that.category != null) return false
        if (if (this.skipIntroStart != null) this.skipIntroStart != that.skipIntroStart else that.skipIntroStart != null) return false
        if (if (this.skipIntroEnd != null) this.skipIntroEnd != that.skipIntroEnd else that.skipIntroEnd != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Eleven steps of multiply by 31 and add: the owner hash is multiplied by 31 ten times, so
        // Int overflow wraps the result, which stays consistent because equal teasers repeat the
        // same steps on equal values.
        var result = if (this.owner != null) this.owner!!.hashCode() else 0
        result = 31 * result + if (this.videoDuration != null) this.videoDuration.hashCode() else 0
        result = 31 * result + if (this.releaseDate != null) this.releaseDate!!.hashCode() else 0
        result = 31 * result + if (this.activeEncode != null) this.activeEncode.hashCode() else 0
        result = 31 * result + if (this.nextEpisodeStart != null) this.nextEpisodeStart.hashCode() else 0
        result = 31 * result + if (this.language != null) this.language!!.hashCode() else 0
        result = 31 * result + if (this.publishedContentDate != null) this.publishedContentDate.hashCode() else 0
        result = 31 * result + if (this.synopsis != null) this.synopsis!!.hashCode() else 0
        result = 31 * result + if (this.category != null) this.category.hashCode() else 0
        result = 31 * result + if (this.skipIntroStart != null) this.skipIntroStart.hashCode() else 0
        result = 31 * result + if (this.skipIntroEnd != null) this.skipIntroEnd.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Teaser(owner=" + this.owner + ", videoDuration=" + this.videoDuration + ", releaseDate=" + this.releaseDate + ", activeEncode=" + this.activeEncode + ", nextEpisodeStart=" + this.nextEpisodeStart + ", language=" + this.language + ", publishedContentDate=" + this.publishedContentDate + ", synopsis=" + this.synopsis + ", category=" + this.category + ", skipIntroStart=" + this.skipIntroStart + ", skipIntroEnd=" + this.skipIntroEnd + ")"
    }
}
