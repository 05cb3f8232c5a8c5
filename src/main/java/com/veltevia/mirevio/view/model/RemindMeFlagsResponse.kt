/*
 * Gson response pairing metadata with remind-me records; both the list and its elements may be
 * null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class RemindMeFlagsResponse(

	@field:SerializedName("metadata")
	val metadata: Metadata? = null,

	@field:SerializedName("items")
	val items: List<RemindMeData?>? = null
)
