/*
 * Describes one detail widget entry that Gson reads from JSON. Each property is bound to a JSON
 * key by its annotation, and a missing key leaves a null or false default.
 */
package com.veltevia.mirevio.view.model

import com.veltevia.mirevio.view.model.pages.AnalyticsContentItem
import com.veltevia.mirevio.view.model.pages.ImageItem
import com.veltevia.mirevio.view.model.pages.PayPerViewInfo
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "duration" fills videoDuration. downloadProgress has no annotation, so Gson uses
 * its own name. It and payPerViewInfo are var, so they can change after parsing.
 */
data class DetailWidgetItem(
    @SerializedName("analytics")
    val analytics: AnalyticsContentItem?= null,
    @SerializedName("systemId")
    val systemId: String?= null,
    @SerializedName("images")
    val images: List<ImageItem>?= null,
    @SerializedName("payPerView")
    val payPerView: Boolean= false,
    @SerializedName("payPerViewInfo")
    var payPerViewInfo: PayPerViewInfo?= null,
    @SerializedName("id")
    val id: String?= null,
    @SerializedName("platformId")
    val platformId: String?= null,
    @SerializedName("subscription")
    val subscription: Boolean= false,
    @SerializedName("title")
    val title: String?= null,
    @SerializedName("contentType")
    val contentType: String?= null,
    @SerializedName("slug")
    val slug: String?= null,
    @SerializedName("downloadable")
    val downloadable: Boolean? = null,
    @SerializedName("duration")
    val videoDuration: Double? = null,
    var downloadProgress: Float?=null
) {
}
