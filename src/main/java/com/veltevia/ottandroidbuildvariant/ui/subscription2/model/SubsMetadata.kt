/*
 * Carries one newSubscriber flag, which shouldShowOffer checks when the items check does not
 * already succeed.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class SubsMetadata(
    @SerializedName("newSubscriber")
    var newSubscriber: Boolean
)
