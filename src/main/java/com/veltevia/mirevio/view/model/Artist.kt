/*
 * Gson-mapped artist record. Every property is nullable and defaults to null, so a JSON key that
 * is absent leaves its field null. bio is typed Any, so it keeps whatever value Gson produces for
 * that key.
 */
package com.veltevia.mirevio.view.model

import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

data class Artist(

	@field:SerializedName("firstName")
	val firstName: String? = null,
	@field:SerializedName("lastName")
	val lastName: String? = null,
	@field:SerializedName("realName")
	val realName: String? = null,
	@field:SerializedName("country")
	val country: String? = null,
	@field:SerializedName("images")
	val images: List<ImageItem>? = null,
	@field:SerializedName("gender")
	val gender: String? = null,
	@field:SerializedName("bio")
	val bio: Any? = null,
	@field:SerializedName("id")
	val id: String? = null,
	@field:SerializedName("platformId")
	val platformId: String? = null,
	@field:SerializedName("slug")
	val slug: String? = null
)
