/*
 * Gson response pairing a count with ContentIdItem entries; defaults are zero and empty.
 */
package com.veltevia.mirevio.view.model.watch_list

import com.google.gson.annotations.SerializedName

data class ContentIdListRsp(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("items")
    var items: List<ContentIdItem>  = emptyList()
)
