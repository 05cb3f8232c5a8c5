/*
 * Gson model for an analytics record: identifiers, owner name and title.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable strings defaulting to null, so missing JSON keys leave them unset.
 */
data class Analytics(

	@field:SerializedName("systemId")
	private val systemId: String? = null,

	@field:SerializedName("ownerName")
	private val ownerName: String? = null,

	@field:SerializedName("id")
	private val id: String? = null,

	@field:SerializedName("platformId")
	private val platformId: String? = null,

	@field:SerializedName("title")
	private val title: String? = null
)
