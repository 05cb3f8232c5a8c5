/*
 * Watch-time entry whose duration and percentage are strings, unlike the Long durations in the
 * update bodies.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class WatchTime(
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("percentage")
    var percentage: String? = null,
    @SerializedName("contentId")
    var contentId: String? = null
)
