/*
 * Holds the analytics identifiers and title of a widget, mapped from JSON by Gson. Each field
 * stays null when its key is absent.
 */
package com.veltevia.mirevio.view.model.widget_details

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("systemId")
    val systemId: String? = null,
    @SerializedName("ownerName")
    val ownerName: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("platformId")
    val platformId: String? = null,
    @SerializedName("title")
    val title: String? = null
)
