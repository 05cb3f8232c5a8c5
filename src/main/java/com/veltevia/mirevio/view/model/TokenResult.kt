/*
 * Holds a parsed token response: the token string, its id and type, and its expiry nested as a
 * TokenExpires object.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class TokenResult(

    @SerializedName("tokenExpires")
    val tokenExpires: TokenExpires? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("token")
    val token: String? = null
)
