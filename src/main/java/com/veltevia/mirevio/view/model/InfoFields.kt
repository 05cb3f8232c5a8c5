/*
 * Gson model holding a list of email entries and a username, both nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class InfoFields(

    @SerializedName("emails")
    val emails: List<EmailsItem>? = null,

    @SerializedName("username")
    val username: String? = null
)
