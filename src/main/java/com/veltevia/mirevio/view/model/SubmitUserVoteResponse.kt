/*
 * Vote response that reads the JSON key "action" into the property userVote.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class SubmitUserVoteResponse(
    @SerializedName("action")
    val userVote: String? = null
)
