/*
 * Gson model for a genre: id, name, default name and slug, all nullable.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Genre(
    @SerializedName("bongoId")
    var bongoId: String?=null,
    @SerializedName("name")
    var name: String?=null,
    @SerializedName("defaultName")
    var defaultName: String?=null,
    @SerializedName("slug")
    var slug: String?=null

)
