/*
 * Request body for a vote; its properties are var, so callers can fill them in before serializing.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class SubmitUserVoteRequest(
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("action")
    var action: String? = null
)
