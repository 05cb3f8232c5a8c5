/*
 * Gson fills msg, id and result from the matching JSON keys; any key left out stays null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ChatHistoryResponse(

	@field:SerializedName("msg")
	val msg: String? = null,

	@field:SerializedName("result")
	val result: Result? = null,

	@field:SerializedName("id")
	val id: String? = null
)
