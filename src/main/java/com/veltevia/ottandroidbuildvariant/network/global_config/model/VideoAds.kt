/*
 * Adds no members of its own; everything comes from FeatureItem.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

class VideoAds : FeatureItem() {
}
