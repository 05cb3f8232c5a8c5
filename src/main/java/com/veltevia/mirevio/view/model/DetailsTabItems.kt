/*
 * Models one tab entry of a details view as Gson parses it, mixing plain strings and flags with
 * nested ItemAnalytics and Source objects.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "analytics" fills itemAnalytics. Every property defaults to null, including
 * hasDetails, so an absent key stays null rather than false.
 */
data class DetailsTabItems(
    @SerializedName("sizeType") val sizeType: String? = null,
    @SerializedName("analytics") val itemAnalytics: ItemAnalytics? = null,
    @SerializedName("hasDetails") val hasDetails: Boolean? = null,
    @SerializedName("sourceType") val sourceType: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("platformId") val platformId: String? = null,
    @SerializedName("source") val source: Source? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("widgetType") val widgetType: String? = null
)
