/*
 * Gson fills this from a JSON body with success, errorType, error and nested details keys, each
 * nullable and left null when omitted.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ChatRegisterErrorRes(

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("errorType")
	val errorType: String? = null,

	@field:SerializedName("details")
	val details: Details? = null,

	@field:SerializedName("error")
	val error: String? = null
)
