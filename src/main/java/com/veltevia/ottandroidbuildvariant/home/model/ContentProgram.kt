/*
 * Gson model of a program reference; uuid, title and defaultTitle are nullable and default to
 * null.
 */
package com.veltevia.ottandroidbuildvariant.home.model

import com.google.gson.annotations.SerializedName

data class ContentProgram(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("defaultTitle")
    val defaultTitle: String? = null
)
