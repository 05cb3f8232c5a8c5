/*
 * Describes one discoverable source parsed by Gson; details is read from either a bio or a
 * description key. isChecked has no SerializedName and is mutable, so callers can flag selection
 * on a parsed instance.
 */
package com.veltevia.ottandroidbuildvariant.network.discover.model

import com.veltevia.mirevio.view.model.Genre
import com.google.gson.annotations.SerializedName

data class ContentSrc(
    @SerializedName("bongoId")
    val bongoId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("initial")
    val initial: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("image")
    val image: ContentItemImg?,
    @SerializedName(value = "bio", alternate = ["description"])
    val details: String?,
    @SerializedName("roles")
    val roles: String?,
    @SerializedName("genres")
    val genres: List<Genre>?,
    @SerializedName("totalVideos")
    val totalVideos: String?,
    var isChecked: Boolean = false
)
