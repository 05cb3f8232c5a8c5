/*
 * Wraps the ClientInfoRes read from the JSON "_embedded" object.
 */
package com.veltevia.ottandroidbuildvariant.client_detection.model

import com.google.gson.annotations.SerializedName

class ResClientDetection {
    @SerializedName("_embedded")
    var embedded: ClientInfoRes? = null
}
