/*
 * Gson model for a content category with name, id, abbreviation and priority.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * Priority is a nullable Int, so a missing key stays null rather than 0.
 */
data class Category(

	@field:SerializedName("name")
	private val name: String? = null,

	@field:SerializedName("id")
	private val id: String? = null,

	@field:SerializedName("abbreviation")
	private val abbreviation: String? = null,

	@field:SerializedName("priority")
	private val priority: Int? = null
)
