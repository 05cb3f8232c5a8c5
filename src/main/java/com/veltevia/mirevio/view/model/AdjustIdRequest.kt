/*
 * Holds one nullable string that Gson reads and writes as adjust_id.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdjustIdRequest(
        @SerializedName("adjust_id")
        @Expose
        var adjustId: String? = null
)
