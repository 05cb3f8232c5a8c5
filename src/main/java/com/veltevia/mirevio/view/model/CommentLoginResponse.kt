/*
 * Holds the Gson-parsed login reply for comments, and any key missing from the JSON stays null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CommentLoginResponse(

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("username")
    val username: String? = null
)
