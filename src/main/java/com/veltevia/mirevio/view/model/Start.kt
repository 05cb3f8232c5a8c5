/*
 * Gson model for a start time, split into date text, a timezone name and a numeric timezone type.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Start(

    @field:SerializedName("date")
    val date: String? = null,

    @field:SerializedName("timezone")
    val timezone: String? = null,

    @field:SerializedName("timezone_type")
    val timezoneType: Int? = null
)
