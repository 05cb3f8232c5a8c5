/*
 * Holds one string for each language key, en and bn; either may be null.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("en")
    val en: String?,
    @SerializedName("bn")
    val bn: String?
)
