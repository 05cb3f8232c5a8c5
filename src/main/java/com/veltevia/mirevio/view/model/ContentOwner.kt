/*
 * Holds a content owner's name, default name and id; Gson leaves any missing JSON key null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ContentOwner(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("defaultName")
    val defaultName: String? = null,
    @SerializedName("id")
    val id: String? = null
)
