/*
 * Top of a search reply: items become ContentItem objects, and metadata nests Widget and Keyword.
 */
package com.veltevia.mirevio.view.model2.search

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

data class SearchRsp(
    @SerializedName("items")
    var items: List<ContentItem>? = null,
    @SerializedName("metadata")
    var metadata: Metadata? = null
)
