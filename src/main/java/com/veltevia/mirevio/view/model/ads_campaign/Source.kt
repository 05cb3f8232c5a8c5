/*
 * Gson model holding two nullable strings read from the "data" and "nonce" keys.
 */
package com.veltevia.mirevio.view.model.ads_campaign

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("nonce")
    val nonce: String? = null
)
