/*
 * Gson model for one source entry: every property is nullable with a null default, so keys missing
 * from the JSON stay null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class SourceItem(

    @field:SerializedName("encodeChannelId")
    val encodeChannelId: String? = null,

    @field:SerializedName("protectionScheme")
    val protectionScheme: ProtectionScheme? = null,

    @field:SerializedName("url")
    val url: String? = null,

    @field:SerializedName("feedLink")
    val feedLink: String? = null
)
