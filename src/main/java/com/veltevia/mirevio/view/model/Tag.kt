/*
 * Gson tag model with mutable name and defaultName.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps shrinking from renaming members; name has no SerializedName and relies on its field name.
 */
@Keep
data class Tag(

    var name: String? = null,

    @field:SerializedName("defaultName")
    var defaultName: String? = null
)
