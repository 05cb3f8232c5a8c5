/*
 * Wraps a source list read from an all, artists, label or channel key, plus contents and a
 * caller-settable type.
 */
package com.veltevia.ottandroidbuildvariant.network.discover.model

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem
import com.google.gson.annotations.SerializedName

data class DiscoverSrcRsp(
    @SerializedName(value = "all", alternate = ["artists", "label","channel"])
    val sources: List<ContentSrc>?,
    @SerializedName("contents")
    val contents: List<ContentsItem>?,
    var type: String?=null
)
