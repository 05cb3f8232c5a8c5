/*
 * Gson model holding one content id under the JSON key contentId.
 */
package com.veltevia.ottandroidbuildvariant.network.user.model

import com.google.gson.annotations.SerializedName

data class UserPrefItem(
    @SerializedName("contentId")
    private var contentId: String?,
)
