/*
 * Holds one download choice that Gson fills from JSON keys, each field nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Only expiryTimestamp is mutable and has no serialized-name annotation.
 */
data class DownloadOption(

	@field:SerializedName("expiryDays")
	val expiryDays: Int? = null,

	@field:SerializedName("fileQuality")
	val fileQuality: List<String?>? = null,

	@field:SerializedName("urls")
	val urls: DownloadUrls? = null,

	@field:SerializedName("protectionScheme")
	val protectionScheme: String? = null,

	@field:SerializedName("fileExtension")
	val fileExtension: String? = null,

	var expiryTimestamp: Long? = null
)
