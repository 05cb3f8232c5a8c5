/*
 * Carries three optional string stops for a trailer component background parsed from JSON, and
 * compares by value: equals, hashCode and toString are all built from the three private fields.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

class TrailerComponentBackground(
    @SerializedName("stopTwo")
    private val stopTwo: String? = null,
    @SerializedName("stopThree")
    private val stopThree: String? = null,
    @SerializedName("stopOne")
    private val stopOne: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TrailerComponentBackground)
            return false
        if (stopTwo != other.stopTwo)
            return false
        if (stopThree != other.stopThree)
            return false
        if (stopOne != other.stopOne)
            return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and the running total is multiplied by 31 before each later
        // field is added, so swapping two stop values usually changes the hash.
        var result = stopTwo?.hashCode() ?: 0
        result = 31 * result + (stopThree?.hashCode() ?: 0)
        result = 31 * result + (stopOne?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrailerComponentBackground(stopTwo=$stopTwo, stopThree=$stopThree, stopOne=$stopOne)"
    }
}
