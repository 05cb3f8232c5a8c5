/*
 * Holds two tokens, serialized under the snake_case keys source_token and target_token.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class AccountMergeRqb(
    @SerializedName("source_token")
    var sourceToken: String? = null,
    @SerializedName("target_token")
    var targetToken: String? = null
)
