/*
 * Reads two strings from the keys stopOne and stopTwo, either of which may be null. The order of
 * the declarations has no effect on parsing.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class LoginBackground(
    @SerializedName("stopTwo")
    val stopTwo: String?,
    @SerializedName("stopOne")
    val stopOne: String?
)
