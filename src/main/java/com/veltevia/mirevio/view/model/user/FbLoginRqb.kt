/*
 * Request body; clientId has no annotation, so Gson serializes it as clientId.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class FbLoginRqb(
    @SerializedName("access_token")
    var token: String? = null,
    var clientId: String? = null
) {
}
