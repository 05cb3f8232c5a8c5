/*
 * Settings read from the "youbora" key of the response's app_configuration block.
 */
package com.veltevia.mirevio.view.model2.version_chek

import com.google.gson.annotations.SerializedName

data class YouboraConfig (

        @SerializedName("status")
        var status: Boolean = false,
        @SerializedName("account_id")
        var accountId: String? = null,
        @SerializedName("env")
        var env: String? = null

)
