/*
 * Gson maps the JSON "items" array into this list, which stays null if that key is absent.
 */
package com.veltevia.mirevio.view.model.common

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

data class FavoriteRsp(
    @SerializedName("items")
    var items: List<ContentItem>? = null
)
