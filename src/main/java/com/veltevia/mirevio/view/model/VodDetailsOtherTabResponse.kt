/*
 * Wraps a details-tab reply holding metadata and a list of DetailsTabItems, either of which may be
 * null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class VodDetailsOtherTabResponse(
    @SerializedName("metadata") val metadata:Metadata? = null,
    @SerializedName("items") val items:List<DetailsTabItems>? = null,
)
