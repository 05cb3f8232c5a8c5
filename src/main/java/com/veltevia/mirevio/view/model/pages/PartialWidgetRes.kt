/*
 * Gson model of one widget's item page: its content items plus the response metadata.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

data class PartialWidgetRes constructor(

    @SerializedName("items")
    var contentItems: List<ContentItem> ?= null,

    @SerializedName("metadata")
    val metadata: Metadata? = null
)
