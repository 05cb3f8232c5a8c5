/*
 * Carries an item's tracking metadata, which Gson maps from JSON keys with the same names. A key
 * missing from the payload leaves its property null, and the artists, genre and tags lists may
 * also hold null entries, so readers must check both levels.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("masterId")
    val masterId: String?,
    @SerializedName("systemId")
    val systemId: String?,
    @SerializedName("ownerMasterId")
    val ownerMasterId: String?,
    @SerializedName("ownerName")
    val ownerName: String?,
    @SerializedName("artists")
    val artists: List<ArtistsItem?>?,
    @SerializedName("genre")
    val genre: List<String?>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("platformId")
    val platformId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("ownerId")
    val ownerId: String?,
    @SerializedName("tags")
    val tags: List<String?>?
)
