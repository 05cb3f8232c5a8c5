/*
 * Category parsed by Gson from the keys name, id, abbreviation and priority; any may be absent,
 * leaving null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("abbreviation")
    val abbreviation: String?,
    @SerializedName("priority")
    val priority: Int?
)
