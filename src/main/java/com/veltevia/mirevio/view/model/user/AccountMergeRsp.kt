/*
 * Holds a mergeable flag, a message and a token; the flag stays false when its key is absent.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class AccountMergeRsp(
    @SerializedName("mergeable")
    var isMergeable: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("token")
    var token: String? = null
)
