package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 *  Define Add to favorite feature if it is enabled then should be <code>true</code>
 *
 * @param premium Either ON or OFF from Back-office
 * @param enabled <code>true</code> display add to favorite in feature
 */
data class AddToFavourite(
    @SerializedName("premium") val premium: Boolean?,
    @SerializedName("enabled") val enabled: Boolean?
)
