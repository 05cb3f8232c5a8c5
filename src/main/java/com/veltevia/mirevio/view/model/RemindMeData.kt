/*
 * Gson model of one remind-me record; every field is a nullable String, so a missing key stays
 * null and the timestamps stay unparsed text.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class RemindMeData(

	@field:SerializedName("createdAt")
	val createdAt: String? = null,

	@field:SerializedName("contentId")
	val contentId: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("platformId")
	val platformId: String? = null,

	@field:SerializedName("userId")
	val userId: String? = null,

	@field:SerializedName("contentType")
	val contentType: String? = null,

	@field:SerializedName("updatedAt")
	val updatedAt: String? = null
)
