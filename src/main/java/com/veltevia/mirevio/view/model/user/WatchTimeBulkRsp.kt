/*
 * Holds WatchTime entries under the items key; the list itself may be null.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class WatchTimeBulkRsp(
    @SerializedName("items")
    var items: List<WatchTime>? = null
)
