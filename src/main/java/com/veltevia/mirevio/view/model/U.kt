/*
 * Holds a user's id, username and name; id is read from the JSON key _id.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class U(

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("username")
    val username: String? = null,

    @SerializedName("name")
    val name: String? = null
)
