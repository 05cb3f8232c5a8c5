/*
 * Holds an owner record that Gson fills from JSON using the keys in @SerializedName.
 */
package com.veltevia.mirevio.view.model

import com.veltevia.mirevio.view.model.pages.ImageItem
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing keys stay null; images may be null or hold null
 * entries.
 */
data class Owner(
    @SerializedName("ownerType")
    val ownerType: Int? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("images")
    val images: List<ImageItem?>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("abbreviation")
    val abbreviation: String? = null,
    @SerializedName("slug")
    val slug: String? = null
)
