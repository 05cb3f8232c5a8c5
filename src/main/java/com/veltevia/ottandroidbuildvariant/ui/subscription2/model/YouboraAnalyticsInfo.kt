/*
 * Gson model of analytics values: campaign, medium, source, product id and product price, each
 * read from its annotated JSON key. No parameter has a default, so Kotlin callers must pass all
 * five.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class YouboraAnalyticsInfo(
	@field:SerializedName("campaign")
	private var campaign: String?,
	@field:SerializedName("medium")
	private var medium: String?,
	@field:SerializedName("source")
	private var source: String?,
	@field:SerializedName("product_id")
	private var productId: String?,
	@field:SerializedName("product_price")
	private var productPrice: Double?
)
