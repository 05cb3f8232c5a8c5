/*
 * Maps a JSON object with keys name and id onto two private strings that Gson fills by reflection,
 * since neither has a public setter; equality and hashing compare both fields.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

class GenreItem {
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("id")
    private var id: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenreItem) {
            return false
        }
        val that = other as GenreItem?
        if (if (this.name != null) this.name != that!!.name else that!!.name != null) return false
        if (if (this.id != null) this.id != that.id else that.id != null) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash depends on field order: name "a" with id null gives 31 * 97 + 0 = 3007, while
        // name null with id "a" gives 0 * 31 + 97 = 97.
        var result = if (this.name != null) this.name!!.hashCode() else 0
        result = 31 * result + if (this.id != null) this.id!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "GenreItem(name=" + this.name + ", id=" + this.id + ")"
    }
}
