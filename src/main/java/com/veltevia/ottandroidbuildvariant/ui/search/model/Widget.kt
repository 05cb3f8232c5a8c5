/*
 * Describes a search widget through its nested Analytics block plus name, slug, size, orientation
 * and widget type strings. Every field is optional and stays null when the JSON leaves it out.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.model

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
