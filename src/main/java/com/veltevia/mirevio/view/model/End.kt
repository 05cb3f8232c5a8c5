/*
 * Holds a date string, its timezone name and a numeric timezone_type, all read from JSON by Gson.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class End(
    @SerializedName("date") val date: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("timezone_type") val timezoneType: Int? = null
)
