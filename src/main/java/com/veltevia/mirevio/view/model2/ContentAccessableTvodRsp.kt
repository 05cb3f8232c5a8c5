/*
 * Holds the contents string list from JSON, which is null when the key is absent.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

data class ContentAccessableTvodRsp(

    @SerializedName("contents")
    var contents: List<String>? = null

)
