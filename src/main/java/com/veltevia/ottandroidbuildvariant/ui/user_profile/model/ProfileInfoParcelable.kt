/*
 * Holds a user's profile fields, each nullable and defaulting to null, so the set can be passed
 * between Android components as a Parcelable.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileInfoParcelable(var firstName:String? = null,
                                 var lastName:String? = null,
                                 var fullName:String? = null,
                                 var birthDate:String? = null,
                                 var gender:String? = null,
                                 var avatar:String? = null
) : Parcelable {
}
