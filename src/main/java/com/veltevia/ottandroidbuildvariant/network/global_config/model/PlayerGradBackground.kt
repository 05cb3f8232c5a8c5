/*
 * Holds the "stopOne" and "stopTwo" strings for Theme.playerGradBackground; its fields are var, so
 * unlike SliderBackground's they can be reassigned after parsing.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class PlayerGradBackground(
    @SerializedName("stopTwo") var stopTwo: String?,
    @SerializedName("stopOne") var stopOne: String?
)
