/*
 * Cast entry parsed by Gson: an artist and its roles, the list and its entries nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CastAndCrewItem(
    @SerializedName("artist")
    val artist: Artist?,
    @SerializedName("roles")
    val roles: List<String?>?
)
