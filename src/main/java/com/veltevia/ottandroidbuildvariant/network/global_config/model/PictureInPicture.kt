/*
 * Typed entry for the pictureInPicture feature, adding no members to FeatureItem.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

class PictureInPicture: FeatureItem()
