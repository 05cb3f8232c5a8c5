/*
 * Wraps the client info that Gson reads from the response's _embedded object.
 */
package com.veltevia.mirevio.view.model2

import com.google.gson.annotations.SerializedName

class ClientDetectionRsp {

    @SerializedName("_embedded")
    var embedded: ClientInfoRes? = null

}
