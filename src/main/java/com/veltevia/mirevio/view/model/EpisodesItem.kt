/*
 * Models one episode that Gson reads from JSON, carrying its titles, numbering, assets and
 * download option, plus a mutable download progress value.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON keep their defaults: for example, an absent is_premium gives false. downloadProgress has no
 * serialized-name annotation.
 */
data class EpisodesItem(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("systemId")
    val systemId: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("defaultTitle")
    val defaultTitle: String? = null,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("is_premium")
    var isPremium: Boolean = false,

    @SerializedName("isTvod")
    var isTvod: Boolean = false,

    @SerializedName("synopsis")
    val synopsis: String? = null,


    @SerializedName("episodeNo")
    val episodeNo:Int? = null,

    @SerializedName("season")
    val season:Int? = null,

    @SerializedName("assets")
    val assets: List<AssetsItem?>? = null,

    @SerializedName("duration")
    val duration:String? = null,

    @SerializedName("downloadOption")
    val downloadOption : DownloadOption? = null,

    var downloadProgress: Float? = null
)
