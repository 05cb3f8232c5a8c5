/*
 * Has the same two-key shape as LoginBackground: it reads stopOne and stopTwo as strings, and each
 * may be null.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class NavigationBarColorWeb(
    @SerializedName("stopTwo")
    val stopTwo: String?,
    @SerializedName("stopOne")
    val stopOne: String?
)
