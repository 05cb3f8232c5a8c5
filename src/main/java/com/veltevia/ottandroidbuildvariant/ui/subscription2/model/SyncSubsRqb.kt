/*
 * Gson request body with one activationChannel field, null and without any setter.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class SyncSubsRqb {
    @SerializedName(value = "activationChannel")
    private var activationChannel: String? = null
}
