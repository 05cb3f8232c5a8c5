/*
 * Holds one short-video record that Gson parses, with each JSON key mapped to a nullable property
 * that stays null when the key is absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * videoDuration is typed Any?, so Gson fills it with whatever JSON type arrives, such as a Double
 * for a number or a String for text.
 */
data class Shorts(

	@field:SerializedName("owner")
	val owner: Owner? = null,

	@field:SerializedName("videoDuration")
	val videoDuration: Any? = null,

	@field:SerializedName("releaseDate")
	val releaseDate: String? = null,

	@field:SerializedName("activeEncode")
	val activeEncode: ActiveEncode? = null,

	@field:SerializedName("language")
	val language: String? = null,

	@field:SerializedName("publishedContentDate")
	val publishedContentDate: String? = null,

	@field:SerializedName("synopsis")
	val synopsis: String? = null,

	@field:SerializedName("category")
	val category: Category? = null
)
