/*
 * Pairs a widget's description with its paging state, both read from a metadata object.
 */
package com.veltevia.mirevio.view.model.widget_details

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("widget")
    val widget: Widget? = null,
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
