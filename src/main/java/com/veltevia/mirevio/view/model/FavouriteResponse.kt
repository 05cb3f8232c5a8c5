/*
 * Wraps the like data that Gson reads from the JSON key "_embedded".
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class FavouriteResponse(

	@field:SerializedName("_embedded")
	val embedded: FavEmbedded? = null
)
