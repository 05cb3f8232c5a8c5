/*
 * Gson-mapped campaign entry holding an id and two tag strings, each null when its key is absent
 * from the JSON.
 */
package com.veltevia.mirevio.view.model.ads_campaign

import com.google.gson.annotations.SerializedName

data class ContentsCampaignItem(@SerializedName("campaign_tag")
                                val campaignTag: String? = null,

                                @SerializedName("id")
                                val id: String? = null,

                                @SerializedName("ad_manager_pro_tag")
                                val adManagerProTag: String? = null)
