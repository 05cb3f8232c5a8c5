/*
 * Response model for a watch-time update, returning an id with contentId, duration and
 * totalDuration, but no seriesId.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class UpdateWatchTimeRsp(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("duration")
    var duration: Long? = null,
    @SerializedName("totalDuration")
    var totalDuration: Long? = null
)
