/*
 * Holds one message, read from the JSON key message and null when absent.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class AccountUnmergeRsp(
    @SerializedName("message")
    var message: String? = null
)
