/*
 * Gson model of the youbora settings: an on/off status, account id and environment, read from
 * snake_case keys.
 */
package com.veltevia.ottandroidbuildvariant.splash.model

import com.google.gson.annotations.SerializedName

/**
 * The status flag defaults to false.
 */
data class YouboraConfig(

    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("account_id")
    var accountId: String? = null,

    @SerializedName("env")
    var env: String? = null

)
