package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * One page of invoices from /subscription/api/v1/invoices.
 */
data class PaymentHistoryRsp(
    @SerializedName("items")
    var items: List<PaymentItem>?
)
