/*
 * Gson request body wrapping a nullable list of items under "items".
 */
package com.veltevia.ottandroidbuildvariant.network.user.model

import com.google.gson.annotations.SerializedName

data class UserPrefRqb(
    @SerializedName("items")
    private var items: List<UserPrefItem?>?,
)
