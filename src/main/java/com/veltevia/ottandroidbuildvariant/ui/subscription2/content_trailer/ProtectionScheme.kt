/*
 * Maps a JSON object with keys drm_id and type onto two private fields that Gson fills by
 * reflection; equals and hashCode use both, drm_id first, and equals stops at the first field that
 * differs.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

class ProtectionScheme {
    @SerializedName("drm_id")
    private var drmId: Any? = null

    @SerializedName("type")
    private var type: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtectionScheme) {
            return false
        }
        val that = other as ProtectionScheme?
        if (if (this.drmId != null) this.drmId != that!!.drmId else that!!.drmId != null) return false
        if (if (this.type != null) this.type != that.type else that.type != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (this.drmId != null) this.drmId.hashCode() else 0
        result = 31 * result + if (this.type != null) this.type!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ProtectionScheme(drmId=" + this.drmId + ", type=" + this.type + ")"
    }
}
