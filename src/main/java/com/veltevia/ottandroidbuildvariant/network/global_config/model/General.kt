/*
 * Groups the storeLinks and socialMedia sections of the config, either of which may be null.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class General(
    @SerializedName("storeLinks")
    val storeLinks: StoreLinks?,
    @SerializedName("socialMedia")
    val socialMedia: SocialMedia?
)
