/*
 * Wraps a birth date kept as a raw string under the "date" key.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.model

import com.google.gson.annotations.SerializedName

data class BirthDate(
    @SerializedName("date")
    val date: String?,
)
