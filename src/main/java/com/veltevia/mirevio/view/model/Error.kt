/*
 * Carries an error response parsed by Gson, and each property is nullable, so a missing key leaves
 * it null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("isClientSafe")
    val isClientSafe: Boolean? = null,
    @SerializedName("errorType")
    val errorType: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("message")
    val message: String? = null
)
