/*
 * Describes one widget by name, slug, size, orientation and type, all as plain strings, plus
 * nested Analytics identifiers. A missing key leaves its field null.
 */
package com.veltevia.mirevio.view.model.widget_details

import com.google.gson.annotations.SerializedName

data class Widget(
    @SerializedName("analytics")
    val analytics: Analytics? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("sizeType")
    val sizeType: String? = null,
    @SerializedName("orientationType")
    val orientationType: String? = null,
    @SerializedName("widgetType")
    val widgetType: String? = null
)
