package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * The chat channels that match a channel query.
 */
data class ChannelListResponse(
    @SerializedName("channels")
    val channels: List<ChannelsItem?>? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
