/*
 * This is a Gson-read reply of metadata plus DetailWidgetItem entries, and either is null when its
 * key is missing.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class MoreLikeListResponse(
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("items")
    val items: List<DetailWidgetItem>? = null
)
