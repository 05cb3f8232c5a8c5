/*
 * Gson-mapped analytics widget identity: id, name and platformId, all nullable, reassignable and
 * null by default.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

data class AnalyticsWidget(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("platformId")
    var platformId: String? = null,
)
