/*
 * Wraps pagination and widget metadata; pagination is typed Any, so Gson parses it into untyped
 * values.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("pagination") val pagination: Any? = null,
    @SerializedName("widget") val widget: WidgetSuffix? = null,
)
