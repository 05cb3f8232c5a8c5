/*
 * Top-level response whose only field, _embedded, carries one Embedded section.
 */
package com.veltevia.bioscope.bingeSelector.models

data class BingeSelectorRes(
    val _embedded: Embedded
)
