/*
 * Gson response model mirroring the request: a nullable "items" list.
 */
package com.veltevia.ottandroidbuildvariant.network.user.model

import com.google.gson.annotations.SerializedName

data class UserPrefRsp(
    @SerializedName("items")
    private var items: List<UserPrefItem?>?,
)
