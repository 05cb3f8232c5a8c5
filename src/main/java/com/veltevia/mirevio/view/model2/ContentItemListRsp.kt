/*
 * Wraps a list of pages ContentItem objects under items, which is null when the key is missing.
 */
package com.veltevia.mirevio.view.model2

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

data class ContentItemListRsp (
    @SerializedName("items")
    var items : List<ContentItem>? = null
)
