/*
 * Response carrying one message, which stays null when the key is absent.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class RemoveWatchTimeRsp(
    @SerializedName("message")
    var message: String? = null
)
