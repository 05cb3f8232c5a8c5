/*
 * Plain holder for a campaign's name, medium and source; every value may be null.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

data class CampaignInfo(
    val name: String?,
    val medium: String?,
    val source: String?
)
