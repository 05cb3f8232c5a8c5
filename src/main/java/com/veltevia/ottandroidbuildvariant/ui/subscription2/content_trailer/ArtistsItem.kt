/*
 * Pairs an Artist with its role strings; the artist, the list and each role may be null.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

data class ArtistsItem(
    @SerializedName("artist")
    val artist: Artist?,
    @SerializedName("roles")
    val roles: List<String?>?
)
