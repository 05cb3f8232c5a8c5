/*
 * Gson-mapped reply to an image upload: a code, a message and an optional image URL.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class ImageUploadRsp (
    @SerializedName ("code")
    var code: String?,
    @SerializedName("message")
    var message: String,
    @SerializedName("imageUrl")
    var imageUrl: String?
)
