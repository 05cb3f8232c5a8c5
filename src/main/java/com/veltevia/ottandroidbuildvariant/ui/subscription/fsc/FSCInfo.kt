/*
 * Gson model pairing a nullable header with nullable per-language details.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription.fsc

import com.google.gson.annotations.SerializedName

data class FSCInfo(
    @SerializedName("header") val header: FSCHeader?,
    @SerializedName("details") val details: FSCDetails?
) {
}
