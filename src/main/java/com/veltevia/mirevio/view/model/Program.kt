/*
 * Maps a JSON program object, including its list of EpisodesItem entries, onto an immutable model
 * that Gson fills.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON leave their fields null.
 */
data class Program(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("synopsis")
	val synopsis: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("defaultTitle")
	val defaultTitle: String? = null,

	@field:SerializedName("episodes")
	val episodes: List<EpisodesItem>? = null
)
