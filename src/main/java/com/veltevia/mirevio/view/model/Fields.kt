/*
 * Pairs an event name with its list of arguments, mapped to JSON by Gson.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Fields(
    @SerializedName("args") val args : List<ArgsItem>? = null,
    @SerializedName("eventName") val eventName : String? = null
)
