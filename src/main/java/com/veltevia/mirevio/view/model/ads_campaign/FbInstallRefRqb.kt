/*
 * Gson-mapped request body pairing a data string with a nonce; both are read-only and default to
 * null.
 */
package com.veltevia.mirevio.view.model.ads_campaign

import com.google.gson.annotations.SerializedName

data class FbInstallRefRqb(@SerializedName("data")
                           val data: String? = null,
                           @SerializedName("nonce")
                           val nonce: String? = null)
