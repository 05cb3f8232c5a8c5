/*
 * Keeps a single mutable value of any type and compares, hashes and prints instances by that value
 * only; a null value hashes to 0 and prints as null.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

class Shorts {
    var value: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shorts) {
            return false
        }
        val that = other as Shorts?
        if (if (this.value != null) this.value != that!!.value else that!!.value != null) return false

        return true
    }

    override fun hashCode(): Int {
        return if (this.value != null) this.value.hashCode() else 0
    }

    override fun toString(): String {
        return "Shorts(any=" + this.value + ")"
    }
}
