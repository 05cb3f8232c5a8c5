/*
 * Maps a series' JSON to properties through Gson's SerializedName, renaming snake_case keys such
 * as max_season.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * recentReleaseYear is typed Any, so its value takes whatever type Gson infers from the JSON.
 */
data class EpisodicProgram(
    @SerializedName("max_season")
    val maxSeason: Int? = null,
    @SerializedName("recent_release_year")
    val recentReleaseYear: Any? = null,
    @SerializedName("release_year")
    val releaseYear: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("synopsis")
    val synopsis: Synopsis? = null,
    @SerializedName("title")
    val title: Title? = null
)
