/*
 * Maps a remote log reply; statusCode stays a string, so numeric checks need parsing first.
 */
package com.veltevia.mirevio.view.model2.log

import com.google.gson.annotations.SerializedName

data class RemoteLogResponse(
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("body")
    var body: String? = null
)
