/*
 * Gson model pairing a level string with a message; both are nullable.
 */
package com.veltevia.ottandroidbuildvariant.internal_log.drm.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("level") var level: String? = null,
    @SerializedName("message") var message: String? = null

)
