package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * A chat message's last-update time, sent as {"$date": millis} like Ts; the chat presenter renames
 * "$date" keys to "date" before parsing.
 */
data class UpdatedAt(
    @SerializedName("date")
    val date: Long? = null
)
