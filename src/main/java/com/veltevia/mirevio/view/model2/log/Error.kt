/*
 * Holds a log entry's level and message, both nullable strings.
 */
package com.veltevia.mirevio.view.model2.log

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("level")
    var level: String? = null,
    @SerializedName("message")
    var message: String? = null
)
