/*
 * Request body for a profile update: Gson writes each property under its SerializedName key, so
 * stdId-style fields are sent as occupationalId and institutionName.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

/**
 * lastName is the only non-nullable property, so Kotlin callers must always pass a string for it.
 */
data class ProfileUpdateRqb(
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("fullName")
    var fullName: String?,
    @SerializedName("birthDate")
    var birthDate: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("occupationType")
    var occupationType: String?,
    @SerializedName("occupationalId")
    var occupationalId: String?,
    @SerializedName("institutionName")
    var institutionName: String?
)
