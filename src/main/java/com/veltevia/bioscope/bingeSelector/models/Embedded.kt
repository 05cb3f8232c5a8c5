/*
 * Describes one titled section holding a list of Content items, with its slug, display flags and a
 * text percentage.
 */
package com.veltevia.bioscope.bingeSelector.models

data class Embedded(
    val contents: List<Content>,
    val description: String,
    val id: Int,
    val watch_now: Boolean,
    val is_portrait: Boolean,
    val series_parent: String,
    val slug: String,
    val title: String,
val percentage:String
)
