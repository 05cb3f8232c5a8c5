/*
 * Maps the JSON keys hi, en and bn onto private untyped fields through Gson's SerializedName, so
 * each holds whatever Gson parsed for that key, or null when it is absent. Two instances are equal
 * when all three values are equal, and hashCode folds them with multiplier 31, a null counting as
 * 0.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class EpisodeName {

    @SerializedName("hi")
    private var hi: Any? = null

    @SerializedName("en")
    private var en: Any? = null

    @SerializedName("bn")
    private var bn: Any? = null



    override fun toString(): String {
        return "EpisodeName(hi=$hi, en=$en, bn=$bn)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeName) return false

        if (hi != other.hi) return false
        if (en != other.en) return false
        if (bn != other.bn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hi?.hashCode() ?: 0
        result = 31 * result + (en?.hashCode() ?: 0)
        result = 31 * result + (bn?.hashCode() ?: 0)
        return result
    }
}
