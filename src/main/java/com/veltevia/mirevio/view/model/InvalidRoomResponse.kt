/*
 * Gson model of a reply carrying a message, an id and a nested error object, all nullable.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InvalidRoomResponse(

	@SerializedName("msg")
	val msg: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("error")
	val error: Error? = null
)
