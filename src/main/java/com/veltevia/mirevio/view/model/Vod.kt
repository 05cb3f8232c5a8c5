/*
 * Describes one video episode as Gson reads it from JSON. Owner, category, encode and download
 * settings are nested types of their own. Release date, next-episode start and the skip-intro
 * bounds arrive as strings, and the video duration arrives as a Double.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable val that defaults to null, so any key missing from the response
 * leaves that field null. Callers must null-check season, episodeNo and the other fields before
 * use.
 */
data class Vod(
    @SerializedName("owner"              ) val owner              : Owner?              = null,
    @SerializedName("releaseDate"        ) val releaseDate        : String?             = null,
    @SerializedName("episodeNo"          ) val episodeNo          : Int?                = null,
    @SerializedName("episodeName"        ) val episodeName        : String?             = null,
    @SerializedName("activeEncode"       ) val activeEncode       : ActiveEncode?       = null,
    @SerializedName("nextEpisodeStart"   ) val nextEpisodeStart   : String?             = null,
    @SerializedName("language"           ) val language           : String?             = null,
    @SerializedName("synopsis"           ) val synopsis           : String?             = null,
    @SerializedName("skipIntroEnd"       ) val skipIntroEnd       : String?             = null,
    @SerializedName("videoDuration"      ) val videoDuration      : Double?             = null,
    @SerializedName("season"             ) val season             : Int?                = null,
    @SerializedName("category"           ) val category           : Category?           = null,
    @SerializedName("skipIntroStart"     ) val skipIntroStart     : String?             = null,
    @SerializedName("programId"          ) val programId          : String?             = null,
    @SerializedName("downloadOption"     ) val downloadOption     : DownloadOption?     = null

)
