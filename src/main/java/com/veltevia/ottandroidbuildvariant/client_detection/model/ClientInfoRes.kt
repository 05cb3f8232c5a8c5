/*
 * Gson model for a client detection result; fields absent from the JSON keep their defaults of 0,
 * false or null. Note that requestIp and countryCode use camelCase keys while the other keys are
 * snake_case.
 */
package com.veltevia.ottandroidbuildvariant.client_detection.model

import com.google.gson.annotations.SerializedName

class ClientInfoRes {

    @SerializedName("status_code")
    var statusCode: Int = 0

    @SerializedName("embed_api_with_home")
    var embedApiWithHome: Boolean = false

    @SerializedName("html")
    var html: String? = null

    @SerializedName("msisdn")
    var msisdn: String? = null

    @SerializedName("operator")
    var operator: String? = null

    @SerializedName("requestIp")
    var requestIp: String? = null

    @SerializedName("countryCode")
    var countryCode: String? = null

}
