/*
 * Holds a publication date as date and timezone strings plus a numeric timezone type.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from code shrinking so these fields survive for Gson.
 */
@Keep
data class ContentPubDate(
    @SerializedName("date") var date: String? = null,
    @SerializedName("timezone") var timezone: String? = null,
    @SerializedName("timezone_type") var timezoneType: Int? = null
)
