/*
 * Top-level shape of a widget details payload: Metadata plus ContentItem entries, where both the
 * list and each entry may be null.
 */
package com.veltevia.mirevio.view.model.widget_details

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

data class WidgetDetails(
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("items")
    val items: List<ContentItem?>? = null
)
