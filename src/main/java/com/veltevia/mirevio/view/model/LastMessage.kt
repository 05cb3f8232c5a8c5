/*
 * Gson model of a message: text, id, rid, channel and mention lists, and nested u and _updatedAt
 * objects.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LastMessage(

	@SerializedName("msg")
	val msg: String? = null,

	@SerializedName("channels")
	val channels: List<Any>? = null,

	@SerializedName("u")
	val U: U? = null,

	@SerializedName("mentions")
	val mentions: List<Any>? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("rid")
	val rid: String? = null,

	@SerializedName("_updatedAt")
	val updatedAt: UpdatedAt? = null
)
