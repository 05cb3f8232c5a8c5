/*
 * Gson-mapped list of sources, read from the all, artists, label or channel key, alongside the
 * contents list and an unannotated type string.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class DiscoverSrcRsp (
        @SerializedName(value = "all", alternate = ["artists",
                                                    "label",
                                                    "channel"]) var sources: List<ContentSrc>? = null,
        @SerializedName("contents") var contents: List<ContentsItem>? = null,
        var type: String?= null
        )
