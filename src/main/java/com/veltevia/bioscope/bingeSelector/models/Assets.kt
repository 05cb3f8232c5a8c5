/*
 * Holds the list of image strings for one content item's assets.
 */
package com.veltevia.bioscope.bingeSelector.models

data class Assets(
    val image: List<String>
)
