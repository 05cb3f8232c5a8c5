/*
 * Groups the widget and keyword parts of search metadata; either may be null.
 */
package com.veltevia.mirevio.view.model2.search

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("widget")
    val widget: Widget? = null,
    @SerializedName("keyword")
    val keyword: Keyword? = null,
)
