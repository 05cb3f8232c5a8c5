/*
 * Gson model for one timed segment: start and end times, an id, optional options and an optional
 * prompt.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.model

import com.google.gson.annotations.SerializedName

data class SegmentsItem(

	@SerializedName("start")
	val start: Int? = null,

	@SerializedName("end")
	val end: Int? = null,

	@SerializedName("id")
	val id: String,

	@SerializedName("options")
	val options: List<OptionsItem>? = null,

	@SerializedName("prompt")
	val prompt: String? = null
)
