/*
 * Gson model pairing a list of ContentItem entries with api and apiType strings.
 */
package com.veltevia.mirevio.view.model

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when the JSON omits it.
 */
data class Source(
    @SerializedName("data")
    val data: List<ContentItem>? = null,

    @SerializedName("api")
    val api: String? = null,

    @SerializedName("apiType")
    val apiType: String? = null
)
