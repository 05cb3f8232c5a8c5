/*
 * Open base class that gives each feature toggle nullable enabled and premium flags, which stay
 * null when a key is absent.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

open class FeatureItem {
    @SerializedName("enabled")
    var enabled: Boolean? = null

    @SerializedName("premium")
    var premium: Boolean? = null
}
