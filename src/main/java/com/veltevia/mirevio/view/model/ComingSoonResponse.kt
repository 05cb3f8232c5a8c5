/*
 * Gson reads the response body into metadata plus a list of coming-soon items.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Both the items list and each element in it may be null, so filter nulls before reading entries.
 */
data class ComingSoonResponse(
	@SerializedName("metadata")
	val metadata: Metadata? = null,
	@SerializedName("items")
	val items: List<ComingSoonItem?>? = null
)
