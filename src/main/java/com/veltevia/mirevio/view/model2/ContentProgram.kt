/*
 * Holds uuid, title and defaultTitle from JSON, and each is null when its key is missing.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class ContentProgram(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("defaultTitle")
    val defaultTitle: String? = null
)
