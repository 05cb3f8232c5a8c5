/*
 * Holds one widget entry that Gson reads from JSON, with images typed as the pages model's
 * ImageItem. Its fields are read-only once the object is built.
 */
package com.veltevia.mirevio.view.model.widget_details

import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

data class WidgetItem(
    @SerializedName("analytics")
    val analytics: Analytics? = null,
    @SerializedName("systemId")
    val systemId: String? = null,
    @SerializedName("images")
    val images: List<ImageItem>? = null,
    @SerializedName("payPerView")
    val payPerView: Boolean = false,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("platformId")
    val platformId: String? = null,
    @SerializedName("subscription")
    val subscription: Boolean = false,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null
) {
}
