/*
 * Root Gson model of the global configuration, with one nullable section per top-level JSON key.
 * The Kotlin property preferenceConfig reads the "preference" key.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class Configarations(
    @SerializedName("analytics")
    val analytics: Analytics? = null,
    @SerializedName("features")
    val features: Features? = null,
    @SerializedName("general")
    val general: General? = null,
    @SerializedName("preference")
    val preferenceConfig: PreferenceConfig? = null,
    @SerializedName("appIds")
    val appIds: AppIds? = null,
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("advertising")
    val advertising: Advertising? = null,
    @SerializedName("colors")
    val colors: Colors? = null,
    @SerializedName("themes")
    val themes: List<Theme>? = null
) {
    companion object {
        /**
         * Returns an instance whose sections are all null, so callers get a value instead of null
         * and must null-check each section.
         */
        fun empty() : Configarations {
            return Configarations()
        }
    }
}
