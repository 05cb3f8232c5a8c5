/*
 * Holds ComingSoonSourceItem entries plus api and apiType strings; missing data stays null, not an
 * empty list.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CsSource(
    @SerializedName("data")
    val data: List<ComingSoonSourceItem>? = null,
    @SerializedName("api")
    val api: String? = null,
    @SerializedName("apiType")
    val apiType: String? = null
)
