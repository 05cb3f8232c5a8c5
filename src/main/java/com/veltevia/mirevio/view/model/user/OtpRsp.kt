/*
 * Gson-mapped reply carrying status, message and code strings, each nullable and null by default.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class OtpRsp(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: String? = null
)
