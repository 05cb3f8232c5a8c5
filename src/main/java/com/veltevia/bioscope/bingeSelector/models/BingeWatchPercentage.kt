/*
 * Groups a list of Payload entries with a total count and an error string.
 */
package com.veltevia.bioscope.bingeSelector.models

data class BingeWatchPercentage(
    val payload: List<Payload>,
    val total: Int,
    val error: String
)
