/*
 * Maps an owner JSON object onto eight private fields that Gson fills by reflection under the
 * annotated key names. equals and hashCode cover all eight in one fixed order, so a field added to
 * one must be added to the other to keep equal owners on equal hashes.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

class Owner {
    @SerializedName("ownerType")
    private var ownerType: Int? = null

    @SerializedName("country")
    private var country: String? = null

    /**
     * Element types are left open; list equality compares elements in order, so two owners with
     * the same images in another order differ.
     */
    @SerializedName("images")
    private var images: List<Any?>? = null

    @SerializedName("name")
    private var name: String? = null

    /**
     * Untyped, so this key may hold a string, an object or null; equality relies on whatever type
     * Gson created for it.
     */
    @SerializedName("description")
    private var description: Any? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("abbreviation")
    private var abbreviation: String? = null

    @SerializedName("slug")
    private var slug: String? = null

    /**
     * Teaser's equality calls this method on its owner field, so a change here also changes when
     * two teasers are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Owner) {
            return false
        }
        val that = other as Owner?
        if (if (this.ownerType != null) this.ownerType != that!!.ownerType else that!!.ownerType != null) return false
        if (if (this.country != null) this.country != that.country else that.country != null) return false
        if (if (this.images != null) this.images != that.images else that.images != null) return false
        if (if (this.name != null) this.name != that.name else that.name != null) return false
        if (if (this.description != null) this.description != that.description else that.description != null) return false
        if (if (this.id != null) this.id != that.id else that.id != null) return false
        if (if (this.abbreviation != null) this.abbreviation != that.abbreviation else that.abbreviation != null) return false
        if (if (this.slug != null) this.slug != that.slug else that.slug != null) return false

        return true
    }

    override fun hashCode(): Int {
        // With only ownerType 1 set, the seven later steps each multiply by 31, giving 31^7 =
        // 27512614111, which wraps in Int arithmetic to 1742810335.
        var result = if (this.ownerType != null) this.ownerType!!.hashCode() else 0
        result = 31 * result + if (this.country != null) this.country!!.hashCode() else 0
        result = 31 * result + if (this.images != null) this.images!!.hashCode() else 0
        result = 31 * result + if (this.name != null) this.name!!.hashCode() else 0
        result = 31 * result + if (this.description != null) this.description!!.hashCode() else 0
        result = 31 * result + if (this.id != null) this.id!!.hashCode() else 0
        result = 31 * result + if (this.abbreviation != null) this.abbreviation!!.hashCode() else 0
        result = 31 * result + if (this.slug != null) this.slug!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Owner(ownerType=" + this.ownerType + ", country=" + this.country + ", images=" + this.images + ", name=" + this.name + ", description=" + this.description + ", id=" + this.id + ", abbreviation=" + this.abbreviation + ", slug=" + this.slug + ")"
    }
}
