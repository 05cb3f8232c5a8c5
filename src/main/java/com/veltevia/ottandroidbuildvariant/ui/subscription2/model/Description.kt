/*
 * Holds three values keyed bn, en and hi, typed Any? so Gson decides their runtime types from the
 * JSON. Missing keys stay null. equals and hashCode walk the fields in the order hi, en, bn, so
 * both agree on the same three fields.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class Description {
    @SerializedName("bn")
    private var bn:Any?=null

    @SerializedName("en")
    private var en:Any?=null

    @SerializedName("hi")
    private var hi:Any?=null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Description) return false

        if (hi != other.hi) return false
        if (en != other.en) return false
        if (bn != other.bn) return false

        return true
    }

    /**
     * A null value contributes 0. Otherwise the hash is the runtime type's own hashCode, such as a
     * String's or a map's.
     */
    override fun hashCode(): Int {
        var result = hi?.hashCode() ?: 0
        result = 31 * result + (en?.hashCode() ?: 0)
        result = 31 * result + (bn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Description(hi=$hi, en=$en, bn=$bn)"
    }
}
