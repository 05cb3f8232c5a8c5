/*
 * Holds avatar, portrait and landscape image strings, and Gson leaves any missing key null.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class ContentItemImg(
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("portrait")
    var portrait: String?,
    @SerializedName("landscape")
    var landscape: String?
)
