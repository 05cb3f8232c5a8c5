/*
 * Holds a content's vote status, read from the JSON key "action".
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ContentInitialVoteStatusResponse(
    @SerializedName("action")
    val contentVoteStatus: String? = null
)
