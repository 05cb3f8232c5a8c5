package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

/**
 * Wraps one optional suffix name read from the JSON key "suffixName".
 */
data class WidgetSuffix(
    @SerializedName("suffixName")
    val suffixName: String? = null
    )
