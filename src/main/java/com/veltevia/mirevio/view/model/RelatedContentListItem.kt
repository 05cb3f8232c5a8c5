/*
 * Gson model for one entry in a related-content list, with JSON keys bound to the backing fields.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing this reflection-read class; publishOn, typed Any, receives
 * whatever JSON value arrives, such as a String or a Double.
 */
@Keep

data class RelatedContentListItem(

	@field:SerializedName("bongoId")
	var bongoId: String? = null,

	@field:SerializedName("contentUuid")
	var contentUuid: String? = null,

	@field:SerializedName("defaultTitle")
	var defaultTitle: String? = null,

	@field:SerializedName("is_premium")
	var isPremium: Boolean = false,

	@field:SerializedName("publish_on")
	var publishOn: Any? = null,

	@field:SerializedName("releaseDate")
	var releaseDate: String? = null
)
