/*
 * Holds the user_uuid and platform_uuid JSON values as nullable strings under camel-case Kotlin
 * names.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CustomFields(
    @SerializedName("user_uuid") val userUuid: String? = null,
    @SerializedName("platform_uuid") val platformUuid: String? = null
)
