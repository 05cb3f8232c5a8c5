package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads only msg and id here, and missing keys stay null.
 */
data class NoSubResponse(
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("id")
    val id: String? = null
)
