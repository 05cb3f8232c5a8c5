/*
 * Gson reads the JSON "items" array into a ContentItem list, which is left null when the key is
 * missing.
 */
package com.veltevia.mirevio.view.model.common

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

data class WatchHistoryRsp(
    @SerializedName("items")
    var items: List<ContentItem>? = null
)
