package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the stream manifests, mpd, hls and mp4; any may be null when the payload omits it.
 */
data class Urls(
    @SerializedName("mpd")
    val mpd: Mpd?,
    @SerializedName("hls")
    val hls: Hls?,
    @SerializedName("mp4")
    val mp4: Mp4? = null
)
