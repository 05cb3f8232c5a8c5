/*
 * Holds one encode's playback URLs and its protection scheme, as Gson reads them from JSON.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

data class ActiveEncode(
    @SerializedName("urls")
    val urls: Urls?,
    @SerializedName("protectionScheme")
    val protectionScheme: ProtectionScheme?
)
