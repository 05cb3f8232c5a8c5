/*
 * Declares PlayerPreviewThumbnail as a FeatureItem subclass that adds no members of its own.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

class PlayerPreviewThumbnail: FeatureItem()
