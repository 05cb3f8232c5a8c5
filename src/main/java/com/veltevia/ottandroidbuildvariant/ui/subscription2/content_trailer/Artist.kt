/*
 * Describes one artist as Gson parses it: name parts, country, gender, bio, images and
 * identifiers. Every property is nullable, so callers must cope with a payload that omits any key,
 * and with null entries inside images.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

data class Artist(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("realName")
    val realName: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("images")
    val images: List<ImageItem?>?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("platformId")
    val platformId: String?,
    @SerializedName("slug")
    val slug: String?
)
