/*
 * Groups the optional stream addresses for one download, one per format.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Any JSON key left out stays null.
 */
data class DownloadUrls(

	@field:SerializedName("hls")
	val hls: String? = null,

	@field:SerializedName("mpd")
	val mpd: String? = null,

	@field:SerializedName("mp4")
	val mp4: String? = null
)
