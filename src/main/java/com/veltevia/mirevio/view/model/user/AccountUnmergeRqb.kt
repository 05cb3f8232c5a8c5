/*
 * Wraps one mutable token, serialized under the key token and null by default.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class AccountUnmergeRqb(
    @SerializedName("token")
    var token: String? = null
)
