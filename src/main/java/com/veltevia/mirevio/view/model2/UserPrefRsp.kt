/*
 * Holds the same items-keyed list of UserPrefItem as UserPrefRqb, in a separate type.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class UserPrefRsp (
        @SerializedName("items") var items: List<UserPrefItem>?
        )
