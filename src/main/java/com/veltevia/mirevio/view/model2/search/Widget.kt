/*
 * Describes a search widget with nested Analytics; every field is nullable and filled from
 * matching JSON keys.
 */
package com.veltevia.mirevio.view.model2.search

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
