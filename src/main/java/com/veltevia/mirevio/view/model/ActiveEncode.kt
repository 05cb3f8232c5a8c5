/*
 * Gson model pairing an optional Urls and ProtectionScheme; absent keys stay null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ActiveEncode(

	@field:SerializedName("urls")
	val urls: Urls? = null,

	@field:SerializedName("protectionScheme")
	val protectionScheme: ProtectionScheme? = null
)
