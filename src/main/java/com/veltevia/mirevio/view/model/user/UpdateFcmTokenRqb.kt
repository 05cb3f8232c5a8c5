/*
 * Gson request body with an os value that defaults to ANDROID; externalUserId and token have no
 * defaults, so callers must pass them, even as null.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class UpdateFcmTokenRqb(
    @SerializedName("os")
    var os: String = "ANDROID",
    @SerializedName("externalUserId")
    var externalUserId: String?,
    @SerializedName("token")
    var token: String?
)
