/*
 * Holds one upcoming content entry that Gson reads from JSON, with each field filled from the key
 * named in its annotation. Nested types such as Vod, Feed, Teaser, Analytics and Genre hold the
 * sub-objects.
 */
package com.veltevia.mirevio.view.model

import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves null instead of failing.
 * castAndCrew and tag use Any, so their elements stay as Gson's generic values. isRemindMeOn is
 * mutable, has no annotation and starts as false.
 */
data class ComingSoonSourceItem(

	@field:SerializedName("systemId")
	val systemId: String? = null,

	@field:SerializedName("images")
	val images: List<ImageItem?>? = null,

	@field:SerializedName("payPerView")
	val payPerView: Boolean? = null,

	@field:SerializedName("releaseDate")
	val releaseDate: String? = null,

	@field:SerializedName("vod")
	val vod: Vod? = null,

	@field:SerializedName("platformId")
	val platformId: String? = null,

	@field:SerializedName("subscription")
	val subscription: Boolean? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("castAndCrew")
	val castAndCrew: List<Any?>? = null,

	@field:SerializedName("analytics")
	val analytics: Analytics? = null,

	@field:SerializedName("feed")
	val feed: Feed? = null,

	@field:SerializedName("genre")
	val genre: List<Genre?>? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("tag")
	val tag: List<Any?>? = null,

	@field:SerializedName("contentType")
	val contentType: String? = null,

	@field:SerializedName("slug")
	val slug: String? = null,

	@field:SerializedName("teaser")
	val teaser: Teaser? = null,

	var isRemindMeOn: Boolean = false
)
