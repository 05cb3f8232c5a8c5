/*
 * Pairs one source, read from an artist, label or channel key, with its contents; callers may set
 * type after parsing.
 */
package com.veltevia.ottandroidbuildvariant.network.discover.model

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem
import com.google.gson.annotations.SerializedName

data class DiscoverContentRsp(
    @SerializedName(value = "artist",alternate = ["label","channel"])
    val source: ContentSrc?,
    @SerializedName("contents")
    val contents: List<ContentsItem>?,
    var type: String?=null
)
