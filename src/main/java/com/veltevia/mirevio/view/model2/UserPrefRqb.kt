/*
 * Gson-mapped wrapper for a nullable list of UserPrefItem under the items key.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class UserPrefRqb (
        @SerializedName("items") var items: List<UserPrefItem>?
        )
