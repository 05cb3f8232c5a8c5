package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * A chat socket message answering a room-list request; msg is "result" for an answer.
 */
data class RoomListResponse(
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("result")
    val result: RoomResult? = null,
    @SerializedName("id")
    val id: String? = null
)
