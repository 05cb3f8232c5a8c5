/*
 * Mutable data holder for a nullable selection flag and its string data; both default to null.
 */
package com.veltevia.ottandroidbuildvariant.base.model

data class ValuePropState(
    var isValuePropSelected: Boolean? = null,
    var valuePropData: String? = null
) {

    override fun toString(): String {
        return "ValuePropState(isValuePropSelected=$isValuePropSelected, valuePropData=$valuePropData)"
    }
}
