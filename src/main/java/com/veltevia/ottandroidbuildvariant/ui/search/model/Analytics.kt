/*
 * Holds the analytics block nested inside a search Widget. It has five optional string fields read
 * from JSON, and each one stays null when its key is missing or null.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.model

import com.google.gson.annotations.SerializedName

data class Analytics(
        @field:SerializedName("systemId")
        val systemId: String? = null,
        @field:SerializedName("ownerName")
        val ownerName: String? = null,
        @field:SerializedName("id")
        val id: String? = null,
        @field:SerializedName("platformId")
        val platformId: String? = null,
        @field:SerializedName("title")
        val title: String? = null
)
