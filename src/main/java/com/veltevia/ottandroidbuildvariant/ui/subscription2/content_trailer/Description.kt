/*
 * Wraps one untyped value and bases equals, hashCode and toString on it alone: two instances are
 * equal when their values are equal or both null, and a null value hashes to 0.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

class Description {
    var value: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Description) {
            return false
        }
        val that = other as Description?
        if (if (this.value != null) this.value != that!!.value else that!!.value != null) return false

        return true
    }

    override fun hashCode(): Int {
        return if (this.value != null) this.value.hashCode() else 0
    }

    override fun toString(): String {
        return "Description(any=" + this.value + ")"
    }
}
