/*
 * Gson model for the interactive path: a nullable list of possibly null segments.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.model

import com.google.gson.annotations.SerializedName

data class InteractivePathModel(

	@SerializedName("segments")
	val segments: List<SegmentsItem?>? = null
)
