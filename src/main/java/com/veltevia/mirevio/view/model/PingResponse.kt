/*
 * Holds the msg string of a ping reply, null if absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class PingResponse(
    @SerializedName("msg")
    val msg: String? = null
)
