/*
 * Holds the vod record Gson reads from JSON. Each property is bound to its key by @SerializedName
 * and is nullable, so an absent key leaves null.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any?, such as episodeNo, season and skipIntroStart, take whatever Gson finds. A
 * JSON number arrives as Double, text as String, and an object as a map, so callers must check the
 * type before use.
 */
data class Vod(
    @SerializedName("owner")
    val owner: Owner?,
    @SerializedName("releaseDate")
    val releaseDate: String?,
    @SerializedName("episodeNo")
    val episodeNo: Any?,
    @SerializedName("episodeName")
    val episodeName: Any?,
    @SerializedName("activeEncode")
    val activeEncode: ActiveEncode?,
    @SerializedName("nextEpisodeStart")
    val nextEpisodeStart: Any?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("skipIntroEnd")
    val skipIntroEnd: Any?,
    @SerializedName("videoDuration")
    val videoDuration: Double?,
    @SerializedName("season")
    val season: Any?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("skipIntroStart")
    val skipIntroStart: Any?,
    @SerializedName("relatedEntities")
    val relatedEntities: List<String?>?,
    @SerializedName("programId")
    val programId: String?,
    @SerializedName("downloadOption")
    val downloadOption: DownloadOption?
)
