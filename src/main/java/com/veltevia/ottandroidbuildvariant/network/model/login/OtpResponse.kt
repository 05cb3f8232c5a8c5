/*
 * Parsed OTP reply; status, message and code stay null when their JSON keys are absent.
 */
package com.veltevia.ottandroidbuildvariant.network.model.login

import com.google.gson.annotations.SerializedName

data class OtpResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: String? = null
)
