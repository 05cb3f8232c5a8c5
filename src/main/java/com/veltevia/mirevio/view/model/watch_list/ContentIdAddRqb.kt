/*
 * Request body for Gson; each property is written under the JSON key named in its SerializedName
 * annotation, and contentType starts as VOD unless changed.
 */
package com.veltevia.mirevio.view.model.watch_list

import com.google.gson.annotations.SerializedName

data class ContentIdAddRqb(
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("contentType")
    var contentType: String? = "VOD",
    @SerializedName("masterId")
    var masterId: String? = null,
    @SerializedName("programId")
    var programId: String? = null,
)
