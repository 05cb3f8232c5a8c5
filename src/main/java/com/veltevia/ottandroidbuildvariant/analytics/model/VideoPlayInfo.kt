/*
 * Immutable playback event: integer position and duration, plus fractional progress.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

data class VideoPlayInfo(
    val videoEvent: String,
    val playbackType: String,
    val videoPosition: Int,
    val videoDuration: Int,
    val videoProgress: Double
)
