/*
 * Holds the Gson-parsed reply to sending a comment: a message, a result flag and an id, all
 * nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CommentSentResponse(

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("result")
    val result: Boolean? = null,

    @SerializedName("id")
    val id: String? = null
)
