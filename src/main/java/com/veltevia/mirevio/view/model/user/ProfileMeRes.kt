/*
 * Gson reads the response's "_embedded" object into embedded, which may be null.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class ProfileMeRes(
    @SerializedName("_embedded")
    var embedded: ProfileInfoEmb?
)
