/*
 * Maps the JSON key slot; @Keep stops code shrinking from renaming or removing it.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ads (
        @SerializedName("slot")
        var slot:String?=null
)
