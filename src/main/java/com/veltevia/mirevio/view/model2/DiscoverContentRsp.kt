/*
 * Gson-mapped pairing of one source, read from an artist, label or channel key, with its contents.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class DiscoverContentRsp (
        @SerializedName(value = "artist", alternate = ["label", "channel"]) var source: ContentSrc? = null,
        @SerializedName("contents") var contents: List<ContentsItem>? = null,
        var type: String?= null
        )
