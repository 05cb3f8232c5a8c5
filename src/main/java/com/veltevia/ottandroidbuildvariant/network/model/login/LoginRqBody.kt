/*
 * Builds the JSON body of a login request. Each constructor fills the fields for one
 * authentication type and leaves the rest null. Every constructor except the token one sets fixed
 * client type and channel literals. The code-based constructor reads the device id and user uuid
 * from PreferencesHelper.
 */
package com.veltevia.ottandroidbuildvariant.network.model.login

import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.google.gson.annotations.SerializedName

class LoginRqBody {
    @SerializedName("client_id")
    var clientId: String? = null

    @SerializedName("client_type")
    var clientType: String? = null

    @SerializedName("authentication_type")
    var authenticationType: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("phone_no")
    var msisdn: String? = null

    @SerializedName("phone_no_country_code")
    var msisdnCountryCode: String? = null

    @SerializedName("otp")
    var otp: String? = null

    @SerializedName("operator")
    var operator: String? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("anonymous_id")
    var anonymousId: String? = null

    @SerializedName("token")
    var token: String? = null

    /**
     * Anonymous login: only the client id comes from the caller, and every other field it fills is
     * a fixed literal.
     */
    constructor(clientId: String) {
        this.clientId = clientId
        clientType = "android"
        anonymousId = "bioscope_anonymous"
        authenticationType = "anonymous"
        channel = "bioscope"
    }

    /**
     * Token login sets just these two fields, so clientId, clientType and channel stay null.
     */
    constructor(authenticationType: String?, token: String?) {
        this.authenticationType = authenticationType
        this.token = token
    }

    /**
     * Code login: clientId comes from getDeviceId rather than from a parameter, and uuid comes
     * from getUserUuid.
     */
    constructor(
        preferencesHelper: PreferencesHelper,
        msisdn: String,
        msisdnCountryCode: String,
        otp: String,
        operator: String
    ) {
        clientId = preferencesHelper.getDeviceId()
        clientType = "android"
        authenticationType = "code"
        channel = "bioscope"
        this.msisdn = msisdn
        this.msisdnCountryCode = msisdnCountryCode
        this.otp = otp
        this.operator = operator
        uuid = preferencesHelper.getUserUuid()
    }

    /**
     * Phone login sends the number and its country code, and leaves otp, operator and uuid null.
     */
    constructor(clientId: String, msisdn: String, msisdnCountryCode: String) {
        this.clientId = clientId
        clientType = "android"
        authenticationType = "phone"
        channel = "bioscope"
        this.msisdn = msisdn
        this.msisdnCountryCode = msisdnCountryCode
    }

    override fun toString(): String {
        return "LoginRqBody(clientId=$clientId, clientType=$clientType, authenticationType=$authenticationType, channel=$channel, msisdn=$msisdn, operator=$operator, msisdnCountryCode=$msisdnCountryCode, otp=$otp, anonymousId=$anonymousId)"
    }
}
