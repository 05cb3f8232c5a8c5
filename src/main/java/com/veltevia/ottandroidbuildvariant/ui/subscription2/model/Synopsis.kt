/*
 * Gson model with three values under the JSON keys hi, en and bn; equality, hashing and text form
 * cover all three, and null hashes as 0.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class Synopsis {
    /**
     * Typed Any?, so Gson stores whatever JSON value arrives under this key, and equality relies
     * on that value's own equals.
     */
    @SerializedName("hi")
    private var hi: Any? = null
    @SerializedName("en")
    private var en: String? = null
    @SerializedName("bn")
    private var bn: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Synopsis) return false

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

    override fun toString(): String {
        return "Synopsis(hi=$hi, en=$en, bn=$bn)"
    }

}
