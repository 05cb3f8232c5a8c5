/*
 * Holds one untyped value; equals and hashCode read nothing else, so replacing the value after an
 * instance is placed in a hash set or map key changes its hash and lookups for it fail.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

class Program {
    var value: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Program) {
            return false
        }
        val that = other as Program?
        if (if (this.value != null) this.value != that!!.value else that!!.value != null) return false

        return true
    }

    override fun hashCode(): Int {
        return if (this.value != null) this.value.hashCode() else 0
    }

    override fun toString(): String {
        return "Program(any=" + this.value + ")"
    }
}
