/*
 * Gson-mapped record of an owner's country, images, name, id, abbreviation, slug and numeric
 * owner_type; every field is nullable, so absent JSON keys give nulls rather than parse errors.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

data class Owner(
    @SerializedName("country") val country: String?,
    @SerializedName("images") val images: List<ImageItem>?,
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("abbreviation") val abbreviation: String?,
    @SerializedName("owner_type") val ownerType: Int?,
    @SerializedName("slug") val slug: String?
)
