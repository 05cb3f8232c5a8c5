/*
 * Maps the JSON key url onto a private string through Gson. Equality and hashCode follow url
 * alone, so two instances with a null url are equal and both hash to 0.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class Hls {

    @SerializedName("url")
    private var url: String? = null



    override fun toString(): String {
        return "Hls(url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hls) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }
}
