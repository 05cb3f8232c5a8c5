/*
 * Campaign lookup request body for a single content id.
 */
package com.veltevia.mirevio.view.model.ads_campaign

data class CampaignFindRqb(
    var contentId: String? = null
) {
    /**
     * Fixed at construction, so reassigning contentId later won't update this list.
     */
    val content_ids = listOf(contentId)
}
