/*
 * Gson model holding subtitle string lists keyed by "en" and "bn".
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription.fsc

import com.google.gson.annotations.SerializedName

data class FSCDetails(
    @SerializedName("en") val en: List<String>,
    @SerializedName("bn") val bn: List<String>
) {
}
