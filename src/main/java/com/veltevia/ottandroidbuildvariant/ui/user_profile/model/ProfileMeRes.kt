/*
 * Wraps the profile response's "_embedded" object for Gson, with equality, hash and text form
 * based only on that one field.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.model

import com.google.gson.annotations.SerializedName

class ProfileMeRes {
    @SerializedName("_embedded")
    var embedded:ProfileInfoEmb? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileMeRes) return false

        if (embedded != other.embedded) return false

        return true
    }

    override fun hashCode(): Int {
        // A null embedded hashes to 0, which matches equals treating two null embeddeds as equal.
        return embedded?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProfileMeRes(embedded=$embedded)"
    }
}
