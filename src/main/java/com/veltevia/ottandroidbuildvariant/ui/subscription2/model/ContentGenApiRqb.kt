/*
 * Request body model whose single list of strings Gson serializes under the key content_ids.
 * Equality, hash and text form all delegate to that list, so two bodies match only when they hold
 * the same strings in the same order.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class ContentGenApiRqb {
    @SerializedName("content_ids")
    private var content_ids:List<String>  = listOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentGenApiRqb) return false

        if (content_ids != other.content_ids) return false

        return true
    }

    override fun hashCode(): Int {
        return content_ids.hashCode()
    }

    override fun toString(): String {
        return "ContentGenApiRqb(content_ids=$content_ids)"
    }


}
