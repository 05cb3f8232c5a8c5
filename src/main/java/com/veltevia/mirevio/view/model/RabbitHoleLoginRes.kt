/*
 * Carries a login response's iframe URL, key and token, each null when the JSON lacks it.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class RabbitHoleLoginRes(

	@field:SerializedName("iframe_url")
	val iframeUrl: String? = null,

	@field:SerializedName("key")
	val key: String? = null,

	@field:SerializedName("token")
	val token: String? = null
)
