/*
 * Read-only counterpart of PlayerGradBackground, with the same "stopOne" and "stopTwo" keys, used
 * for Theme.sliderBackground.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class SliderBackground(
    @SerializedName("stopTwo") val stopTwo: String?,
    @SerializedName("stopOne") val stopOne: String?
)
