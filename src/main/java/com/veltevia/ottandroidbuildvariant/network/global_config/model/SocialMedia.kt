/*
 * Holds the Facebook, Instagram and YouTube page URLs from the global config as nullable strings,
 * each bound to its JSON key by @SerializedName.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class SocialMedia(
    @SerializedName("facebookPageUrl") val facebookPageUrl: String?,
    @SerializedName("instagramPageUrl") val instagramPageUrl: String?,
    @SerializedName("youtubePageUrl") val youtubePageUrl: String?
)
