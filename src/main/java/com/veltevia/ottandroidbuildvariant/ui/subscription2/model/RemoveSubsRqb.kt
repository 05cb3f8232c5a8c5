/*
 * Request body with a nullable transactionId and a required state, both written under their Gson
 * keys.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class RemoveSubsRqb(
    @SerializedName("transactionId")
    var transactionId: String?,
    @SerializedName("state")
    var state: String
)
