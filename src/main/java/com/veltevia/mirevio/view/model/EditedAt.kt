/*
 * Wraps a single nullable edit time, read from the JSON key date.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class EditedAt(

	@field:SerializedName("date")
	val date: Long? = null
)
