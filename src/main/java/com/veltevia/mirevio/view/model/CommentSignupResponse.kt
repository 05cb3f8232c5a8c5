/*
 * Holds the Gson-parsed signup reply with a success flag and a nested User, and absent keys stay
 * null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CommentSignupResponse(

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("user")
    val user: User? = null
)
