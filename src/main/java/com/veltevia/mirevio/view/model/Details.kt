/*
 * Holds a method and field pair that Gson reads from JSON; both may be null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("method") val method: String? = null,
    @SerializedName("field") val field: String? = null
)
