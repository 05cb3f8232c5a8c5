/*
 * Holds the reply to an image upload: a code, a message and the image URL, each null if missing.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.model

import com.google.gson.annotations.SerializedName

data class ImageUploadRsp(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
