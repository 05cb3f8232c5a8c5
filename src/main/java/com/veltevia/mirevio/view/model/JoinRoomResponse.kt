/*
 * Gson model of a reply with a message, an id and a nested TokenResult under the result key.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JoinRoomResponse(

	@SerializedName("msg")
	val msg: String? = null,

	@SerializedName("result")
	val result: TokenResult? = null,

	@SerializedName("id")
	val id: String? = null
)
