/*
 * Holds a user's profile as read from JSON: names, BirthDate, gender, avatar, numeric and string
 * ids, username, phone number and four account flags.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.model

import com.google.gson.annotations.SerializedName

/**
 * The four verification and merge flags are non-null Booleans, so they can never hold null, unlike
 * every other field. No property has a default, so code that builds this class must pass every
 * value.
 */
data class ProfileInfo(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("birthDate")
    val birthDate: BirthDate?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("bongoId")
    val bongoId: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("phoneNo")
    val phoneNo: String?,
    @SerializedName("isMergedAccount")
    val isMergedAccount: Boolean,
    @SerializedName("phoneVerified")
    val phoneVerified: Boolean,
    @SerializedName("facebookVerified")
    val facebookVerified: Boolean,
    @SerializedName("emailVerified")
    val emailVerified: Boolean,

    )
