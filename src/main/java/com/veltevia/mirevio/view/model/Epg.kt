/*
 * Holds Epg values read by Gson. Because name and serviceProvider are typed Any?, Gson picks their
 * runtime types itself.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Epg(
    @SerializedName("name") val name: Any? = null,
    @SerializedName("serviceProvider") val serviceProvider: Any? = null,
    @SerializedName("serviceId") val serviceId: String? = null
)
