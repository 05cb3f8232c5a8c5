/*
 * Gson response holding metadata and a list of ContentDetailsResponse items.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Either field is null when absent.
 */
data class ShotsListRes(

	@field:SerializedName("metadata")
	val metadata: Metadata? = null,

	@field:SerializedName("items")
	val items: List<ContentDetailsResponse>? = null
)
