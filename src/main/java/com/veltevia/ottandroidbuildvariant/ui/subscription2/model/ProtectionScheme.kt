/*
 * Pairs a nullable drm_id with a nullable type, both read from JSON.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class ProtectionScheme(
    @SerializedName("drm_id") var drmId: String?,
    @SerializedName("type") var type: String?,
)
