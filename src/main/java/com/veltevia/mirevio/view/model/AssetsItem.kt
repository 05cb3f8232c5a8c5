/*
 * Gson-mapped pair of nullable code and location strings, both defaulting to null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class AssetsItem(
	@SerializedName("code") val code: String? = null,
	@SerializedName("location") val location: String? = null
)
