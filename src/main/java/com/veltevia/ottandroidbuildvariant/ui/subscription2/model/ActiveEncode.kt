/*
 * Gson model pairing a Urls object with a ProtectionScheme; each stays null if its JSON key is
 * absent.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class ActiveEncode(

	@field:SerializedName("urls")
	private val urls: Urls? = null,

	@field:SerializedName("protectionScheme")
	private val protectionScheme: ProtectionScheme? = null
)
