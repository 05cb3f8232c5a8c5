/*
 * Gson fills items from the JSON "items" array, and a missing key leaves the list null.
 */
package com.veltevia.mirevio.view.model.common

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

data class RentItemRsp(
    @SerializedName("items")
    var items: List<ContentItem>? = null
)
