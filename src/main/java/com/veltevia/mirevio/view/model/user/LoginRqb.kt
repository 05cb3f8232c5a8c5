/*
 * Holds the JSON body for a login call, with Gson annotations mapping fields to snake_case keys.
 * Every field starts null. Each builder method mutates this instance and returns it, so a call can
 * chain from a fresh LoginRqb().
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class LoginRqb(
        @SerializedName("uuid")
        var uuid: String? = null,
        @SerializedName("client_id")
        var clientId: String? = null,

        @SerializedName("client_type")
        var clientType: String? = null,


        @SerializedName("authentication_type")
        var authenticationType: String? = null,

        @SerializedName("channel")
        var channel: String? = null,

        @SerializedName("phone_no")
        var msisdn: String? = null,
        @SerializedName("operator")
        var operator: String? = null,

        @SerializedName("phone_no_country_code")
        var msisdnCountryCode: String? = null,

        @SerializedName("otp")
        var otp: String? = null,

        @SerializedName("anonymous_id")
        var anonymousId: String? = null
) {
        /**
         * Sets the anonymous-login fields and returns this object. Fields set earlier, such as
         * msisdn or otp, are not cleared, so reusing an instance can carry them along.
         */
        fun getBodyAnonymousLogin(clientId: String?): LoginRqb {
                this.clientId = clientId
                this.clientType = "android"
                this.anonymousId = "bongo_anonymous"
                this.authenticationType = "anonymous"
                this.channel = "mirevio"
                return this
        }

        /**
         * Copies each argument onto the matching field and fixes the client type, authentication
         * type and channel. anonymousId keeps any earlier value.
         */
        fun getBodyOtpLogin(clientId: String?, msisdn: String?, msisdnCountryCode: String?, otp: String?, operator: String?, uuid: String?): LoginRqb {
                this.clientId = clientId
                this.clientType = "android"

                this.authenticationType = "code"

                this.channel = "mirevio"

                this.msisdn = msisdn
                this.msisdnCountryCode = msisdnCountryCode

                this.otp = otp

                this.operator = operator

                this.uuid = uuid
                return this
        }



}
