/*
 * Holds the source payload Gson reads from JSON; every field is nullable and defaults to null, so
 * missing keys leave fields null.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

/**
 * The item list comes from the JSON key "data", not "contents".
 */
data class Source(
    @SerializedName("data")
    var contents : List<ContentItem>? = null,
    @SerializedName("content")
    var content: ContentItem? = null,
    @SerializedName("promo")
    var promo:ContentItem? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("adTag")
    var adTag: String? = null,
    @SerializedName("adUnitType")
    var adUnitType: String? = null,
    @SerializedName("api")
    var api: String? = null,
    @SerializedName("apiType")
    var apiType: String? = null,
)
