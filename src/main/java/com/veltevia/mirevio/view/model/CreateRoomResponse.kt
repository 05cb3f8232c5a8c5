/*
 * Holds a reply's message, nested RoomResult and id; Gson leaves any missing key null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CreateRoomResponse(
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("result") val result: RoomResult? = null,
    @SerializedName("id") val id:String? = null
)
