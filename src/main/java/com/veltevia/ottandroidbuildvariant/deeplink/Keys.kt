package com.veltevia.ottandroidbuildvariant.deeplink

/**
 * Keys are mutable vars read by DLinkUtils on each lookup.
 */
object Keys {
    // UTM query parameter keys

    var utmCampaignKey = "utm_campaign"
    var utmSourceKey = "utm_source"
    var utmMediumKey = "utm_medium"
}
