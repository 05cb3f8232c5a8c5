/*
 * Holds a stream address that Gson reads from the JSON key url; outside code can read it, but only
 * this class or reflection can assign it, and equality and the hash follow that string alone.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

class Hls {
    @SerializedName("url")
    var url: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hls) {
            return false
        }
        val that = other as Hls?
        if (if (this.url != null) this.url != that!!.url else that!!.url != null) return false

        return true
    }

    override fun hashCode(): Int {
        return if (this.url != null) this.url.hashCode() else 0
    }

    override fun toString(): String {
        return "Hls(url=" + this.url + ")"
    }
}
