/*
 * Gson-mapped response carrying a nullable operator name and end date string.
 */
package com.veltevia.mirevio.view.model.user

import com.google.gson.annotations.SerializedName

data class DetectOperatorRsp (
        @SerializedName("operatorName")
        var operatorName : String?,
        @SerializedName("endDate")
        var endDate : String?
)
