/*
 * Describes one item in Embedded.contents, gathering its assets, genres, tags, synopsis, user data
 * and video identifiers.
 */
package com.veltevia.bioscope.bingeSelector.models

import com.veltevia.mirevio.view.model.Tag

/**
 * rating falls back to "0.0" when not given; rating and percentage are var, so they can change
 * after construction while every other field stays fixed.
 */
data class Content(
    val assets: Assets,
    val bongoId: String,
    val castAndCrew: List<Any>,
    val duration: String,
    val genre: List<Genre>,
    val id: Int,
    val is_premium: Boolean,
    val publicationDate: String,
    var rating: String="0.0",
    val releasedDate: String,
    val releasedYear: Int,
    val show_notification: Boolean,
    val source_ident: Any,
    val synopsis: Synopsis,
    val tags: List<Tag>,
    val title: String,
    val tvioViews: Int,
    val userData: UserData,
    val videoUrl: String,
    val youtubeId: String,
    var percentage: Int
)
