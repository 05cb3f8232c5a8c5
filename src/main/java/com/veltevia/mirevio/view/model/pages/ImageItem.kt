/*
 * Pairs an image code with its location; either is null when its key is absent.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

data class ImageItem(
    @SerializedName("code") var code: String? = null,
    @SerializedName("location") var location: String? = null
)
