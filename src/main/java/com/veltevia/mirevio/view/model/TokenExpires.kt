/*
 * Wraps a token expiry as a Long read from the JSON date key.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class TokenExpires(

    @SerializedName("date")
    val date: Long? = null
)
