/*
 * Holds the avatar, portrait and landscape image strings of a source; each stays null when its key
 * is absent from the JSON.
 */
package com.veltevia.ottandroidbuildvariant.network.discover.model

import com.google.gson.annotations.SerializedName

data class ContentItemImg(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("portrait")
    val portrait: String?,
    @SerializedName("landscape")
    val landscape: String?,
)
