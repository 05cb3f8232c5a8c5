/*
 * Gson model linking one Artist to the list of roles they hold.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class CastAndCrewItem(

	@field:SerializedName("artist")
	private val artist: Artist? = null,

	@field:SerializedName("roles")
	private val roles: List<String>? = null
)
