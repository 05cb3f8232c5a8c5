/*
 * Carries a flow string and a flag for different-number support, read by Gson. Being Serializable,
 * it can be passed as an Android extra.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentFlow(
    @SerializedName("differentNumberSupport")
    var isDifferentNumberSupport: Boolean,
    @SerializedName("flow")
    var flow: String
):Serializable
