/*
 * Wraps a list of content items under the JSON key items, plus a metadata object, both nullable
 * and null until Gson fills them.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class ContentGenInfoRsp {
    /**
     * The Kotlin name differs from the JSON key. Renaming the property is harmless, but changing
     * the SerializedName value would leave it null after parsing.
     */
    @SerializedName("items")
    var contentDetailsResList:List<ContentGenInfoItems>?=null

    @SerializedName("metadata")
    private var metadata:Metadata?=null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentGenInfoRsp) return false

        if (contentDetailsResList != other.contentDetailsResList) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * A null list or null metadata contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = contentDetailsResList?.hashCode() ?: 0
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "ContentGenInfoRsp(contentDetailsResList=$contentDetailsResList, metadata=$metadata)"
    }


}
