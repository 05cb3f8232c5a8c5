/*
 * Wraps a Long read from the JSON date key, or null when absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Ts(

    @SerializedName("date")
    val date: Long? = null
)
