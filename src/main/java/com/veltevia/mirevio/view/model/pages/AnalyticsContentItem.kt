/*
 * Holds one content item's analytics fields, each bound to a JSON key by Gson. Every property is
 * nullable and defaults to null. The first eight properties, from id through title, can be
 * reassigned after parsing, while the lists and descriptive fields stay read-only.
 */
package com.veltevia.mirevio.view.model.pages

import com.veltevia.mirevio.view.model.CastAndCrewItem
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "genre" fills the plural genres property, and artists holds CastAndCrewItem
 * entries. A property's JSON key comes only from its annotation, so renaming a property never
 * changes the key.
 */
data class AnalyticsContentItem(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("masterId")
    var masterId: String? = null,

    @SerializedName("ownerId")
    var ownerId: String? = null,

    @SerializedName("ownerMasterId")
    var ownerMasterId: String? = null,

    @SerializedName("ownerName")
    var ownerName: String? = null,

    @SerializedName("platformId")
    var platformId: String? = null,

    @SerializedName("systemId")
    var systemId: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("artists")
    val artists: List<CastAndCrewItem>? = null,

    @SerializedName("genre")
    val genres: List<String>? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("programName")
    val programName: String? = null,

    @SerializedName("programId")
    val programId: String? = null,

    @SerializedName("tags")
    val tags: List<String>? = null,

    @SerializedName("originalBroadcast")
    val originalBroadcast: String? = null,

    @SerializedName("saga")
    val saga: String? = null

)
