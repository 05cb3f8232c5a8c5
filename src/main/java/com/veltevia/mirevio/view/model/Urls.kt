package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the two stream manifests, mpd and hls; either may be null when the payload omits it.
 */
data class Urls(
    @SerializedName("mpd")
    val mpd: Mpd?,
    @SerializedName("hls")
    val hls: Hls?
)
