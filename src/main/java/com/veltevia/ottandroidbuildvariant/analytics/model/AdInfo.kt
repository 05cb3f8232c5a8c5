/*
 * Mutable record of one ad; only format and unit name come from the constructor.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

data class AdInfo(
    var adFormat: String?,
    var adUnitName: String?,
){
    /**
     * Body properties are left out of the generated equals, hashCode, toString and copy, so ads
     * compare by format and unit only.
     */
    var ad_width: Int? = null
    var ad_height: Int? = null
    var link: String? = null
    var creative_name: String? = null
    var creative_id: String? = null
    var campaign_id: String? = null
    var campaign_name: String? = null
    var advertiser_id: String? = null
    var advertiser: String? = null
    var linear: String? = null
}
