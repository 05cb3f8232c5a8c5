/*
 * Gson maps a JSON user object onto this holder; the "_id" key fills id, and absent keys stay
 * null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class UserD(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("username")
    val username: String? = null

)
