package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Body that sets a remind-me flag on a coming-soon content.
 */
data class RemindMeRequestData(
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("contentType")
    var contentType: String? = null
)
