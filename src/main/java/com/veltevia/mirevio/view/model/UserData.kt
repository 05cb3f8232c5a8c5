/*
 * Holds a user's like flag and rating, read by Gson from "userLike" and "userRating".
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("userLike")
    var  userLike: Boolean = false,
    @SerializedName("userRating")
    var userRating: Int = 0,
)
