/*
 * Maps the JSON keys name, id and platformId onto private strings through Gson. There are no
 * getters, so the fields surface only through toString, equals and hashCode, and all three of
 * those cover the same three values.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class GenreItem {

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("platformId")
    private var platformId: String? = null



    override fun toString(): String {
        return "GenreItem(name=$name, id=$id, platformId=$platformId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenreItem) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (platformId != other.platformId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null counts as 0: with only id "a", whose hashCode is 97, the hash is 31 × 97 + 0 =
        // 3007.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (platformId?.hashCode() ?: 0)
        return result
    }
}
