/*
 * Carries profile edits as a Gson request body.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.model

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so callers can set them only through the constructor, and any left
 * out stay null.
 */
data class ProfileUpdateRqb(
    @SerializedName("firstName")
    private var firstName: String? = null,
    @SerializedName("lastName")
    private var lastName: String? = null,
    @SerializedName("fullName")
    private var fullName: String? = null,
    @SerializedName("birthDate")
    private var birthDate: String? = null,
    @SerializedName("gender")
    private var gender: String? = null
) {
}
