/*
 * Holds client detection fields that Gson fills by name from JSON. Every field is mutable, and a
 * missing key keeps its initial value.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

class ClientInfoRes {

    @SerializedName("html")
    var html: String? = null

    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("msisdn")
    var msisdn: String? = null

    @SerializedName("requestIp")
    var requestIp: String? = null

    @SerializedName("operator")
    var operator: String? = null

    /**
     * Stays 0 when the status_code key is absent.
     */
    @SerializedName("status_code")
    var statusCode: Int = 0

    @SerializedName("embed_api_with_home")
    var embedApiWithHome: Boolean = false

}
