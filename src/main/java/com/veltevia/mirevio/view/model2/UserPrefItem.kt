/*
 * Gson-mapped preference entry that names one content item by its contentId.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class UserPrefItem (
        @SerializedName("contentId") var contentId: String?
        )
