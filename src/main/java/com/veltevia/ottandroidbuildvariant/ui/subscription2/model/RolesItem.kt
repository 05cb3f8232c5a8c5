/*
 * Holds three keyed values: hi is typed Any?, while en and bn are nullable strings.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class RolesItem(
    @SerializedName("hi")
    var hi: Any?,
    @SerializedName("en")
    var en: String?,
    @SerializedName("bn")
    var bn: String?
)
