/*
 * Request body for sending an adjust ID and channel; default Gson leaves null fields out of the
 * JSON.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class AdjustIdRqb(

	@SerializedName("adjustId")
	private val adjustId: String? = null,

	@SerializedName("adjustChannel")
	private val adjustChannel: String? = null
)
