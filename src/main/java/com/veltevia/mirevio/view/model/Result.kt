package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Result of a chat history call: the room's messages, newest first.
 */
data class Result(
    @SerializedName("messages")
    val messages: MutableList<ArgsItem?>? = null
)
