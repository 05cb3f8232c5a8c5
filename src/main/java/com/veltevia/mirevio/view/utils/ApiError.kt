/*
 * Error body that Gson fills from the JSON keys code, message and max_concurrent_session. A key
 * that is missing leaves its field null.
 */
package com.veltevia.mirevio.view.utils

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("max_concurrent_session") val concurrentSessions: String? = null
)
