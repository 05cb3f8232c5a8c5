/*
 * Holds the store link strings read from the "googlePlayStore" and "applePlayStore" JSON keys;
 * either may be null.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class StoreLinks(
    @SerializedName("googlePlayStore") val googlePlayStore: String?,
    @SerializedName("applePlayStore") val applePlayStore: String?
)
