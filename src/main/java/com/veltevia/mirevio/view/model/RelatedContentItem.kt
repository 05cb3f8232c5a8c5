/*
 * Holds one related-content entry that Gson parses from JSON, with each field bound to its JSON
 * key through the field-level SerializedName annotation.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON stay null or false.
 */
data class RelatedContentItem(

	@field:SerializedName("duration")
	val duration: String? = null,

	@field:SerializedName("systemId")
	val systemId: String? = null,

	@field:SerializedName("assets")
	val assets: List<AssetsItem?>? = null,

	@field:SerializedName("episodeNo")
	val episodeNo: Int? = null,

	@field:SerializedName("defaultTitle")
	val defaultTitle: String? = null,

	@field:SerializedName("is_premium")
    var isPremium: Boolean = false,

	@field:SerializedName("isTvod")
    var isTvod: Boolean = false,

	@field:SerializedName("season")
	val season: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
