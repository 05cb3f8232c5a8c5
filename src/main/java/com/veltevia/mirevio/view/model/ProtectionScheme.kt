/*
 * Pairs a DRM id with its scheme type, each null if the JSON omits it.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ProtectionScheme(

	@field:SerializedName("drm_id")
	val drmId: String? = null,

	@field:SerializedName("type")
	val type: String? = null
)
