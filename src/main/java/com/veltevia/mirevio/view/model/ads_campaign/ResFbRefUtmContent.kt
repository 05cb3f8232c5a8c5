/*
 * Gson model that nests a Source object under the "source" key, next to numeric app and t values.
 */
package com.veltevia.mirevio.view.model.ads_campaign

import com.google.gson.annotations.SerializedName

data class ResFbRefUtmContent(
    @SerializedName("app")
    val app: Long? = null,
    @SerializedName("t")
    val t: Int? = null,
    @SerializedName("source")
    val source: Source? = null
)
