/*
 * Carries a content group and its id as nullable strings, read by Gson from the "contentGroup" and
 * "contentGroupId" keys.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class PreferenceConfig(
    @SerializedName("contentGroup") var contentGroup: String?,
    @SerializedName("contentGroupId") var contentGroupId: String?
)
