/*
 * Gson model of six optional strings, each filled from the JSON key of the same name.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Analytics(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("platformId")
	val platformId: String? = null,

	@field:SerializedName("systemId")
	val systemId: String? = null,

	@field:SerializedName("ownerName")
	val ownerName: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
