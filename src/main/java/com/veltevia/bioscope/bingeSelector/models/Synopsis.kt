/*
 * Pairs a detailed and a short synopsis as two immutable strings.
 */
package com.veltevia.bioscope.bingeSelector.models

data class Synopsis(
    val detailSynopsis: String,
    val shortSynopsis: String
)
