package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * A live channel's programme guide.
 */
data class ChannelEpgRes(
    @SerializedName("items")
    val epgItems: List<EpgItem>? = null,
    @SerializedName("metadata")
    val metadata: MetadataEpg? = null
)
