/*
 * Gson model for a like flag and like count; absent keys stay null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class FavEmbedded(

	@field:SerializedName("like")
	val like: Boolean? = null,

	@field:SerializedName("likeCount")
	val likeCount: Double? = null
)
