/*
 * Maps the JSON keys hi, en and bn through Gson; en and bn are strings, while hi is untyped and
 * holds whatever Gson parsed there. All three values, nulls included, decide equality, and
 * hashCode folds them with multiplier 31, null counting as 0, so it agrees with equals.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class Name {

    @SerializedName("hi")
    private var hi: Any? = null

    @SerializedName("en")
    private var en: String? = null

    @SerializedName("bn")
    private var bn: String? = null



    override fun toString(): String {
        return "Name(hi=$hi, en=$en, bn=$bn)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Name) return false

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
