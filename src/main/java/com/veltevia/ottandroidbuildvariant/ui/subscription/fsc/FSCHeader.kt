/*
 * Gson model holding one header string each for "en" and "bn".
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription.fsc

import com.google.gson.annotations.SerializedName

data class FSCHeader(
    @SerializedName("en") val en: String,
    @SerializedName("bn") val bn: String
) {
}
