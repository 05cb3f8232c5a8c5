/*
 * Gson wrapper whose only field reads the response's "_embedded" object.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

class RelatedPlaylistRes {
    @SerializedName("_embedded")
    var embedded: Embedded? = null
}
