/*
 * This has the same keys as LoggedInResponse, but fields deserialises into Fields, and absent keys
 * stay null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("collection")
    val collection: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("fields")
    val fields: Fields? = null
)
