/*
 * Typed entry for the liveChat feature, adding no members to FeatureItem.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

class LiveChat : FeatureItem()
