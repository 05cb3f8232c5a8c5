/*
 * Holds the top-level search result: a list of ContentItem entries and optional Metadata that
 * carries the widget and keyword suggestions.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.model

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

data class SearchRsp(
        @field:SerializedName("items")
        val items: List<ContentItem>? = null,
        @field:SerializedName("metadata")
        val metadata: Metadata? = null
)
