/*
 * Gson request body carrying an OS, an external user id and a token, all mutable and nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class FcmTokenUpdateRequest(
    @SerializedName("os")
    var os: String? = null,
    @SerializedName("externalUserId")
    var externalUserId:String? = null,
    @SerializedName("token")
    var token:String? = null
)
