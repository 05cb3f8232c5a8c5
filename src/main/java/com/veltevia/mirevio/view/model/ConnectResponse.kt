/*
 * Holds a Gson-mapped reply whose message and session may both be null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ConnectResponse(
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("session")
    val session: String? = null
)
