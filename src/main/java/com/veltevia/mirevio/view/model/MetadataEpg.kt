/*
 * This wraps a single PaginationEpg read by Gson, which is null when pagination is absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class MetadataEpg(
    @SerializedName("pagination")
    val pagination: PaginationEpg? = null
)
