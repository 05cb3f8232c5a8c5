/*
 * Gson response wrapper whose campaign list stays null when the key is missing.
 */
package com.veltevia.mirevio.view.model.ads_campaign

import com.google.gson.annotations.SerializedName

data class AdsCampaignRes(@SerializedName("contents_campaign")
                          val contentsCampaign: List<ContentsCampaignItem>? = null)
