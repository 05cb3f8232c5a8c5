/*
 * Wraps a nullable ProfileInfo under the JSON key profileInfo for Gson.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class ProfileInfoEmb(
    @SerializedName("profileInfo")
    var profileInfo: ProfileInfo?
)
