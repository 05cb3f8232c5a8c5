/*
 * Gson fills each field from the JSON key named in its SerializedName; every field is nullable
 * with a null default, so absent keys stay null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * orientationType is Any?, so Gson may hand back a String, Double, map or list depending on the
 * JSON; check its type before use.
 */
data class ComingSoonItem(
	@SerializedName("sizeType")
	val sizeType: String? = null,
	@SerializedName("analytics")
	val analytics: Analytics? = null,
	@SerializedName("orientationType")
	val orientationType: Any? = null,
	@SerializedName("hasDetails")
	val hasDetails: Boolean? = null,
	@SerializedName("sourceType")
	val sourceType: String? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("id")
	val id: String? = null,
	@SerializedName("platformId")
	val platformId: String? = null,
	@SerializedName("source")
	val source: CsSource? = null,
	@SerializedName("slug")
	val slug: String? = null,
	@SerializedName("widgetType")
	val widgetType: String? = null
)
