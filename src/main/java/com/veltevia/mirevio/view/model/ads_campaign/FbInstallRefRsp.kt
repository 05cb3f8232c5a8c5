/*
 * Carries ad campaign attribution fields that Gson reads from JSON, with each property bound to
 * its snake_case key by @SerializedName, so renaming a Kotlin property keeps the mapping.
 */
package com.veltevia.mirevio.view.model.ads_campaign

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent keys stay null; platformPosition is
 * Any?, so Gson fills it with whatever JSON type arrives, such as String or Double.
 */
data class FbInstallRefRsp(
    @SerializedName("campaign_name")
    val campaignName: String? = null,
    @SerializedName("ad_id")
    val adId: Long? = null,
    @SerializedName("adgroup_id")
    val adgroupId: Long? = null,
    @SerializedName("account_id")
    val accountId: Long? = null,
    @SerializedName("ad_objective_name")
    val adObjectiveName: String? = null,
    @SerializedName("campaign_group_id")
    val campaignGroupId: Long? = null,
    @SerializedName("platform_position")
    val platformPosition: Any? = null,
    @SerializedName("campaign_group_name")
    val campaignGroupName: String? = null,
    @SerializedName("publisher_platform")
    val publisherPlatform: String? = null,
    @SerializedName("adgroup_name")
    val adgroupName: String? = null,
    @SerializedName("campaign_id")
    val campaignId: Long? = null,
    @SerializedName("is_instagram")
    val isInstagram: Boolean? = null
)
