/*
 * Holds the analytics block nested in a search Widget; Gson fills fields by serialized name, and
 * absent keys stay null.
 */
package com.veltevia.mirevio.view.model2.search

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("systemId")
    val systemId: String? = null,
    @SerializedName("ownerName")
    val ownerName: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("platformId")
    val platformId: String? = null,
    @SerializedName("title")
    val title: String? = null
)
