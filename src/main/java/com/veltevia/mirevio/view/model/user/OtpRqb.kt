/*
 * Gson-mapped OTP request body. Every field is nullable and defaults to null, so it can be built
 * empty and filled later.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class OtpRqb(
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("operator")
    var operator: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("token_type")
    var token_type: String? = null
)
