/*
 * Carries the title, description and logo strings plus the androidMobile and iosMobile entries.
 * Any of them is null when it is missing from the config.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("androidMobile")
    val androidMobile: AndroidMobile?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("iosMobile")
    val iosMobile: IosMobile?
)
