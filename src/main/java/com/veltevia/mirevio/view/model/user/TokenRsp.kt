/*
 * Token response read by Gson; every field defaults to null, and the JSON key user_type fills
 * userType.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class TokenRsp(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("user_type")
    var userType: String? = null
)
