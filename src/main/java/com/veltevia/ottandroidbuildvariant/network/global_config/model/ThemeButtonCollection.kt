/*
 * Groups three optional theme buttons parsed from the JSON keys primary, secondary and ternary; an
 * absent key leaves that button null.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class ThemeButtonCollection (

    @SerializedName("primary")
    val primaryButton: ThemeButton? = null,

    @SerializedName("secondary")
    val secondaryButton: ThemeButton? = null,

    @SerializedName("ternary")
    val ternaryButton: ThemeButton? = null
)
