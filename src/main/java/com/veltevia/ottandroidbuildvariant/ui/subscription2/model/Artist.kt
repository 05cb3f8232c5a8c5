/*
 * Gson model of an artist profile: names, country, gender, bio, images, identifiers and slug.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private fields by reflection, so JSON keys must match the SerializedName values
 * exactly. An absent key leaves its field at the null default.
 */
data class Artist(

	@field:SerializedName("firstName")
	private val firstName: String? = null,

	@field:SerializedName("lastName")
	private val lastName: String? = null,

	@field:SerializedName("realName")
	private val realName: String? = null,

	@field:SerializedName("country")
	private val country: String? = null,

	@field:SerializedName("images")
	private val images: List<ImageItem>? = null,

	@field:SerializedName("gender")
	private val gender: String? = null,

	@field:SerializedName("bio")
	private val bio: String? = null,

	@field:SerializedName("id")
	private val id: String? = null,

	@field:SerializedName("platformId")
	private val platformId: String? = null,

	@field:SerializedName("slug")
	private val slug: String? = null
)
