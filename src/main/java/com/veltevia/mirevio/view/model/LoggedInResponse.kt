/*
 * Gson fills this from JSON by the SerializedName keys, and any key missing from the input leaves
 * its property null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class LoggedInResponse(
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("collection")
    val collection: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("fields")
    val fields: InfoFields? = null
)
