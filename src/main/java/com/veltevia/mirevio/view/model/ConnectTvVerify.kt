/*
 * Carries a Gson-mapped message plus a mutable isGranted flag that starts false.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ConnectTvVerify(
    @SerializedName("message")
    val message: String? = "",
    var isGranted: Boolean = false
)
