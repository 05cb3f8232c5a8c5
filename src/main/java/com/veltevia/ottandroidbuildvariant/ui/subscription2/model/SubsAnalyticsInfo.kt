/*
 * Wraps a nullable YouboraAnalyticsInfo that is read from the JSON key youbora.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class SubsAnalyticsInfo(
    @SerializedName("youbora")
    var youbora: YouboraAnalyticsInfo?
)
