/*
 * Maps a profile JSON object onto Kotlin properties through Gson, with each @SerializedName key
 * matching its property name exactly. It carries identity, contact, name, birth date, avatar and
 * occupation data, plus verification flags for phone, Facebook, email and occupation.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

/**
 * Only lastName is a non-nullable String; the other string and object fields accept null, and the
 * five Boolean flags default to false when the constructor is called from Kotlin without them.
 */
data class ProfileInfo(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("bongoId")
    var bongoId: String?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("phoneNo")
    var phoneNo: String?,
    @SerializedName("facebookId")
    var facebookId:String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("fullName")
    var fullName: String?,
    @SerializedName("birthDate")
    var birthDate: BirthDate?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("isMergedAccount")
    var isMergedAccount: Boolean = false,
    @SerializedName("phoneVerified")
    var phoneVerified: Boolean = false,
    @SerializedName("facebookVerified")
    var facebookVerified: Boolean = false,
    @SerializedName("emailVerified")
    var emailVerified: Boolean = false,
    @SerializedName("occupationType")
    var occupationType: String?,
    @SerializedName("occupationalId")
    var occupationalId: String?,
    @SerializedName("institutionName")
    var institutionName: String?,
    @SerializedName("occupationVerified")
    var occupationVerified: Boolean = false
)
