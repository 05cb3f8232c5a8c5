package com.veltevia.ottandroidbuildvariant.network.global_config.model

/**
 * Autoplay feature settings
 */
class AutoplayContent : FeatureItem()
