/*
 * Request body pairing contentId and seriesId with a Long duration and totalDuration; every field
 * is nullable and defaults to null.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class UpdateWatchTimeRqb(
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("seriesId")
    var seriesId: String? = null,
    @SerializedName("duration")
    var duration: Long? = null,
    @SerializedName("totalDuration")
    var totalDuration: Long? = null
)
