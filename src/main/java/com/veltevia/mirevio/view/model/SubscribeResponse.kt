/*
 * Gson model for a subscribe reply, holding a message and a nullable list of subs strings.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class SubscribeResponse(

    @field:SerializedName("msg")
    val msg: String? = null,

    @field:SerializedName("subs")
    val subs: List<String>? = null
)
