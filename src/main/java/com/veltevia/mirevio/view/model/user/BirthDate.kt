/*
 * Wraps one date string; the @field: target puts the annotation on the backing field, which Gson
 * reads.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class BirthDate(

        @field:SerializedName("date") var date: String?
)
