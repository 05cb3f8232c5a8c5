/*
 * Copies the campaign tag and ad manager tag from a campaign item onto the captured content when
 * their ids match.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.ads_campaign.ContentsCampaignItem

internal class ShortsActivityShortsItemActionListenerSyncUserActionClosure1x1(private val content: ContentDetailsResponse?) : (ContentsCampaignItem?) -> Unit {
    override fun invoke(adsCampItem: ContentsCampaignItem?) {
        // Two null ids count as equal, so a null item clears the tags of content whose id is null.
        if (content?.id == adsCampItem?.id) {
            content?.campaignTag = adsCampItem?.campaignTag
            content?.adManagerProTag = adsCampItem?.adManagerProTag
        }
    }
}
