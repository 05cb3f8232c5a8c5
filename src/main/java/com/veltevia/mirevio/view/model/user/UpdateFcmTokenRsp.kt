/*
 * Response model using the same three JSON keys as the request body, each nullable and defaulting
 * to null.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class UpdateFcmTokenRsp(
    @SerializedName("os")
    var os: String? = null,

    @SerializedName("externalUserId")
    var externalUserId: String? = null,

    @SerializedName("token")
    var token: String? = null
)
