/*
 * Gson model holding body and statusCode as private nullable strings. Equality, hashing and text
 * output are written by hand over both fields.
 */
package com.veltevia.ottandroidbuildvariant.internal_log.drm.model

import com.google.gson.annotations.SerializedName

class RemoteLogResponse {
    @SerializedName("body")
    private var body: String? = null

    @SerializedName("statusCode")
    private var statusCode: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteLogResponse) return false

        if (statusCode != other.statusCode) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so two null fields give 31 * 0 + 0 = 0.
        var result = statusCode?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoteLogResponse(statusCode=$statusCode, body=$body)"
    }
}
