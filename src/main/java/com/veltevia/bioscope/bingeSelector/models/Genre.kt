/*
 * Holds a genre's name alongside its slug, both as immutable strings.
 */
package com.veltevia.bioscope.bingeSelector.models

data class Genre(
    val name: String,
    val slug: String
)
