/*
 * Profile fields, all nullable and mutable, that can be passed between Android components as a
 * Parcelable.
 */
package com.veltevia.mirevio.view.model.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileInfoParcelable(
    var firstName: String?,
    var lastName: String?,
    var fullName: String?,
    var birthDate: String?,
    var gender: String?,
    var avatar: String?,
    var occupationType: String?,
    var stdId: String?,
    var stdInstName: String?
) : Parcelable
