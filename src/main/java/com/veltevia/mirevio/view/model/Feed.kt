/*
 * Gson model for one feed entry, combining owner, category, source, EPG and playback settings such
 * as session time and catchup.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its field null.
 */
data class Feed(

	@field:SerializedName("owner")
	val owner: Owner? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("language")
	val language: String? = null,

	@field:SerializedName("sessionTime")
	val sessionTime: Int? = null,

	@field:SerializedName("source")
	val source: SourceItem? = null,

	@field:SerializedName("catchupActive")
	val catchupActive: Boolean? = null,

	@field:SerializedName("category")
	val category: Category? = null,

	@field:SerializedName("securityKeyId")
	val securityKeyId: String? = null,

	@field:SerializedName("epg")
	val epg: Epg? = null,

	@field:SerializedName("broadcastCountry")
	val broadcastCountry: String? = null
)
