/*
 * Gson model that groups the Urls object, a bitrate held as a string, and the same
 * ProtectionScheme type that SourceItem uses.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Sources(

    @field:SerializedName("urls")
    val urls: Urls? = null,

    @field:SerializedName("bitrate")
    val bitrate: String? = null,

    @field:SerializedName("protectionScheme")
    val protectionScheme: ProtectionScheme? = null
)
