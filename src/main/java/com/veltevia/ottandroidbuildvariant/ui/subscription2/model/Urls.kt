/*
 * Gson wrapper around one optional hls object; equality, hashing and text all delegate to it, so
 * two instances without hls are equal and hash to 0.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class Urls {
    @SerializedName("hls")
    private var hls: Hls? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Urls) return false

        if (hls != other.hls) return false

        return true
    }

    override fun hashCode(): Int {
        return hls?.hashCode() ?: 0
    }


    override fun toString(): String {
        return "Urls(hls=$hls)"
    }

}
