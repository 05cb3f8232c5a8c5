package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Result of a chat room call: the room's id, and on a room-list update the rooms that changed.
 */
data class RoomResult(
    @SerializedName("rid")
    val rid: String? = null,
    @SerializedName("update")
    val update: List<ChannelsItem?>? = null
)
