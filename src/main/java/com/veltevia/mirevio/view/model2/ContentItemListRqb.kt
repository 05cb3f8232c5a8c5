/*
 * Request body that sends the items array under the content_ids JSON key.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class ContentItemListRqb(
    @SerializedName("content_ids")
    var items: Array<out String?>? = null
)
