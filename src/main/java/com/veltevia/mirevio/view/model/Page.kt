/*
 * Carries a page's analytics, name, description and slug as Gson reads them from JSON.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave their fields null.
 */
data class Page(
    @SerializedName("analytics")
    val analytics: Analytics? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("slug")
    val slug: String? = null
)
