/*
 * Request body carrying a phone number under the JSON key msisdn, plus an operator.
 */
package com.veltevia.ottandroidbuildvariant.network.model.login

import com.google.gson.annotations.SerializedName

data class OtpRqBody (

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("operator")
    var operator: String? = null
)
