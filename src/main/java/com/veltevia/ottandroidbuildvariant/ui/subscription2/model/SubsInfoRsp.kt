/*
 * Response holding a nullable list of Subscription items plus a metadata block; shouldShowOffer
 * reads both.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class SubsInfoRsp(
    @SerializedName("items")
    var items: List<Subscription>?,
    @SerializedName("metadata")
    var metadata: SubsMetadata
)
