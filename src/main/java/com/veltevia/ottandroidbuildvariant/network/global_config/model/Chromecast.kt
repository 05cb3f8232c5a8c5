package com.veltevia.ottandroidbuildvariant.network.global_config.model

/**
 * Chromecast feature settings
 */
class Chromecast : FeatureItem()
