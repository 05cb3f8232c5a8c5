package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * The chat user that chat sign-up returns.
 */
data class User(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("name")
    val name: String? = null
)
