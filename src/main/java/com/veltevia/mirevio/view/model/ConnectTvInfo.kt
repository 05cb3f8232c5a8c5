/*
 * Gson maps device_name, user_code and error from JSON; only error may be null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ConnectTvInfo(
    @SerializedName("device_name")
    val device_name: String,
    @SerializedName("user_code")
    val user_code: String,
    @SerializedName("error")
    val error: String?
)
